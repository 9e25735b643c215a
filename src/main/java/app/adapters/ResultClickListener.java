/*
 * Handles two row taps: copying a history item's translated text to the clipboard, and picking a
 * source or target language. A language pick writes the code, name and flag under from or to keys
 * in shared preferences. It then returns the name read back from preferences in an intent extra
 * and finishes the activity with RESULT_OK.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.translate.AndroidUtils;
import adapters.SelectCountryAdapter;
import app.translate.AppPreferences;
import models.HistoryItem;
import app.model.LanguageItem;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * 0 copies the history text and any other value is the language pick.
     */
    public final int kind;
    public final Object model;
    public final Object outer;

    public ResultClickListener(TranslatedAdapter translatedAdapter, HistoryItem historyItem) {
        this.kind = 0;
        this.outer = translatedAdapter;
        this.model = historyItem;
    }

    public ResultClickListener(SelectCountryAdapter languageAdapter, LanguageItem languageItem) {
        this.kind = 1;
        this.outer = languageAdapter;
        this.model = languageItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TranslatedAdapter translatedAdapter = (TranslatedAdapter) this.outer;
                HistoryItem historyItem = (HistoryItem) this.model;
                Activity hostActivity = translatedAdapter.activity;
                // Only toTranslate is copied, and no empty check is made first.
                String text = historyItem.toTranslate;
                AndroidUtils.copyToClipboard(hostActivity, text);
                return;
            default:
                SelectCountryAdapter languageAdapter = (SelectCountryAdapter) this.outer;
                LanguageItem languageItem = (LanguageItem) this.model;
                AndroidUtils.hideKeyboard(languageAdapter.activity);
                // isFromLanguage picks the key set; these from and to keys differ from the left
                // and right keys written by LanguageClickListener, so the two pickers store
                // separate choices.
                if (languageAdapter.isFromLanguage) {
                    AppPreferences.sharedPreferences.edit().putString("setFromLangCode", languageItem.langCode).apply();
                    AppPreferences.sharedPreferences.edit().putString("setFromLanguageName", languageItem.langName).apply();
                    AppPreferences.sharedPreferences.edit().putInt("setFromLangFlag12", languageItem.countryFlag).apply();
                    Intent fromResult = new Intent();
                    fromResult.putExtra("fromLangName", languageAdapter.preferences.getFromLanguageName());
                    // The extra holds the name as read back from preferences after the writes.
                    languageAdapter.activity.setResult(Activity.RESULT_OK, fromResult);
                    languageAdapter.activity.finish();
                    return;
                }
                // Target language: the same three writes under the to keys, with the result extra
                // named toLangName.
                AppPreferences.sharedPreferences.edit().putString("setToLangCode", languageItem.langCode).apply();
                AppPreferences.sharedPreferences.edit().putString("setToLanguageName", languageItem.langName).apply();
                AppPreferences.sharedPreferences.edit().putInt("setToLangFlag12", languageItem.countryFlag).apply();
                Intent toResult = new Intent();
                toResult.putExtra("toLangName", languageAdapter.preferences.getToLanguageName());
                languageAdapter.activity.setResult(Activity.RESULT_OK, toResult);
                languageAdapter.activity.finish();
                return;
        }
    }
}
