/*
 * Implements CountryDao on a Room database. Each write wraps a Callable in CoroutinesRoom.execute,
 * which runs it through Room's coroutine support and reports completion to the given Continuation.
 * Each read hands a Callable to the invalidation tracker, whose LiveData re-runs the query after
 * writes to the named table. The insert adapters and shared statements are built once in the
 * constructor and used by every call, so each shared statement is acquired per call and released
 * after endTransaction. getLastCountryId alone queries synchronously on the calling thread.
 */
package app.roomdb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Every write runs its statement between __db.beginTransaction() and __db.endTransaction(), with
 * __db.setTransactionSuccessful() only after the statement returns, so a throw skips
 * setTransactionSuccessful() but still reaches endTransaction().
 */
public final class CountryDaoImpl implements CountryDao {
    /**
     * Every adapter, statement, query and transaction in this class runs against this one
     * database.
     */
    public final RoomDatabase __db;
    /**
     * Built once and reused; each insert(entity) call binds the entity through the adapter's bind
     * method and executes its INSERT statement.
     */
    public final EntityInsertionAdapter<FavoriteTable> __insertionAdapterOfFavoriteTable;
    public final EntityInsertionAdapter<SelectedCountryTable> __insertionAdapterOfSelectedCountryTable;
    /**
     * Each acquire() of these shared statements below is paired with a release() once the write
     * has ended its transaction.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateCountrySelection;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteById;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorites;

    public CountryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteTable = new EntityInsertionAdapter<FavoriteTable>(__db) {
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row that conflicts on a unique key, and nullif(?,
                // 0) turns a bound id of 0 into NULL, so a favorite built with the default id 0 is
                // inserted without that value while a nonzero id is stored as given.
                return "INSERT OR REPLACE INTO `favorite_Table` (`from_flag`,`to_flag`,`from_translate`,`to_translate`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            public void bind(final SupportSQLiteStatement statement, final FavoriteTable favoriteTable) {
                // Bind positions 1 to 5 follow the query's column list: both flags, both
                // translations, then the id.
                statement.bindLong(1, favoriteTable.fromCountryFlag);
                statement.bindLong(2, favoriteTable.toCountryFlag);
                // Null strings go through bindNull instead of bindString; either way the bind
                // position must match the column order in the SQL above.
                if (favoriteTable.fromTranslate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, favoriteTable.fromTranslate);
                }
                if (favoriteTable.toTranslate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, favoriteTable.toTranslate);
                }
                // An id of 0 bound here reaches the nullif in the query and is stored as NULL
                // instead.
                statement.bindLong(5, favoriteTable.id);
            }
        };
        this.__insertionAdapterOfSelectedCountryTable = new EntityInsertionAdapter<SelectedCountryTable>(__db) {
            public String createQuery() {
                // Same scheme as the favorite insert: replace on conflict, and an id of 0 bound at
                // position 6 becomes NULL.
                return "INSERT OR REPLACE INTO `all_country_table` (`countryResId`,`LangCode`,`LangName`,`langNativeName`,`isSelectedCountry`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            public void bind(final SupportSQLiteStatement statement, final SelectedCountryTable countryTable) {
                statement.bindLong(1, countryTable.resId);
                if (countryTable.langCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, countryTable.langCode);
                }
                if (countryTable.langName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, countryTable.langName);
                }
                if (countryTable.langNativeName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, countryTable.langNativeName);
                }
                // The flag is stored as 1 or 0; observeSelectedCountries matches exactly 1, and
                // the readers treat any nonzero value as true.
                statement.bindLong(5, countryTable.isChecked ? 1 : 0);
                statement.bindLong(6, countryTable.id);
            }
        };
        this.__preparedStmtOfUpdateCountrySelection = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Parameter 1 is the new flag and parameter 2 the row id, in the order
                // updateCountrySelection binds them.
                return "update all_country_table set isSelectedCountry = ? where id = ?";
            }
        };
        this.__preparedStmtOfDeleteFavoriteById = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // One parameter, the favorite id; when no row has that id nothing is deleted and
                // no error is raised.
                return "delete from favorite_Table where id = ?";
            }
        };
        this.__preparedStmtOfDeleteAllFavorites = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // No parameters and no where clause, so every favorite row is removed.
                return "delete from favorite_Table";
            }
        };
    }

    /**
     * The true argument makes CoroutinesRoom.execute treat the Callable as a transactional call;
     * the returned Object is what execute gives back for the continuation, either the result or
     * the coroutine suspension marker.
     */
    public Object insertCountry(final SelectedCountryTable countryTable, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // Keep this order: setTransactionSuccessful() runs only when insert() returned, and
                // endTransaction() runs on every path.
                CountryDaoImpl.this.__db.assertNotMainThread();
                CountryDaoImpl.this.__db.beginTransaction();
                try {
                    // The adapter binds countryTable with the bind method from the constructor,
                    // then executes its INSERT OR REPLACE.
                    CountryDaoImpl.this.__insertionAdapterOfSelectedCountryTable.insert(countryTable);
                    CountryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CountryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The query object is acquired once per returned LiveData and released only in the Callable's
     * finalize, so each call of this method holds one until that Callable is garbage collected;
     * the table array makes any write to all_country_table trigger a re-run, and false means the
     * read is not wrapped in a transaction.
     */
    public LiveData<List<SelectedCountryTable>> observeCountries() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from all_country_table", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "all_country_table" }, false, new Callable<List<SelectedCountryTable>>() {
            public void finalize() {
                statement.release();
            }

            public List<SelectedCountryTable> call() throws Exception {
                int resIdIndex, langCodeIndex, langNameIndex, langNativeNameIndex, isSelectedIndex, idIndex;
                // false: the cursor is not copied into memory first; null: no cancellation signal
                // is used.
                Cursor cursor = DBUtil.query(CountryDaoImpl.this.__db, statement, false, null);
                try {
                    // Indexes are found by column name, so the column order of "select *" does not
                    // matter, but a renamed or dropped column makes getColumnIndexOrThrow throw.
                    resIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryResId");
                    langCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LangCode");
                    langNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LangName");
                    langNativeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "langNativeName");
                    isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelectedCountry");
                    idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // getCount() only presizes the list; an empty table yields an empty list,
                    // never null.
                    final ArrayList<SelectedCountryTable> list = new ArrayList<SelectedCountryTable>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int resId = cursor.getInt(resIdIndex);
                        // A NULL column becomes a Java null here, which the SelectedCountryTable
                        // constructor rejects through checkNotNullParameter.
                        final String langCode = cursor.isNull(langCodeIndex) ? null : cursor.getString(langCodeIndex);
                        final String langName = cursor.isNull(langNameIndex) ? null : cursor.getString(langNameIndex);
                        final String langNativeName = cursor.isNull(langNativeNameIndex) ? null : cursor.getString(langNativeNameIndex);
                        // Nonzero means selected: a stored 1 gives true and 0 gives false.
                        final boolean isChecked = cursor.getInt(isSelectedIndex) != 0;
                        list.add(new SelectedCountryTable(resId, langCode, langName, langNativeName, isChecked, cursor.getInt(idIndex)));
                    }
                    return list;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws; the
                    // query object itself stays acquired for the next re-run.
                    cursor.close();
                }
            }
        });
    }

    /**
     * Same pattern as observeCountries, watching favorite_Table, so insertFavorite,
     * deleteFavoriteById and deleteAllFavorites each trigger a re-query while the LiveData is
     * active.
     */
    public LiveData<List<FavoriteTable>> observeFavorites() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from favorite_Table", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "favorite_Table" }, false, new Callable<List<FavoriteTable>>() {
            public void finalize() {
                statement.release();
            }

            public List<FavoriteTable> call() throws Exception {
                int fromFlagIndex, toFlagIndex, fromTranslateIndex, toTranslateIndex, idIndex;
                Cursor cursor = DBUtil.query(CountryDaoImpl.this.__db, statement, false, null);
                try {
                    fromFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_flag");
                    toFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to_flag");
                    fromTranslateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_translate");
                    toTranslateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to_translate");
                    idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final ArrayList<FavoriteTable> list = new ArrayList<FavoriteTable>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int fromFlag = cursor.getInt(fromFlagIndex);
                        final int toFlag = cursor.getInt(toFlagIndex);
                        final String fromTranslate = cursor.isNull(fromTranslateIndex) ? null : cursor.getString(fromTranslateIndex);
                        final String toTranslate = cursor.isNull(toTranslateIndex) ? null : cursor.getString(toTranslateIndex);
                        // As with countries, a NULL translation column would reach FavoriteTable's
                        // non-null check and throw.
                        list.add(new FavoriteTable(fromFlag, toFlag, fromTranslate, toTranslate, cursor.getInt(idIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Same transaction sequence as insertCountry, using the favorite adapter instead.
     */
    public Object insertFavorite(final FavoriteTable favoriteTable, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                CountryDaoImpl.this.__db.assertNotMainThread();
                CountryDaoImpl.this.__db.beginTransaction();
                try {
                    CountryDaoImpl.this.__insertionAdapterOfFavoriteTable.insert(favoriteTable);
                    CountryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CountryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Watches the whole all_country_table, so any write to it, including updateCountrySelection,
     * re-runs this filtered query.
     */
    public LiveData<List<SelectedCountryTable>> observeSelectedCountries() {
        // Example: after updateCountrySelection(3, true) stores 1 in row 3, that row appears here;
        // storing false writes 0 and drops it on the next run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from all_country_table where isSelectedCountry == 1", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "all_country_table" }, false, new Callable<List<SelectedCountryTable>>() {
            public void finalize() {
                statement.release();
            }

            public List<SelectedCountryTable> call() throws Exception {
                int resIdIndex, langCodeIndex, langNameIndex, langNativeNameIndex, isSelectedIndex, idIndex;
                Cursor cursor = DBUtil.query(CountryDaoImpl.this.__db, statement, false, null);
                try {
                    resIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryResId");
                    langCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LangCode");
                    langNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LangName");
                    langNativeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "langNativeName");
                    isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelectedCountry");
                    idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final ArrayList<SelectedCountryTable> list = new ArrayList<SelectedCountryTable>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int resId = cursor.getInt(resIdIndex);
                        final String langCode = cursor.isNull(langCodeIndex) ? null : cursor.getString(langCodeIndex);
                        final String langName = cursor.isNull(langNameIndex) ? null : cursor.getString(langNameIndex);
                        final String langNativeName = cursor.isNull(langNativeNameIndex) ? null : cursor.getString(langNativeNameIndex);
                        final boolean isChecked = cursor.getInt(isSelectedIndex) != 0;
                        list.add(new SelectedCountryTable(resId, langCode, langName, langNativeName, isChecked, cursor.getInt(idIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * The shared statement is acquired and its id bound before the transaction opens, and the
     * finally releases it only after endTransaction, so it is returned even when the delete
     * throws.
     */
    public Object deleteFavoriteById(final int id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = CountryDaoImpl.this.__preparedStmtOfDeleteFavoriteById.acquire();
                statement.bindLong(1, id);
                CountryDaoImpl.this.__db.assertNotMainThread();
                CountryDaoImpl.this.__db.beginTransaction();
                try {
                    // The affected row count returned here is ignored; an unknown id deletes
                    // nothing and the transaction still commits.
                    statement.executeUpdateDelete();
                    CountryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CountryDaoImpl.this.__db.endTransaction();
                    // hand the shared statement back so it can be reused
                    CountryDaoImpl.this.__preparedStmtOfDeleteFavoriteById.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Example: updateCountrySelection(3, true) binds 1 then 3, so the row with id 3 gets
     * isSelectedCountry = 1.
     */
    public Object updateCountrySelection(final int id, final boolean isChecked, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = CountryDaoImpl.this.__preparedStmtOfUpdateCountrySelection.acquire();
                statement.bindLong(1, isChecked ? 1 : 0);
                statement.bindLong(2, id);
                CountryDaoImpl.this.__db.assertNotMainThread();
                CountryDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    CountryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CountryDaoImpl.this.__db.endTransaction();
                    // hand the shared statement back so it can be reused
                    CountryDaoImpl.this.__preparedStmtOfUpdateCountrySelection.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Example: with ids 1, 2 and 7 stored, the descending order with limit 1 yields 7; with no
     * rows, moveToFirst fails and defaultId 0 is returned.
     */
    public int getLastCountryId() {
        int defaultId = 0;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select id from all_country_table ORDER BY id DESC LIMIT 1", 0);
        // Room's guard that throws if this blocking read is called while a suspending Room
        // transaction is in progress; no main-thread check is made here.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Column 0 is the only selected column, id.
            return cursor.moveToFirst() ? cursor.getInt(0) : defaultId;
        } finally {
            cursor.close();
            // Unlike the LiveData readers, this query object is released right after its single
            // use, after the cursor is closed.
            statement.release();
        }
    }

    /**
     * With nothing to bind, the statement is acquired and used directly; both the success and
     * failure paths end the transaction and then release the statement, split into a catch that
     * rethrows and the straight-line code after it.
     */
    public Object deleteAllFavorites(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = CountryDaoImpl.this.__preparedStmtOfDeleteAllFavorites.acquire();
                CountryDaoImpl.this.__db.assertNotMainThread();
                CountryDaoImpl.this.__db.beginTransaction();
                final Unit result;
                try {
                    statement.executeUpdateDelete();
                    CountryDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    CountryDaoImpl.this.__db.endTransaction();
                    CountryDaoImpl.this.__preparedStmtOfDeleteAllFavorites.release(statement);
                    throw throwable;
                }
                // On success, endTransaction() runs before the shared statement is freed, as in the
                // other writes.
                CountryDaoImpl.this.__db.endTransaction();
                // hand the shared statement back so it can be reused
                CountryDaoImpl.this.__preparedStmtOfDeleteAllFavorites.release(statement);
                return result;
            }
        }, continuation);
    }
}
