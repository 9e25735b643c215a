/*
 * Declares the Room access for countries and favorites. Writes take a Continuation and return
 * Object, as suspend functions seen from Java do. Reads return LiveData lists, and one id lookup
 * blocks.
 */
package app.roomdb;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface CountryDao {

    public Object insertCountry(SelectedCountryTable countryTable, Continuation<? super Unit> continuation);

    public LiveData<List<SelectedCountryTable>> observeCountries();

    public LiveData<List<SelectedCountryTable>> observeSelectedCountries();

    public Object updateCountrySelection(int id, boolean isChecked, Continuation<? super Unit> continuation);

    public LiveData<List<FavoriteTable>> observeFavorites();

    public Object insertFavorite(FavoriteTable favoriteTable, Continuation<? super Unit> continuation);

    public Object deleteFavoriteById(int id, Continuation<? super Unit> continuation);

    public Object deleteAllFavorites(Continuation<? super Unit> continuation);

    /**
     * Unlike the other members, this takes no Continuation and returns no LiveData, so a call
     * waits on the calling thread for the answer.
     */
    public int getLastCountryId();
}
