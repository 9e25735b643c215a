/*
 * Handles two unrelated row taps. For a history row it adds the pair to favorites once, through
 * the adapter's listener, and shows a toast. For a language row it saves the choice as the left or
 * right language in shared preferences, returns the stored name to the caller as an activity
 * result and finishes the screen.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.roomdb.FavoriteTable;
import app.translate.AndroidUtils;
import app.translate.AppPreferences;
import com.norrara.translate.language.translator.voicetranslator.R;
import models.HistoryItem;
import app.model.LanguageItem;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * 0 adds a history favorite and any other value picks a language; each constructor sets one.
     */
    public final int kind;
    public final Object model;
    public final Object outer;

    public LanguageClickListener(FilterableCountryAdapter languageAdapter, LanguageItem languageItem) {
        this.kind = 1;
        this.outer = languageAdapter;
        this.model = languageItem;
    }

    /**
     * In this constructor outer holds the history item and model holds the adapter.
     */
    public LanguageClickListener(HistoryItem historyItem, TranslatedAdapter translatedAdapter) {
        this.kind = 0;
        this.outer = historyItem;
        this.model = translatedAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HistoryItem historyItem = (HistoryItem) this.outer;
                TranslatedAdapter translatedAdapter = (TranslatedAdapter) this.model;
                // isFavorite is set after the first add, so later taps on the same item do
                // nothing.
                if (!historyItem.isFavorite) {
                    // The source flag comes from the adapter's helper, while the target flag and
                    // both texts come from the history item.
                    translatedAdapter.getListener().onFavoriteClick(new FavoriteTable(translatedAdapter.getHelper().getFromLangFlag(), historyItem.toCountryFlag, historyItem.fromTranslate, historyItem.toTranslate, 0, 16));
                    historyItem.isFavorite = true;
                    Activity hostActivity = translatedAdapter.activity;
                    AndroidUtils.showToast(hostActivity, hostActivity.getString(R.string.addedhistory));
                    return;
                }
                return;
            default:
                FilterableCountryAdapter languageAdapter = (FilterableCountryAdapter) this.outer;
                LanguageItem languageItem = (LanguageItem) this.model;
                AndroidUtils.hideKeyboard(languageAdapter.activity);
                if (languageAdapter.isLeft) {
                    // Three separate edits, each applied; apply updates the in-memory values at
                    // once, so the getter below already reads the new name.
                    AppPreferences.sharedPreferences.edit().putString("setLeftLangCode", languageItem.langCode).apply();
                    AppPreferences.sharedPreferences.edit().putString("setLeftLangName", languageItem.langName).apply();
                    AppPreferences.sharedPreferences.edit().putInt("setLeftCountryFlag", languageItem.countryFlag).apply();
                    Intent leftResult = new Intent();
                    leftResult.putExtra("leftLangName", languageAdapter.preferences.getLeftLangName());
                    // The extra carries the stored side's name.
                    languageAdapter.activity.setResult(Activity.RESULT_OK, leftResult);
                    // setResult comes before finish so the result reaches the calling activity.
                    languageAdapter.activity.finish();
                    return;
                }
                // The right side stores the same three values under the right-side keys.
                AppPreferences.sharedPreferences.edit().putString("setRightLangCode", languageItem.langCode).apply();
                AppPreferences.sharedPreferences.edit().putString("setRightLangName", languageItem.langName).apply();
                AppPreferences.sharedPreferences.edit().putInt("setRightCountryFlag", languageItem.countryFlag).apply();
                Intent rightResult = new Intent();
                rightResult.putExtra("rightLangName", languageAdapter.preferences.getRightLangName());
                languageAdapter.activity.setResult(Activity.RESULT_OK, rightResult);
                languageAdapter.activity.finish();
                return;
        }
    }
}
