/*
 * Filters SelectLanguageActivity's language list as the user types. Each text change picks the
 * target by isFromChatFragment: the chat adapter's getFilter(), or a new SelectCountryFilter over
 * the plain adapter. It then runs that filter on the current text. The before and after callbacks
 * do nothing.
 */
package app.injection;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.FilterableCountryAdapter;
import app.adapters.FilterableCountryAdapter.CountryFilter;
import adapters.SelectCountryAdapter;
import adapters.SelectCountryAdapter.SelectCountryFilter;

public final class LanguageSearchWatcher implements TextWatcher {
    public final SelectLanguageActivity activity;

    public LanguageSearchWatcher(SelectLanguageActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SelectLanguageActivity selectLanguageActivity = this.activity;
        Filter filter = null;
        // Read on every keystroke, so whichever adapter the flag selects at that moment is the one
        // filtered.
        if (selectLanguageActivity.isFromChatFragment) {
            FilterableCountryAdapter filterableCountryAdapter = selectLanguageActivity.selectCountryChatAdapter;
            if (filterableCountryAdapter != null) {
                Objects.requireNonNull(filterableCountryAdapter);
                filter = filterableCountryAdapter.getFilter();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectCountryChatAdapter");
                throw null;
            }
        } else {
            SelectCountryAdapter selectCountryAdapter = selectLanguageActivity.selectCountryAdapter;
            if (selectCountryAdapter != null) {
                Objects.requireNonNull(selectCountryAdapter);
                // This branch builds a new filter object on each change, while the chat branch
                // uses whatever getFilter() returns.
                filter = new SelectCountryFilter(selectCountryAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectCountryAdapter");
                throw null;
            }
        }
        // String.valueOf turns a null sequence into "null" instead of throwing; Filter.filter does
        // the filtering off the calling thread and publishes results afterwards.
        filter.filter(String.valueOf(s));
    }
}
