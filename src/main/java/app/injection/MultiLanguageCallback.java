/*
 * Links two events to SelectMultiTransLanguagesActivity. onComplete runs after an ad and closes
 * the screen. onChanged receives a language list and copies it into languageAdapter's countryList,
 * then redraws. The activity must set languageAdapter before the first list arrives.
 */
package app.injection;

import app.adapters.CountryListAdapter;

import ads.AdCompletionListener;

import com.norrara.translate.language.translator.voicetranslator.actvities.SelectMultiTransLanguagesActivity;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ad completion closes SelectMultiTransLanguagesActivity, and onChanged(Object) refills
 * multipleSelectionAdapter with the received list.
 */
public final class MultiLanguageCallback implements AdCompletionListener, Observer<Object> {
    public final SelectMultiTransLanguagesActivity activity;

    public MultiLanguageCallback(SelectMultiTransLanguagesActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean adShown) {
        SelectMultiTransLanguagesActivity selectMultiTransLanguagesActivity = this.activity;
        Intrinsics.checkNotNullParameter(selectMultiTransLanguagesActivity, "this$0");
        // The counter resets only when adShown is true; the activity finishes either way.
        if (adShown) {
            selectMultiTransLanguagesActivity.getPrefHelper().setAdCounter(0);
        }
        selectMultiTransLanguagesActivity.finish();
    }

    @Override
    public void onChanged(Object value) {
        SelectMultiTransLanguagesActivity selectMultiTransLanguagesActivity = this.activity;
        // The value must be a List, or the cast throws ClassCastException; a null value is
        // rejected by the Intrinsics checks below.
        List list = (List) value;
        Intrinsics.checkNotNullParameter(selectMultiTransLanguagesActivity, "this$0");
        CountryListAdapter countryListAdapter = selectMultiTransLanguagesActivity.languageAdapter;
        if (countryListAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "list");
            // The adapter's own list instance is cleared and refilled, so an empty received list
            // leaves the adapter with no rows after notifyDataSetChanged.
            countryListAdapter.countryList.clear();
            countryListAdapter.countryList.addAll(list);
            countryListAdapter.notifyDataSetChanged();
            return;
        }
        // Reached only when languageAdapter is unset; the Kotlin helper throws, so throw null
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
        throw null;
    }
}
