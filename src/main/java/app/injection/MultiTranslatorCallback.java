/*
 * Routes three kinds of events back to MyMultiTranslatorActivity. After an ad, onComplete either
 * opens the language picker through getCountrySelectLauncher() or translates the trimmed input
 * text. onChanged takes the selected-language list, shows its size and stores it on the activity
 * and its SelectedCountryAdapter. onActivityResult either applies the from-language returned by
 * the picker or puts the first speech result into the input box and translates it.
 */
package app.injection;

import app.adapters.SelectedCountryAdapter;

import ads.AdCompletionListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.widget.EditText;
import android.widget.TextView;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyMultiTranslatorActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One class serves three callbacks, and mode picks the branch. onComplete singles out 1 and
 * onActivityResult singles out 3. onChanged ignores mode, and every other value takes the default branch.
 */
public final class MultiTranslatorCallback implements Observer<Object>, AdCompletionListener, ActivityResultCallback<ActivityResult> {
    /**
     * Fixed per instance, so an instance built with 3 runs the default branch of onComplete, and
     * one built with 1 runs the default branch of onActivityResult.
     */
    public final int mode;
    public final MyMultiTranslatorActivity activity;

    public MultiTranslatorCallback(MyMultiTranslatorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean adShown) {
        switch (this.mode) {
            case 1:
                MyMultiTranslatorActivity myMultiTranslatorActivity = this.activity;
                Intrinsics.checkNotNullParameter(myMultiTranslatorActivity, "this$0");
                // The counter resets only when adShown is true. The language picker opens either way,
                // with isFromLanguage set to true.
                if (adShown) {
                    myMultiTranslatorActivity.getPrefHelper().setAdCounter(0);
                }
                // The intent targets SelectLanguageActivity and carries the boolean extra
                // isFromLanguage; the result returns through the launcher's registered callback.
                myMultiTranslatorActivity.getCountrySelectLauncher().launch(new Intent(myMultiTranslatorActivity, SelectLanguageActivity.class).putExtra("isFromLanguage", true));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Translation runs whether or not adShown is true; a missing inputEditText ends in
                // NullPointerException.
                if (adShown) {
                    activity.getPrefHelper().setAdCounter(0);
                }
                EditText editText = activity.inputEditText;
                if (editText != null) {
                    // Whitespace at both ends is dropped first, so "  hola " is translated as
                    // "hola"; an all-space input becomes an empty string and is still passed on.
                    activity.translateText(StringsKt.trim(editText.getText().toString()).toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
                    throw null;
                }
        }
    }

    @Override
    public void onChanged(Object value) {
        MyMultiTranslatorActivity myMultiTranslatorActivity = this.activity;
        // The observed value must be a List; a null value fails at list.size() before
        // selectedCountries is assigned.
        List list = (List) value;
        Intrinsics.checkNotNullParameter(myMultiTranslatorActivity, "this$0");
        TextView textView = myMultiTranslatorActivity.totalSelectedLanguagesText;
        if (textView != null) {
            // Example: three selected languages show "(3)"; an empty list shows "(0)".
            textView.setText("(" + list.size() + ")");
            // The activity holds the received list object itself, while the adapter copies its
            // items into its own countriesList below.
            myMultiTranslatorActivity.selectedCountries = list;
            SelectedCountryAdapter selectedCountryAdapter = myMultiTranslatorActivity.countryAddAdapter;
            if (selectedCountryAdapter != null) {
                Intrinsics.checkNotNullParameter(list, "list");
                selectedCountryAdapter.countriesList.clear();
                selectedCountryAdapter.countriesList.addAll(list);
                selectedCountryAdapter.notifyDataSetChanged();
                return;
            }
            // Reached when countryAddAdapter is unset; by then the count label and
            // selectedCountries have already been updated.
            Intrinsics.throwUninitializedPropertyAccessException("countryAddAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("totalSelectedLanguagesText");
        throw null;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (this.mode) {
            case 3:
                MyMultiTranslatorActivity myMultiTranslatorActivity = this.activity;
                Intrinsics.checkNotNullParameter(myMultiTranslatorActivity, "this$0");
                // Only RESULT_OK with a non-null intent changes anything; any other result returns
                // silently.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        TextView textView = myMultiTranslatorActivity.fromLangTextView;
                        if (textView != null) {
                            Bundle extras = data.getExtras();
                            // A RESULT_OK intent with no extras makes checkNotNull throw here.
                            Intrinsics.checkNotNull(extras);
                            // If the extras lack fromLangName, the label falls back to the
                            // from-language name stored in preferences.
                            textView.setText(extras.getString("fromLangName", myMultiTranslatorActivity.getPrefHelper().getFromLanguageName()));
                            // setImeHintLocales exists only from API 24 (N) on; older devices get
                            // just the label update.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                EditText editText = myMultiTranslatorActivity.inputEditText;
                                if (editText != null) {
                                    // The keyboard hint locale comes from the stored from-language
                                    // code, not from the returned extras, so it follows whatever
                                    // the preferences hold at this point.
                                    editText.setImeHintLocales(new LocaleList(new Locale[]{new Locale(myMultiTranslatorActivity.getPrefHelper().getFromLangCode())}));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fromLangTextView");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both the stored request code and the result code must match; otherwise the result is ignored.
                if (activity.getSpeechRequestCode() == 114 && result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // This is the key RecognizerIntent uses for its list of recognized
                        // phrases.
                        ArrayList<String> voiceList = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        EditText editText = activity.inputEditText;
                        if (editText != null) {
                            // A missing list fails checkNotNull, and an empty one throws
                            // IndexOutOfBoundsException at get(0); otherwise only the first phrase
                            // is shown and translated.
                            Intrinsics.checkNotNull(voiceList);
                            editText.setText(voiceList.get(0));
                            String firstResult = voiceList.get(0);
                            Intrinsics.checkNotNullExpressionValue(firstResult, "voiceList!![0]");
                            activity.translateText(firstResult);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
