/*
 * On a tap, shares a translated history result: it takes the item's translated text (toTranslate,
 * not the source text) and passes it, with the adapter's activity as host, to
 * AndroidUtils.shareText.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import app.translate.AndroidUtils;
import models.HistoryItem;

/**
 * Passes the history item's translated text to the share action.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final HistoryItem item;
    public final TranslatedAdapter adapter;

    public ShareClickListener(TranslatedAdapter adapter, HistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Activity hostActivity = adapter.activity;
        String text = item.toTranslate;
        AndroidUtils.shareText(hostActivity, text);
    }
}
