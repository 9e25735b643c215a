package app.adapters;

import android.view.View;

import app.roomdb.SelectedCountryTable;
import app.roomdb.FavoriteTable;

/**
 * One listener class serves three rows. The constructor chosen fixes the kind, and that kind
 * decides how outer, model and holder are cast.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object model;
    public final Object holder;
    public final Object outer;

    public ItemActionClickListener(FavoriteAdapter historyListAdapter, FavoriteTable favoriteTranslation, FavoriteAdapter.FavoriteViewHolder historyListViewHolder) {
        this.kind = 0;
        this.outer = historyListAdapter;
        this.model = favoriteTranslation;
        this.holder = historyListViewHolder;
    }

    public ItemActionClickListener(SelectedCountryAdapter favoritesListAdapter, SelectedCountryTable countryTable, SelectedCountryAdapter.SelectedCountryViewHolder favoritesListViewHolder) {
        this.kind = 1;
        this.outer = favoritesListAdapter;
        this.model = countryTable;
        this.holder = favoritesListViewHolder;
    }

    /**
     * The argument order differs here: the country is stored as outer and the activity as model.
     */
    public ItemActionClickListener(SelectedCountryTable countryTable, CountryListAdapter favoritesActivity, CountryListAdapter.CountryViewHolder favoritesViewHolder) {
        this.kind = 2;
        this.outer = countryTable;
        this.model = favoritesActivity;
        this.holder = favoritesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoriteAdapter historyListAdapter = (FavoriteAdapter) this.outer;
                FavoriteTable favoriteTranslation = (FavoriteTable) this.model;
                FavoriteAdapter.FavoriteViewHolder historyListViewHolder = (FavoriteAdapter.FavoriteViewHolder) this.holder;
                // The stored item is removed through the listener first. Only then is the row
                // removed from the in-memory list and the removal notified.
                historyListAdapter.getListener().removeItem(favoriteTranslation.id);
                historyListAdapter.translatedList.remove(historyListViewHolder.getAdapterPosition());
                // Notify that the row was removed
                historyListAdapter.notifyItemRangeRemoved(historyListViewHolder.getAdapterPosition(), 1);
                return;
            case 1:
                SelectedCountryAdapter favoritesListAdapter = (SelectedCountryAdapter) this.outer;
                SelectedCountryTable countryTable = (SelectedCountryTable) this.model;
                SelectedCountryAdapter.SelectedCountryViewHolder favoritesListViewHolder = (SelectedCountryAdapter.SelectedCountryViewHolder) this.holder;
                // Forces the holder class to load
                int favoritesListDefault = SelectedCountryAdapter.DEFAULT_VALUE;
                favoritesListAdapter.getListener().removeAt(countryTable.id);
                favoritesListAdapter.countriesList.remove(favoritesListViewHolder.getAdapterPosition());
                // Notify that the row was removed
                favoritesListAdapter.notifyItemRangeRemoved(favoritesListViewHolder.getAdapterPosition(), 1);
                return;
            default:
                SelectedCountryTable toggledCountry = (SelectedCountryTable) this.outer;
                CountryListAdapter favoritesActivity = (CountryListAdapter) this.model;
                CountryListAdapter.CountryViewHolder favoritesViewHolder = (CountryListAdapter.CountryViewHolder) this.holder;
                // Forces the holder class to load
                int favoritesDefault = CountryListAdapter.DEFAULT_VALUE;
                // The flag is flipped locally first, so the refresh shows the new state. The same
                // new value is then passed on to be persisted.
                boolean checked = !toggledCountry.isChecked;
                toggledCountry.isChecked = checked;
                // Refresh the toggled row
                favoritesActivity.notifyItemRangeChanged(favoritesViewHolder.getAdapterPosition(), 1);
                favoritesActivity.getListener().onSelectionChanged(checked, toggledCountry.id);
                return;
        }
    }
}
