package app.roomdb;

import androidx.lifecycle.LiveData;

import h9.j_2;
import k9.d_2;

import java.util.List;

public interface CountryDao {

    /**
     * Object-returning calls may return COROUTINE_SUSPENDED; completion then goes to the
     * continuation.
     */
    public Object insertCountry(SelectedCountryTable countryTable, d_2<? super j_2> continuation);

    public LiveData<List<SelectedCountryTable>> observeCountries();

    public LiveData<List<SelectedCountryTable>> observeSelectedCountries();

    public Object updateCountrySelection(int id, boolean isChecked, d_2<? super j_2> continuation);

    public LiveData<List<FavoriteTable>> observeFavorites();

    public Object insertFavorite(FavoriteTable favoriteTable, d_2<? super j_2> continuation);

    public Object deleteFavoriteById(int id, d_2<? super j_2> continuation);

    public Object deleteAllFavorites(d_2<? super j_2> continuation);

    /**
     * Blocking; returns 0 when the country table is empty.
     */
    public int getLastCountryId();
}
