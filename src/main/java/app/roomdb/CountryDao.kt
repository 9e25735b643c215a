package app.roomdb

import androidx.lifecycle.LiveData

interface CountryDao {

    /**
     * The suspend calls resume the caller's coroutine once the write has run on Room's
     * transaction executor.
     */
    suspend fun insertCountry(countryTable: SelectedCountryTable)

    fun observeCountries(): LiveData<List<SelectedCountryTable>>

    fun observeSelectedCountries(): LiveData<List<SelectedCountryTable>>

    suspend fun updateCountrySelection(id: Int, isChecked: Boolean)

    fun observeFavorites(): LiveData<List<FavoriteTable>>

    suspend fun insertFavorite(favoriteTable: FavoriteTable)

    suspend fun deleteFavoriteById(id: Int)

    suspend fun deleteAllFavorites()

    /**
     * Blocking; returns 0 when the country table is empty.
     */
    fun getLastCountryId(): Int
}
