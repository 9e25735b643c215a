package app.adapters;

import android.app.Activity;
import android.view.View;

import app.translate.AndroidUtils;
import models.HistoryItem;

/**
 * Passes the history item's translated text to the share action.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final HistoryItem model;
    public final TranslatedAdapter outer;

    public CopyClickListener(TranslatedAdapter historyActivity, HistoryItem historyItem) {
        this.outer = historyActivity;
        this.model = historyItem;
    }

    @Override
    public final void onClick(View view) {
        TranslatedAdapter historyActivity = this.outer;
        HistoryItem historyItem = this.model;
        Activity hostActivity = historyActivity.activity;
        String str = historyItem.toTranslate;
        AndroidUtils.shareText(hostActivity, str);
    }
}
