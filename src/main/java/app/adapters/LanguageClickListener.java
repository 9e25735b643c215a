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

/**
 * Kind 0 adds a history item to favorites. Kind 1 saves a chosen left or right language.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object model;
    public final Object outer;

    public LanguageClickListener(FilterableCountryAdapter languageSelectActivity, LanguageItem languageItem) {
        this.kind = 1;
        this.outer = languageSelectActivity;
        this.model = languageItem;
    }

    /**
     * In this constructor outer holds the history item and model holds the activity.
     */
    public LanguageClickListener(HistoryItem historyItem, TranslatedAdapter historyActivity) {
        this.kind = 0;
        this.outer = historyItem;
        this.model = historyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HistoryItem historyItem = (HistoryItem) this.outer;
                TranslatedAdapter historyActivity = (TranslatedAdapter) this.model;
                // An item already marked favorite is not inserted again.
                if (!historyItem.isFavorite) {
                    historyActivity.getListener().onFavoriteClick(new FavoriteTable(historyActivity.getHelper().getFromLangFlag(), historyItem.toCountryFlag, historyItem.fromTranslate, historyItem.toTranslate, 0, 16));
                    // The flag is set after the insert, so repeated taps on the same item insert
                    // only once.
                    historyItem.isFavorite = true;
                    Activity hostActivity = historyActivity.activity;
                    AndroidUtils.showToast(hostActivity, hostActivity.getString(R.string.addedhistory));
                    return;
                }
                return;
            default:
                FilterableCountryAdapter languageSelectActivity = (FilterableCountryAdapter) this.outer;
                LanguageItem languageItem = (LanguageItem) this.model;
                // Forces the holder class to load
                int holderDefault = FilterableCountryAdapter.DEFAULT_VALUE;
                AndroidUtils.hideKeyboard(languageSelectActivity.activity);
                // The side that opened the picker decides whether the left keys or the right keys
                // are written.
                if (languageSelectActivity.isLeft) {
                    AppPreferences.sharedPreferences.edit().putString("setLeftLangCode", languageItem.langCode).apply();
                    AppPreferences.sharedPreferences.edit().putString("setLeftLangName", languageItem.langName).apply();
                    AppPreferences.sharedPreferences.edit().putInt("setLeftCountryFlag", languageItem.countryFlag).apply();
                    Intent intent = new Intent();
                    intent.putExtra("leftLangName", languageSelectActivity.preferences.getLeftLangName());
                    // -1 is Activity.RESULT_OK, and the extra carries the stored side's name.
                    languageSelectActivity.activity.setResult(-1, intent);
                    languageSelectActivity.activity.finish();
                    return;
                }
                AppPreferences.sharedPreferences.edit().putString("setRightLangCode", languageItem.langCode).apply();
                AppPreferences.sharedPreferences.edit().putString("setRightLangName", languageItem.langName).apply();
                AppPreferences.sharedPreferences.edit().putInt("setRightCountryFlag", languageItem.countryFlag).apply();
                Intent extras = new Intent();
                extras.putExtra("rightLangName", languageSelectActivity.preferences.getRightLangName());
                languageSelectActivity.activity.setResult(-1, extras);
                languageSelectActivity.activity.finish();
                return;
        }
    }
}
