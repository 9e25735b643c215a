package observers;

import androidx.lifecycle.Observer;

import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;

import java.util.ArrayList;
import java.util.List;

import adapters.SelectCountryAdapter;
import app.adapters.FilterableCountryAdapter;
import app.model.LanguageItem;

/**
 * Fills the picker's adapter in use (chat left/right or source/target) with the language rows:
 * both the full list and the shown (filtered) list, which then holds every row.
 */
public final class LanguageObserver implements Observer<List<LanguageItem>> {
    public final SelectLanguageActivity activity;

    public LanguageObserver(SelectLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<LanguageItem> languages) {
        ArrayList<LanguageItem> rows = new ArrayList<>(languages);
        FilterableCountryAdapter chatAdapter = activity.selectCountryChatAdapter;
        if (chatAdapter != null) {
            chatAdapter.setCountryList(rows);
            chatAdapter.setCountryListFiltered(rows);
            chatAdapter.notifyDataSetChanged();
        }
        SelectCountryAdapter adapter = activity.selectCountryAdapter;
        if (adapter != null) {
            adapter.setCountryList(rows);
            adapter.setCountryListFiltered(rows);
            adapter.notifyDataSetChanged();
        }
    }
}
