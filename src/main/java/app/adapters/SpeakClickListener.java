package app.adapters;

import android.app.Activity;
import android.view.View;

import app.translate.SessionTracker;
import models.HistoryItem;

/**
 * Speaks the history item's translated text using the language code stored with that item.
 */
public final class SpeakClickListener implements View.OnClickListener {
    public final HistoryItem model;
    public final TranslatedAdapter outer;

    public SpeakClickListener(TranslatedAdapter historyActivity, HistoryItem historyItem) {
        this.outer = historyActivity;
        this.model = historyItem;
    }

    @Override
    public final void onClick(View view) {
        TranslatedAdapter historyActivity = this.outer;
        HistoryItem historyItem = this.model;
        Activity hostActivity = historyActivity.activity;
        String str = historyItem.toTranslate;
        SessionTracker.speak(hostActivity, str, historyItem.langCode);
    }
}
