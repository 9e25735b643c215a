package app.injection;

import app.adapters.CountryListAdapter;

import ads.AdCompletionListener;

import com.norrara.translate.language.translator.voicetranslator.actvities.SelectMultiTransLanguagesActivity;

import java.util.List;

/**
 * Ad completion closes SelectMultiTransLanguagesActivity, and g(Object) refills
 * multipleSelectionAdapter with the received list.
 */
public final class MultiLanguageCallback implements AdCompletionListener, androidx.lifecycle.x_2 {
    public final SelectMultiTransLanguagesActivity activity;

    public MultiLanguageCallback(SelectMultiTransLanguagesActivity selectMultiTransLanguagesActivity, int i) {
        this.activity = selectMultiTransLanguagesActivity;
    }

    @Override
    public void onAdCompleted(boolean z) {
        SelectMultiTransLanguagesActivity selectMultiTransLanguagesActivity = this.activity;
        int i = SelectMultiTransLanguagesActivity.INITIAL_MODE;
        x4.f_2.e(selectMultiTransLanguagesActivity, "this$0");
        // The counter resets only when z is true; the activity finishes either way.
        if (z) {
            selectMultiTransLanguagesActivity.getPrefHelper().setAdCounter(0);
        }
        selectMultiTransLanguagesActivity.finish();
    }

    @Override
    public void g(Object obj) {
        SelectMultiTransLanguagesActivity selectMultiTransLanguagesActivity = this.activity;
        List list = (List) obj;
        int i = SelectMultiTransLanguagesActivity.INITIAL_MODE;
        x4.f_2.e(selectMultiTransLanguagesActivity, "this$0");
        CountryListAdapter countryListAdapter = selectMultiTransLanguagesActivity.multipleSelectionAdapter;
        if (countryListAdapter != null) {
            x4.f_2.d(list, "it");
            x4.f_2.e(list, "list");
            // Cleared and then refilled, so the adapter holds exactly the new entries. An unset
            // adapter ends in a NullPointerException.
            countryListAdapter.countries.clear();
            countryListAdapter.countries.addAll(list);
            countryListAdapter.p.b();
            return;
        }
        x4.f_2.j("multipleSelectionAdapter");
        throw null;
    }
}
