package app.roomdb;

import h9.j_2;
import k9.d_2;
import l9.a_2;

public final class CountryRepository {
    public final CountryDao dao;

    public CountryRepository(final CountryDao dao) {
        this.dao = dao;
    }

    /**
     * COROUTINE_SUSPENDED is passed straight back so the caller suspends; any other result is
     * replaced by j_2.a.
     */
    public final Object insertFavorite(final FavoriteTable favoriteTable, final d_2<? super j_2> continuation) {
        final Object insertFavorite = this.dao.insertFavorite(favoriteTable, continuation);
        if (insertFavorite == a_2.COROUTINE_SUSPENDED) {
            return insertFavorite;
        }
        return j_2.a;
    }

    public final int getLastCountryId() {
        return this.dao.getLastCountryId();
    }
}
