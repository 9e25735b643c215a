/*
 * Looks up a typed word in a dictionary language chosen from a spinner of thirteen fixed
 * languages. The spinner restores its stored position, and changes go to
 * DictionarySpinnerListener, which receives the language list and the keyboard manager. A search
 * tap checks the input and the network, then starts DictionaryLookupTask with the stored language
 * code and the word. DictionaryCallback receives the lookup result, and setLoading switches
 * between a progress bar and the search icon while the lookup runs.
 */
package com.norrara.translate.language.translator.voicetranslator.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.norrara.translate.language.translator.voicetranslator.R;

import java.util.ArrayList;
import java.util.Locale;

import app.adapters.DictionaryCountryListAdapter;

import app.fragment.inject.SpinAnimationFragment;
import app.fragment.inject.DictionarySpinnerListener;
import app.fragment.inject.DictionaryCallback;

import app.translate.AndroidUtils;
import app.translate.AppPreferences;

import app.translate.service.DictionaryLookupTask;

import models.CountryItem;

public class DictionaryFragment extends SpinAnimationFragment implements View.OnClickListener {

    public EditText searchEditText;
    public TextView resultText;
    public LinearLayout resultLayout;
    public ProgressBar progressBar;
    public ImageView searchIcon;
    public AppCompatSpinner languageSpinner;
    public StringBuilder meaningBuilder = new StringBuilder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dictionary_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        searchEditText=view.findViewById(R.id.dictionary_et_id);
        resultText=view.findViewById(R.id.dictionary_result_txt_id);
        searchIcon=view.findViewById(R.id.dictionary_search_icon_id);
        languageSpinner=view.findViewById(R.id.dictionary_spinner_id);
        resultLayout=view.findViewById(R.id.result_layout_id);
        progressBar=view.findViewById(R.id.dictionary_progress_id);

        searchIcon.setOnClickListener(this);

        // setImeHintLocales exists only from API 24, hence the version guard. It hints the
        // keyboard toward the stored dictionary language, or en when none is stored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            searchEditText.setImeHintLocales((new LocaleList(new Locale(
                    AppPreferences.sharedPreferences.getString("setDictionaryLangCode", "en")))));
        }

        ArrayList<CountryItem> dictionaryCountriesList = new ArrayList<>();

        // Not used here directly; it is handed to the spinner listener below.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // List order is the spinner order, so each index maps to one entry. Index 0 is Arabic, 2
        // is English and 3 is French.
        dictionaryCountriesList.add(new CountryItem("Arabic","ar"));
        dictionaryCountriesList.add(new CountryItem("Chinese", "zh"));
        dictionaryCountriesList.add(new CountryItem("English","en"));
        dictionaryCountriesList.add(new CountryItem("French","fr"));
        dictionaryCountriesList.add(new CountryItem("German","de"));
        dictionaryCountriesList.add(new CountryItem("Hindi","hi"));
        dictionaryCountriesList.add(new CountryItem("Italian","it"));
        dictionaryCountriesList.add(new CountryItem("Japanese","ja"));
        dictionaryCountriesList.add(new CountryItem("Korean","ko"));
        dictionaryCountriesList.add(new CountryItem("Portuguese","pt"));
        dictionaryCountriesList.add(new CountryItem("Russian","ru"));
        dictionaryCountriesList.add(new CountryItem("Spanish","es"));
        dictionaryCountriesList.add(new CountryItem("Turkish","tr"));

        DictionaryCountryListAdapter dictionaryCountryListAdapter = new DictionaryCountryListAdapter(activity, dictionaryCountriesList);
        languageSpinner.setAdapter(dictionaryCountryListAdapter);
        // Restores the stored position. With none stored it falls back to index 3, the fourth
        // entry, French.
        languageSpinner.setSelection(AppPreferences.sharedPreferences.getInt("setDictionaryPrefPos", 3));

        // The listener gets this fragment, the same list the adapter shows, and the keyboard
        // manager.
        languageSpinner.setOnItemSelectedListener(new DictionarySpinnerListener(
                this,dictionaryCountriesList, imm));

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.dictionary_search_icon_id){
            // The text is trimmed first, so input that is only spaces counts as empty and shows
            // the no-word toast.
            String inputtedText = searchEditText.getText().toString().trim();
            if (TextUtils.isEmpty(inputtedText)) {
                AndroidUtils.showToast(activity, activity.getString(R.string.no_word_found));
                return;
            }
            if (!AndroidUtils.isNetworkAvailable(activity)) {
                AndroidUtils.showToast(activity, activity.getString(R.string.internet_error));
                return;
            }
            // The keyboard is hidden only when the input method is currently accepting text.
            if(AndroidUtils.isImeAcceptingText(activity))
                AndroidUtils.hideKeyboard(activity);

            // The code is read from preferences at tap time rather than taken from the spinner,
            // and falls back to en.
            String dictionaryLangCode = AppPreferences.sharedPreferences.getString("setDictionaryLangCode", "en");
            DictionaryLookupTask lookupTask = new DictionaryLookupTask();
            lookupTask.callback = new DictionaryCallback(this);
            // The task receives the language code first and the word second.
            lookupTask.execute(new String[]{dictionaryLangCode, inputtedText.trim()});
        }
    }

    /**
     * When loading is true it clears the old result, shows the progress bar and hides the search
     * icon, so the search cannot be tapped again until loading ends. When false it restores the
     * icon and hides the progress bar, leaving resultText for the callback to fill.
     */
    public static void setLoading(DictionaryFragment dictionaryFragment, boolean loading) {
        if (loading) {
            dictionaryFragment.resultText.setText("");
            dictionaryFragment.progressBar.setVisibility(View.VISIBLE);
            dictionaryFragment.searchIcon.setVisibility(View.GONE);
            return;
        }
        dictionaryFragment.searchIcon.setVisibility(View.VISIBLE);
        dictionaryFragment.progressBar.setVisibility(View.GONE);
    }

    /** The name DictionaryLookupTask calls setLoading by. */
    public static void showLoading(DictionaryFragment dictionaryFragment, boolean loading) {
        // Forwards unchanged, so both names behave identically.
        setLoading(dictionaryFragment, loading);
    }
}
