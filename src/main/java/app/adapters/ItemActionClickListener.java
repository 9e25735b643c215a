/*
 * Dispatches row taps for three list adapters through one listener type, keyed by which
 * constructor was used: deleting a favorite, deleting a selected country, or toggling a country's
 * checked flag. State is kept in untyped fields and cast back in onClick, so each kind depends on
 * its constructor having stored the matching types. Deletions go through the adapter's listener by
 * database id, then drop the row from the in-memory list and notify the adapter.
 */
package app.adapters;

import android.view.View;

import app.roomdb.SelectedCountryTable;
import app.roomdb.FavoriteTable;

public final class ItemActionClickListener implements View.OnClickListener {
    /**
     * 0 deletes a favorite, 1 deletes a selected country, and any other value toggles a country.
     */
    public final int kind;
    public final Object model;
    public final Object holder;
    public final Object outer;

    public ItemActionClickListener(FavoriteAdapter favoriteAdapter, FavoriteTable favorite, FavoriteAdapter.FavoriteViewHolder favoriteHolder) {
        this.kind = 0;
        this.outer = favoriteAdapter;
        this.model = favorite;
        this.holder = favoriteHolder;
    }

    public ItemActionClickListener(SelectedCountryAdapter selectedCountryAdapter, SelectedCountryTable selectedCountry, SelectedCountryAdapter.SelectedCountryViewHolder selectedCountryHolder) {
        this.kind = 1;
        this.outer = selectedCountryAdapter;
        this.model = selectedCountry;
        this.holder = selectedCountryHolder;
    }

    /**
     * The argument order differs here: the country is stored as outer and the adapter as model.
     */
    public ItemActionClickListener(SelectedCountryTable selectedCountry, CountryListAdapter countryListAdapter, CountryListAdapter.CountryViewHolder countryHolder) {
        this.kind = 2;
        this.outer = selectedCountry;
        this.model = countryListAdapter;
        this.holder = countryHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) this.outer;
                FavoriteTable favorite = (FavoriteTable) this.model;
                FavoriteAdapter.FavoriteViewHolder favoriteHolder = (FavoriteAdapter.FavoriteViewHolder) this.holder;
                // Storage removal uses the entity id while the list removal uses the row position,
                // so both must refer to the same item.
                favoriteAdapter.getListener().removeItem(favorite.id);
                // getAdapterPosition still returns the old index until the adapter is notified, so
                // the notify call below gets the same value. Example: removing row 3 removes list
                // index 3 and then notifies range (3, 1).
                favoriteAdapter.translatedList.remove(favoriteHolder.getAdapterPosition());
                // Notify that the row was removed
                favoriteAdapter.notifyItemRangeRemoved(favoriteHolder.getAdapterPosition(), 1);
                return;
            case 1:
                SelectedCountryAdapter selectedCountryAdapter = (SelectedCountryAdapter) this.outer;
                SelectedCountryTable selectedCountry = (SelectedCountryTable) this.model;
                SelectedCountryAdapter.SelectedCountryViewHolder selectedCountryHolder = (SelectedCountryAdapter.SelectedCountryViewHolder) this.holder;
                selectedCountryAdapter.getListener().removeAt(selectedCountry.id);
                selectedCountryAdapter.countriesList.remove(selectedCountryHolder.getAdapterPosition());
                // Notify that the row was removed
                selectedCountryAdapter.notifyItemRangeRemoved(selectedCountryHolder.getAdapterPosition(), 1);
                return;
            default:
                SelectedCountryTable toggledCountry = (SelectedCountryTable) this.outer;
                CountryListAdapter countryListAdapter = (CountryListAdapter) this.model;
                CountryListAdapter.CountryViewHolder countryHolder = (CountryListAdapter.CountryViewHolder) this.holder;
                // The flag is flipped on the shared object, so the adapter's list sees the change
                // without a copy.
                boolean checked = !toggledCountry.isChecked;
                toggledCountry.isChecked = checked;
                // Refresh the toggled row
                countryListAdapter.notifyItemRangeChanged(countryHolder.getAdapterPosition(), 1);
                // The listener receives the new state, true after checking and false after
                // unchecking, together with the id.
                countryListAdapter.getListener().onSelectionChanged(checked, toggledCountry.id);
                return;
        }
    }
}
