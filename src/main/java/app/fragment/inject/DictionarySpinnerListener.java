/*
 * Applies a newly chosen dictionary language. It clears the search box, puts the language name
 * into the hint, saves the spinner position and language code to preferences, sets the keyboard's
 * hint locale to that code and restarts input so the keyboard takes the new locale.
 */
package app.fragment.inject;

import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import app.adapters.PreferenceUtils;
import app.injection.PreferenceUtil;
import app.translate.AppPreferences;
import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.fragments.DictionaryFragment;
import models.CountryItem;

import java.util.ArrayList;
import java.util.Locale;

public class DictionarySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DictionaryFragment fragment;
    /**
     * `CountryItem` entries indexed by spinner position, so their order must match the spinner's
     * adapter.
     */
    public final ArrayList languages;
    public final InputMethodManager inputMethodManager;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.searchEditText.setText("");
        fragment.searchEditText.setHint(fragment.getString(R.string.search_in)+((CountryItem)languages.get(position)).countryName);
        // Position and code are saved under separate keys, so the language can be restored later.
        PreferenceUtil.putInt(AppPreferences.preferences, "setDictionaryPrefPos", position);
        PreferenceUtils.putString(AppPreferences.preferences, "setDictionaryLangCode", ((CountryItem)languages.get(position)).code);
        // `setImeHintLocales` exists only from API 24 (N); older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The stored code is used as the language tag for the locale.
            fragment.searchEditText.setImeHintLocales(new LocaleList(new Locale(((CountryItem)languages.get(position)).code)));
        }
        // The keyboard reads hint locales only when input starts, so input is restarted to apply
        // the change.
        inputMethodManager.restartInput(fragment.searchEditText);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public DictionarySpinnerListener(DictionaryFragment fragment, ArrayList languages, InputMethodManager inputMethodManager) {
        this.fragment = fragment;
        this.languages = languages;
        this.inputMethodManager = inputMethodManager;
    }
}
