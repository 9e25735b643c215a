package app.injection;

import app.adapters.SelectedCountryAdapter;

import ads.AdCompletionListener;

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
 * One class serves three callbacks, and mode picks the branch. onAdCompleted singles out 1 and
 * a(Object) singles out 3. g(Object) ignores mode, and every other value takes the default branch.
 */
public final class MultiTranslatorCallback implements Observer<Object>, AdCompletionListener, ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final MyMultiTranslatorActivity activity;

    public MultiTranslatorCallback(MyMultiTranslatorActivity myMultiTranslatorActivity, int i) {
        this.mode = i;
        this.activity = myMultiTranslatorActivity;
    }

    @Override
    public void onComplete(boolean z) {
        switch (this.mode) {
            case 1:
                MyMultiTranslatorActivity myMultiTranslatorActivity = this.activity;
                int i = MyMultiTranslatorActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(myMultiTranslatorActivity, "this$0");
                // The counter resets only when z is true. The language picker opens either way,
                // with isFromLanguage set to true.
                if (z) {
                    myMultiTranslatorActivity.getPrefHelper().setAdCounter(0);
                }
                myMultiTranslatorActivity.getCountrySelectLauncher().launch(new Intent(myMultiTranslatorActivity, SelectLanguageActivity.class).putExtra("isFromLanguage", true));
                return;
            default:
                MyMultiTranslatorActivity myMultiTranslatorActivity2 = this.activity;
                int i2 = MyMultiTranslatorActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(myMultiTranslatorActivity2, "this$0");
                // Translation runs whether or not z is true; a missing etTextForTranslate ends in
                // NullPointerException.
                if (z) {
                    myMultiTranslatorActivity2.getPrefHelper().setAdCounter(0);
                }
                EditText editText = myMultiTranslatorActivity2.inputEditText;
                if (editText != null) {
                    myMultiTranslatorActivity2.translateText(StringsKt.trim(editText.getText().toString()).toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
                    throw null;
                }
        }
    }

    @Override
    public void onChanged(Object obj) {
        MyMultiTranslatorActivity myMultiTranslatorActivity = this.activity;
        List list = (List) obj;
        int i = MyMultiTranslatorActivity.NO_FLAG;
        Intrinsics.checkNotNullParameter(myMultiTranslatorActivity, "this$0");
        TextView textView = myMultiTranslatorActivity.totalSelectedLanguagesText;
        if (textView != null) {
            // Shows the count in brackets, so three languages give "(3)". The label and
            // selectedCountries change before the adapter check, so they stay updated even if that
            // check throws.
            textView.setText("(" + list.size() + ")");
            myMultiTranslatorActivity.selectedCountries = list;
            SelectedCountryAdapter selectedCountryAdapter = myMultiTranslatorActivity.countryAddAdapter;
            if (selectedCountryAdapter != null) {
                Intrinsics.checkNotNullParameter(list, "list");
                // Clear-then-addAll leaves the adapter with exactly this list's entries, while
                // selectedCountries keeps the list object itself.
                selectedCountryAdapter.countriesList.clear();
                selectedCountryAdapter.countriesList.addAll(list);
                selectedCountryAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("countryAddAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("totalSelectedLanguagesText");
        throw null;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        switch (this.mode) {
            case 3:
                MyMultiTranslatorActivity myMultiTranslatorActivity = this.activity;
                ActivityResult result = obj;
                int i = MyMultiTranslatorActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(myMultiTranslatorActivity, "this$0");
                // Only a p of -1 with a non-null intent changes anything; any other result returns
                // silently.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        TextView textView = myMultiTranslatorActivity.fromLangTextView;
                        if (textView != null) {
                            Bundle extras = intent.getExtras();
                            Intrinsics.checkNotNull(extras);
                            // Falls back to the stored from-language name, since Bundle.getString
                            // returns the default when the key is absent.
                            textView.setText(extras.getString("fromLangName", myMultiTranslatorActivity.getPrefHelper().getFromLanguageName()));
                            // setImeHintLocales and LocaleList exist only from API 24, so older
                            // devices skip the hint. The locale is read from getPrefHelper(), not
                            // from the returned intent.
                            if (Build.VERSION.SDK_INT >= 24) {
                                EditText editText = myMultiTranslatorActivity.inputEditText;
                                if (editText != null) {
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
                MyMultiTranslatorActivity myMultiTranslatorActivity2 = this.activity;
                ActivityResult voiceResult = obj;
                int i2 = MyMultiTranslatorActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(myMultiTranslatorActivity2, "this$0");
                // Both the stored request code and p must match; otherwise the result is ignored.
                if (myMultiTranslatorActivity2.getSpeechRequestCode() == 114 && voiceResult.getResultCode() == -1) {
                    Intent intent2 = voiceResult.getData();
                    if (intent2 != null) {
                        ArrayList<String> stringArrayListExtra = intent2.getStringArrayListExtra("android.speech.extra.RESULTS");
                        EditText editText2 = myMultiTranslatorActivity2.inputEditText;
                        if (editText2 != null) {
                            // Expects at least one recognised phrase. The first one is both put
                            // into the field and translated.
                            Intrinsics.checkNotNull(stringArrayListExtra);
                            editText2.setText(stringArrayListExtra.get(0));
                            String str = stringArrayListExtra.get(0);
                            Intrinsics.checkNotNullExpressionValue(str, "voiceList!![0]");
                            myMultiTranslatorActivity2.translateText(str);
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
