package app.roomdb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CountryRepository {
    public final CountryDao dao;

    public CountryRepository(final CountryDao dao) {
        this.dao = dao;
    }

    /**
     * COROUTINE_SUSPENDED is passed straight back so the caller suspends; any other result is
     * replaced by Unit.INSTANCE.
     */
    public final Object insertFavorite(final FavoriteTable favoriteTable, final Continuation<? super Unit> continuation) {
        final Object result = this.dao.insertFavorite(favoriteTable, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final int getLastCountryId() {
        return this.dao.getLastCountryId();
    }
}
