/*
 * Speaks a history item's translated text with the item's own language code, using the adapter's
 * activity.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import app.translate.TranslationSpeaker;
import models.HistoryItem;

public final class SpeakClickListener implements View.OnClickListener {
    public final HistoryItem item;
    public final TranslatedAdapter adapter;

    public SpeakClickListener(TranslatedAdapter adapter, HistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Activity hostActivity = adapter.activity;
        String text = item.toTranslate;
        // Unlike the chat speak actions, this does not call stop first and makes no empty check.
        TranslationSpeaker.speak(hostActivity, text, item.langCode);
    }
}
