package app.adapters;

import android.view.View;

import app.roomdb.CountryTable;
import app.roomdb.FavoriteTranslation;

/**
 * One listener class serves three rows. The constructor chosen fixes the kind, and that kind
 * decides how outer, model and holder are cast.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object model;
    public final Object holder;
    public final Object outer;

    public ItemActionClickListener(HistoryListAdapter historyListAdapter, FavoriteTranslation favoriteTranslation, HistoryListAdapter.HistoryListViewHolder historyListViewHolder) {
        this.kind = 0;
        this.outer = historyListAdapter;
        this.model = favoriteTranslation;
        this.holder = historyListViewHolder;
    }

    public ItemActionClickListener(FavoritesListAdapter favoritesListAdapter, CountryTable countryTable, FavoritesListAdapter.FavoritesListViewHolder favoritesListViewHolder) {
        this.kind = 1;
        this.outer = favoritesListAdapter;
        this.model = countryTable;
        this.holder = favoritesListViewHolder;
    }

    /**
     * The argument order differs here: the country is stored as outer and the activity as model.
     */
    public ItemActionClickListener(CountryTable countryTable, FavoritesActivity favoritesActivity, FavoritesActivity.FavoritesViewHolder favoritesViewHolder) {
        this.kind = 2;
        this.outer = countryTable;
        this.model = favoritesActivity;
        this.holder = favoritesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HistoryListAdapter historyListAdapter = (HistoryListAdapter) this.outer;
                FavoriteTranslation favoriteTranslation = (FavoriteTranslation) this.model;
                HistoryListAdapter.HistoryListViewHolder historyListViewHolder = (HistoryListAdapter.HistoryListViewHolder) this.holder;
                // The stored item is removed through the listener first. Only then is the row
                // removed from the in-memory list and the removal notified.
                historyListAdapter.listener.removeItem(favoriteTranslation.id);
                historyListAdapter.items.remove(historyListViewHolder.e());
                // Notify that the row was removed
                historyListAdapter.p.e(historyListViewHolder.e(), 1);
                return;
            case 1:
                FavoritesListAdapter favoritesListAdapter = (FavoritesListAdapter) this.outer;
                CountryTable countryTable = (CountryTable) this.model;
                FavoritesListAdapter.FavoritesListViewHolder favoritesListViewHolder = (FavoritesListAdapter.FavoritesListViewHolder) this.holder;
                // Forces the holder class to load
                int favoritesListDefault = FavoritesListAdapter.FavoritesListViewHolder.DEFAULT_VALUE;
                favoritesListAdapter.listener.removeCountry(countryTable.id);
                favoritesListAdapter.items.remove(favoritesListViewHolder.e());
                // Notify that the row was removed
                favoritesListAdapter.p.e(favoritesListViewHolder.e(), 1);
                return;
            default:
                CountryTable toggledCountry = (CountryTable) this.outer;
                FavoritesActivity favoritesActivity = (FavoritesActivity) this.model;
                FavoritesActivity.FavoritesViewHolder favoritesViewHolder = (FavoritesActivity.FavoritesViewHolder) this.holder;
                // Forces the holder class to load
                int favoritesDefault = FavoritesActivity.FavoritesViewHolder.DEFAULT_VALUE;
                // The flag is flipped locally first, so the refresh shows the new state. The same
                // new value is then passed on to be persisted.
                boolean checked = !toggledCountry.isChecked;
                toggledCountry.isChecked = checked;
                // Refresh the toggled row
                favoritesActivity.p.c(favoritesViewHolder.e(), 1);
                favoritesActivity.listener.updateCountry(checked, toggledCountry.id);
                return;
        }
    }
}
