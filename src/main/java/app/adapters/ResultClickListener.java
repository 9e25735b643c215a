package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.translate.AndroidUtils;
import adapters.SelectCountryAdapter;
import app.translate.AppPreferences;
import models.HistoryItem;
import app.model.LanguageItem;

/**
 * Kind 0 copies a history translation. Kind 1 saves a chosen language and closes the picker.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final int kind;
    public final Object model;
    public final Object outer;

    public ResultClickListener(TranslatedAdapter historyActivity, HistoryItem historyItem) {
        this.kind = 0;
        this.outer = historyActivity;
        this.model = historyItem;
    }

    public ResultClickListener(SelectCountryAdapter selectLanguageActivity2, LanguageItem languageItem) {
        this.kind = 1;
        this.outer = selectLanguageActivity2;
        this.model = languageItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TranslatedAdapter historyActivity = (TranslatedAdapter) this.outer;
                HistoryItem historyItem = (HistoryItem) this.model;
                Activity hostActivity = historyActivity.activity;
                // Only the translated text is copied, not the source text.
                String str = historyItem.toTranslate;
                AndroidUtils.copyToClipboard(hostActivity, str);
                return;
            default:
                SelectCountryAdapter selectLanguageActivity2 = (SelectCountryAdapter) this.outer;
                LanguageItem languageItem = (LanguageItem) this.model;
                // Forces the holder class to load
                int holderDefault = SelectCountryAdapter.SelectLanguageViewHolder.DEFAULT_VALUE;
                AndroidUtils.hideKeyboard(selectLanguageActivity2.activity);
                // The picker stores into the "from" keys or the "to" keys depending on which side
                // opened it.
                if (selectLanguageActivity2.isFromLanguage) {
                    // Each key is written by its own apply(). Code, name and flag are saved
                    // together so they stay consistent.
                    AppPreferences.sharedPreferences.edit().putString("setFromLangCode", languageItem.langCode).apply();
                    AppPreferences.sharedPreferences.edit().putString("setFromLanguageName", languageItem.langName).apply();
                    AppPreferences.sharedPreferences.edit().putInt("setFromLangFlag12", languageItem.countryFlag).apply();
                    Intent intent = new Intent();
                    intent.putExtra("fromLangName", selectLanguageActivity2.preferences.getFromLanguageName());
                    // -1 is Activity.RESULT_OK. The extra holds the name as read back from
                    // preferences after the writes.
                    selectLanguageActivity2.activity.setResult(-1, intent);
                    selectLanguageActivity2.activity.finish();
                    return;
                }
                AppPreferences.sharedPreferences.edit().putString("setToLangCode", languageItem.langCode).apply();
                AppPreferences.sharedPreferences.edit().putString("setToLanguageName", languageItem.langName).apply();
                AppPreferences.sharedPreferences.edit().putInt("setToLangFlag12", languageItem.countryFlag).apply();
                Intent extras = new Intent();
                extras.putExtra("toLangName", selectLanguageActivity2.preferences.getToLanguageName());
                selectLanguageActivity2.activity.setResult(-1, extras);
                selectLanguageActivity2.activity.finish();
                return;
        }
    }
}
