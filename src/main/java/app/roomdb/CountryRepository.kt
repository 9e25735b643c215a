package app.roomdb

class CountryRepository(@JvmField val dao: CountryDao) {

    /**
     * Suspends until the DAO's insert has run.
     */
    suspend fun insertFavorite(favoriteTable: FavoriteTable) {
        dao.insertFavorite(favoriteTable)
    }

    fun getLastCountryId(): Int {
        return dao.getLastCountryId()
    }
}
