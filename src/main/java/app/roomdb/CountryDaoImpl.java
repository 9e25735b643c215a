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
 * Every write runs its statement between __db.i() and __db.j(), with __db.n() only after the
 * statement returns, so a throw skips n() but still reaches j().
 */
public final class CountryDaoImpl implements CountryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<FavoriteTable> __insertionAdapterOfFavoriteTable;
    public final EntityInsertionAdapter<SelectedCountryTable> __upsertionAdapterOfCountryTable;
    public final SharedSQLiteStatement __preparedStmtOfUpdateCountrySelection;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteById;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorites;

    public CountryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteTable = new EntityInsertionAdapter<FavoriteTable>(__db) {
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid; a nonzero id
                // that already exists replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `favorite_Table` (`from_flag`,`to_flag`,`from_translate`,`to_translate`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            public void bind(final SupportSQLiteStatement statement, final FavoriteTable favoriteTable) {
                statement.bindLong(1, (long) favoriteTable.fromCountryFlag);
                statement.bindLong(2, (long) favoriteTable.toCountryFlag);
                // Null strings go through K instead of s; either way the bind position must match
                // the column order in the SQL above.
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
                // Bound last, at position 5, to line up with nullif(?, 0).
                statement.bindLong(5, (long) favoriteTable.id);
            }
        };
        this.__upsertionAdapterOfCountryTable = new EntityInsertionAdapter<SelectedCountryTable>(__db) {
            public String createQuery() {
                // Same nullif rule as favorites: id 0 inserts a new row, and an existing id
                // overwrites the whole row, isSelectedCountry included.
                return "INSERT OR REPLACE INTO `all_country_table` (`countryResId`,`LangCode`,`LangName`,`langNativeName`,`isSelectedCountry`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            public void bind(final SupportSQLiteStatement statement, final SelectedCountryTable countryTable) {
                statement.bindLong(1, (long) countryTable.resId);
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
                // Stored as 1 or 0; readers treat any nonzero value as true, and
                // observeSelectedCountries matches only 1.
                statement.bindLong(5, countryTable.isChecked ? 1 : 0);
                statement.bindLong(6, (long) countryTable.id);
            }
        };
        this.__preparedStmtOfUpdateCountrySelection = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "update all_country_table set isSelectedCountry = ? where id = ?";
            }
        };
        this.__preparedStmtOfDeleteFavoriteById = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "delete from favorite_Table where id = ?";
            }
        };
        this.__preparedStmtOfDeleteAllFavorites = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "delete from favorite_Table";
            }
        };
    }

    public Object insertCountry(final SelectedCountryTable countryTable, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // Keep this order: n() runs only when f() returned, and j() runs on every path.
                CountryDaoImpl.this.__db.assertNotMainThread();
                CountryDaoImpl.this.__db.beginTransaction();
                try {
                    CountryDaoImpl.this.__upsertionAdapterOfCountryTable.insert(countryTable);
                    CountryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CountryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    public LiveData<List<SelectedCountryTable>> observeCountries() {
        // The query takes no bind arguments, hence the 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from all_country_table", 0);
        // The array names the table the query reads; keep it in step with the SQL if the query
        // changes.
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "all_country_table" }, false, new Callable<List<SelectedCountryTable>>() {
            // The statement is released here rather than in call(), so every run of call() still
            // has it to query with.
            public void finalize() {
                statement.release();
            }

            public List<SelectedCountryTable> call() throws Exception {
                int columnIndexOrThrow, columnIndexOrThrow2, columnIndexOrThrow3, columnIndexOrThrow4, columnIndexOrThrow5, columnIndexOrThrow6;
                Cursor query = DBUtil.query(CountryDaoImpl.this.__db, statement, false, null);
                try {
                    // Columns are found by name, so the column order that select * returns does
                    // not matter.
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "countryResId");
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "LangCode");
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "LangName");
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "langNativeName");
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isSelectedCountry");
                    columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // Sized to the row count; an empty table yields an empty list, never null.
                    final ArrayList<SelectedCountryTable> list = new ArrayList<SelectedCountryTable>(query.getCount());
                    while (query.moveToNext()) {
                        final int int1 = query.getInt(columnIndexOrThrow);
                        // Nullable text columns come back as null rather than through getString.
                        final String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        final String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        final String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        final boolean b = query.getInt(columnIndexOrThrow5) != 0;
                        list.add(new SelectedCountryTable(int1, string, string2, string3, b, query.getInt(columnIndexOrThrow6)));
                    }
                    return list;
                } finally {
                    // The cursor is closed even when a row fails to convert.
                    query.close();
                }
            }
        });
    }

    public LiveData<List<FavoriteTable>> observeFavorites() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from favorite_Table", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "favorite_Table" }, false, new Callable<List<FavoriteTable>>() {
            public void finalize() {
                statement.release();
            }

            public List<FavoriteTable> call() throws Exception {
                int columnIndexOrThrow, columnIndexOrThrow2, columnIndexOrThrow3, columnIndexOrThrow4, columnIndexOrThrow5;
                Cursor query = DBUtil.query(CountryDaoImpl.this.__db, statement, false, null);
                try {
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "from_flag");
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "to_flag");
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "from_translate");
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "to_translate");
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final ArrayList<FavoriteTable> list = new ArrayList<FavoriteTable>(query.getCount());
                    while (query.moveToNext()) {
                        final int int1 = query.getInt(columnIndexOrThrow);
                        final int int2 = query.getInt(columnIndexOrThrow2);
                        final String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        final String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        list.add(new FavoriteTable(int1, int2, string, string2, query.getInt(columnIndexOrThrow5)));
                    }
                    return list;
                } finally {
                    query.close();
                }
            }
        });
    }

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

    public LiveData<List<SelectedCountryTable>> observeSelectedCountries() {
        // Only rows stored as exactly 1 match; the insert and update paths only ever write 0 or 1.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from all_country_table where isSelectedCountry == 1", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "all_country_table" }, false, new Callable<List<SelectedCountryTable>>() {
            public void finalize() {
                statement.release();
            }

            public List<SelectedCountryTable> call() throws Exception {
                int columnIndexOrThrow, columnIndexOrThrow2, columnIndexOrThrow3, columnIndexOrThrow4, columnIndexOrThrow5, columnIndexOrThrow6;
                Cursor query = DBUtil.query(CountryDaoImpl.this.__db, statement, false, null);
                try {
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "countryResId");
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "LangCode");
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "LangName");
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "langNativeName");
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isSelectedCountry");
                    columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final ArrayList<SelectedCountryTable> list = new ArrayList<SelectedCountryTable>(query.getCount());
                    while (query.moveToNext()) {
                        final int int1 = query.getInt(columnIndexOrThrow);
                        final String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        final String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        final String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        final boolean b = query.getInt(columnIndexOrThrow5) != 0;
                        list.add(new SelectedCountryTable(int1, string, string2, string3, b, query.getInt(columnIndexOrThrow6)));
                    }
                    return list;
                } finally {
                    query.close();
                }
            }
        });
    }

    public Object deleteFavoriteById(final int id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The id is bound before the transaction calls; an id with no matching row deletes
                // nothing and does not throw.
                final SupportSQLiteStatement statement = CountryDaoImpl.this.__preparedStmtOfDeleteFavoriteById.acquire();
                statement.bindLong(1, id);
                CountryDaoImpl.this.__db.assertNotMainThread();
                CountryDaoImpl.this.__db.beginTransaction();
                try {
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

    public Object updateCountrySelection(final int id, final boolean isChecked, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = CountryDaoImpl.this.__preparedStmtOfUpdateCountrySelection.acquire();
                // Bind order follows the SQL: the flag at position 1, the id at position 2.
                statement.bindLong(1, (long) (isChecked ? 1 : 0));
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
     * Runs on the caller's thread with no continuation. ORDER BY id DESC LIMIT 1 gives the largest
     * id, which differs from the row count once rows are deleted.
     */
    public int getLastCountryId() {
        int defaultId = 0;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select id from all_country_table ORDER BY id DESC LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, statement, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : defaultId;
        } finally {
            query.close();
            // The statement is created per call, so it is released together with the cursor.
            statement.release();
        }
    }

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
                // On success, j() runs before the shared statement is freed, as in the other
                // writes.
                CountryDaoImpl.this.__db.endTransaction();
                // hand the shared statement back so it can be reused
                CountryDaoImpl.this.__preparedStmtOfDeleteAllFavorites.release(statement);
                return result;
            }
        }, continuation);
    }
}
