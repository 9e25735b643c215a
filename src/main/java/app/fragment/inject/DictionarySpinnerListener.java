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

/**
 * When a dictionary language is picked, clears the search, updates the hint, stores the choice and
 * switches the keyboard's language hint.
 */
public class DictionarySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DictionaryFragment fragment;
    public final ArrayList languages;
    public final InputMethodManager inputMethodManager;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        fragment.searchEditText.setText("");
        fragment.searchEditText.setHint(fragment.getString(R.string.search_in)+((CountryItem)languages.get(pos)).countryName);
        // Both position and code are saved, so the languages list must stay index-aligned with the
        // spinner.
        PreferenceUtil.putInt(AppPreferences.preferences, "setDictionaryPrefPos", pos);
        PreferenceUtils.putString(AppPreferences.preferences, "setDictionaryLangCode", ((CountryItem)languages.get(pos)).code);
        // setImeHintLocales exists only from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            fragment.searchEditText.setImeHintLocales(new LocaleList(new Locale(((CountryItem)languages.get(pos)).code)));
        }
        // Restarts input so the keyboard picks up the new locale hint.
        inputMethodManager.restartInput(fragment.searchEditText);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public DictionarySpinnerListener(DictionaryFragment fragment, ArrayList languages, InputMethodManager inputMethodManager) {
        this.fragment = fragment;
        this.languages = languages;
        this.inputMethodManager = inputMethodManager;
    }
}
