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

/**
 * One class serves three callbacks, and mode picks the branch. onAdCompleted singles out 1 and
 * a(Object) singles out 3. g(Object) ignores mode, and every other value takes the default branch.
 */
public final class MultiTranslatorCallback implements androidx.lifecycle.x_2, AdCompletionListener, androidx.activity.result.b_2 {
    public final int mode;
    public final MyMultiTranslatorActivity activity;

    public MultiTranslatorCallback(MyMultiTranslatorActivity myMultiTranslatorActivity, int i) {
        this.mode = i;
        this.activity = myMultiTranslatorActivity;
    }

    @Override
    public void onAdCompleted(boolean z) {
        switch (this.mode) {
            case 1:
                MyMultiTranslatorActivity myMultiTranslatorActivity = this.activity;
                int i = MyMultiTranslatorActivity.NO_FLAG;
                x4.f_2.e(myMultiTranslatorActivity, "this$0");
                // The counter resets only when z is true. The language picker opens either way,
                // with isFromLanguage set to true.
                if (z) {
                    myMultiTranslatorActivity.getPrefHelper().setAdCounter(0);
                }
                myMultiTranslatorActivity.countrySelectLauncher.a(new Intent(myMultiTranslatorActivity, SelectLanguageActivity.class).putExtra("isFromLanguage", true), null);
                return;
            default:
                MyMultiTranslatorActivity myMultiTranslatorActivity2 = this.activity;
                int i2 = MyMultiTranslatorActivity.NO_FLAG;
                x4.f_2.e(myMultiTranslatorActivity2, "this$0");
                // Translation runs whether or not z is true; a missing etTextForTranslate ends in
                // NullPointerException.
                if (z) {
                    myMultiTranslatorActivity2.getPrefHelper().setAdCounter(0);
                }
                EditText editText = myMultiTranslatorActivity2.etTextForTranslate;
                if (editText != null) {
                    myMultiTranslatorActivity2.translateText(z9.l_2.D(editText.getText().toString()).toString());
                    return;
                } else {
                    x4.f_2.j("etTextForTranslate");
                    throw null;
                }
        }
    }

    @Override
    public void g(Object obj) {
        MyMultiTranslatorActivity myMultiTranslatorActivity = this.activity;
        List list = (List) obj;
        int i = MyMultiTranslatorActivity.NO_FLAG;
        x4.f_2.e(myMultiTranslatorActivity, "this$0");
        TextView textView = myMultiTranslatorActivity.totalLanguageSelectedTxt;
        if (textView != null) {
            // Shows the count in brackets, so three languages give "(3)". The label and
            // selectedCountries change before the adapter check, so they stay updated even if that
            // check throws.
            textView.setText("(" + list.size() + ")");
            myMultiTranslatorActivity.selectedCountries = list;
            SelectedCountryAdapter selectedCountryAdapter = myMultiTranslatorActivity.selectedLanguageAdapter;
            if (selectedCountryAdapter != null) {
                x4.f_2.e(list, "list");
                // Clear-then-addAll leaves the adapter with exactly this list's entries, while
                // selectedCountries keeps the list object itself.
                selectedCountryAdapter.selectedCountries.clear();
                selectedCountryAdapter.selectedCountries.addAll(list);
                selectedCountryAdapter.p.b();
                return;
            }
            x4.f_2.j("selectedLanguageAdapter");
            throw null;
        }
        x4.f_2.j("totalLanguageSelectedTxt");
        throw null;
    }

    @Override
    public void a(Object obj) {
        switch (this.mode) {
            case 3:
                MyMultiTranslatorActivity myMultiTranslatorActivity = this.activity;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                int i = MyMultiTranslatorActivity.NO_FLAG;
                x4.f_2.e(myMultiTranslatorActivity, "this$0");
                // Only a p of -1 with a non-null intent changes anything; any other result returns
                // silently.
                if (result.p == -1) {
                    Intent intent = result.q;
                    if (intent != null) {
                        TextView textView = myMultiTranslatorActivity.fromLangTextView;
                        if (textView != null) {
                            Bundle extras = intent.getExtras();
                            x4.f_2.b(extras);
                            // Falls back to the stored from-language name, since Bundle.getString
                            // returns the default when the key is absent.
                            textView.setText(extras.getString("fromLangName", myMultiTranslatorActivity.getPrefHelper().getFromLangName()));
                            // setImeHintLocales and LocaleList exist only from API 24, so older
                            // devices skip the hint. The locale is read from getPrefHelper(), not
                            // from the returned intent.
                            if (Build.VERSION.SDK_INT >= 24) {
                                EditText editText = myMultiTranslatorActivity.etTextForTranslate;
                                if (editText != null) {
                                    editText.setImeHintLocales(new LocaleList(new Locale[]{new Locale(myMultiTranslatorActivity.getPrefHelper().getFromLangCode())}));
                                    return;
                                } else {
                                    x4.f_2.j("etTextForTranslate");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            x4.f_2.j("fromLangTextView");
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
                androidx.activity.result.a_2 voiceResult = (androidx.activity.result.a_2) obj;
                int i2 = MyMultiTranslatorActivity.NO_FLAG;
                x4.f_2.e(myMultiTranslatorActivity2, "this$0");
                // Both the stored request code and p must match; otherwise the result is ignored.
                if (myMultiTranslatorActivity2.speechRequestCode == 114 && voiceResult.p == -1) {
                    Intent intent2 = voiceResult.q;
                    if (intent2 != null) {
                        ArrayList<String> stringArrayListExtra = intent2.getStringArrayListExtra("android.speech.extra.RESULTS");
                        EditText editText2 = myMultiTranslatorActivity2.etTextForTranslate;
                        if (editText2 != null) {
                            // Expects at least one recognised phrase. The first one is both put
                            // into the field and translated.
                            x4.f_2.b(stringArrayListExtra);
                            editText2.setText(stringArrayListExtra.get(0));
                            String str = stringArrayListExtra.get(0);
                            x4.f_2.d(str, "voiceList!![0]");
                            myMultiTranslatorActivity2.translateText(str);
                            return;
                        }
                        x4.f_2.j("etTextForTranslate");
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
