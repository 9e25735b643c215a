package app.roomdb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import h9.j_2;
import k9.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import k1.a0_2;
import k1.l_2;
import k1.o_2;
import k1.w_2;
import k1.y_2;
import m1.b_2;
import m1.c_2;
import o1.f_2;

/**
 * Every write runs its statement between __db.i() and __db.j(), with __db.n() only after the
 * statement returns, so a throw skips n() but still reaches j().
 */
public final class CountryDaoImpl implements CountryDao {
    public final w_2 __db;
    public final o_2<FavoriteTable> __insertionAdapterOfFavoriteTable;
    public final o_2<SelectedCountryTable> __upsertionAdapterOfCountryTable;
    public final a0_2 __preparedStmtOfUpdateCountrySelection;
    public final a0_2 __preparedStmtOfDeleteFavoriteById;
    public final a0_2 __preparedStmtOfDeleteAllFavorites;

    public CountryDaoImpl(final w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteTable = new o_2<FavoriteTable>(__db) {
            public String c() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid; a nonzero id
                // that already exists replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `favorite_Table` (`from_flag`,`to_flag`,`from_translate`,`to_translate`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            public void e(final f_2 statement, final FavoriteTable favoriteTable) {
                statement.f0(1, (long) favoriteTable.fromCountryFlag);
                statement.f0(2, (long) favoriteTable.toCountryFlag);
                // Null strings go through K instead of s; either way the bind position must match
                // the column order in the SQL above.
                if (favoriteTable.fromTranslate == null) {
                    statement.K(3);
                } else {
                    statement.s(3, favoriteTable.fromTranslate);
                }
                if (favoriteTable.toTranslate == null) {
                    statement.K(4);
                } else {
                    statement.s(4, favoriteTable.toTranslate);
                }
                // Bound last, at position 5, to line up with nullif(?, 0).
                statement.f0(5, (long) favoriteTable.id);
            }
        };
        this.__upsertionAdapterOfCountryTable = new o_2<SelectedCountryTable>(__db) {
            public String c() {
                // Same nullif rule as favorites: id 0 inserts a new row, and an existing id
                // overwrites the whole row, isSelectedCountry included.
                return "INSERT OR REPLACE INTO `all_country_table` (`countryResId`,`LangCode`,`LangName`,`langNativeName`,`isSelectedCountry`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            public void e(final f_2 statement, final SelectedCountryTable countryTable) {
                statement.f0(1, (long) countryTable.resId);
                if (countryTable.langCode == null) {
                    statement.K(2);
                } else {
                    statement.s(2, countryTable.langCode);
                }
                if (countryTable.langName == null) {
                    statement.K(3);
                } else {
                    statement.s(3, countryTable.langName);
                }
                if (countryTable.langNativeName == null) {
                    statement.K(4);
                } else {
                    statement.s(4, countryTable.langNativeName);
                }
                // Stored as 1 or 0; readers treat any nonzero value as true, and
                // observeSelectedCountries matches only 1.
                statement.f0(5, countryTable.isChecked ? 1 : 0);
                statement.f0(6, (long) countryTable.id);
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateCountrySelection = new a0_2(__db) {
            public String c() {
                return "update all_country_table set isSelectedCountry = ? where id = ?";
            }
        };
        this.__preparedStmtOfDeleteFavoriteById = new a0_2(__db) {
            public String c() {
                return "delete from favorite_Table where id = ?";
            }
        };
        this.__preparedStmtOfDeleteAllFavorites = new a0_2(__db) {
            public String c() {
                return "delete from favorite_Table";
            }
        };
    }

    public Object insertCountry(final SelectedCountryTable countryTable, final d_2<? super j_2> continuation) {
        return l_2.a(this.__db, true, new Callable<j_2>() {
            public j_2 call() throws Exception {
                // Keep this order: n() runs only when f() returned, and j() runs on every path.
                CountryDaoImpl.this.__db.a();
                CountryDaoImpl.this.__db.i();
                try {
                    CountryDaoImpl.this.__upsertionAdapterOfCountryTable.f(countryTable);
                    CountryDaoImpl.this.__db.n();
                    return j_2.a;
                } finally {
                    CountryDaoImpl.this.__db.j();
                }
            }
        }, continuation);
    }

    public LiveData<List<SelectedCountryTable>> observeCountries() {
        // The query takes no bind arguments, hence the 0.
        final y_2 statement = y_2.c("select * from all_country_table", 0);
        // The array names the table the query reads; keep it in step with the SQL if the query
        // changes.
        return this.__db.e.b(new String[] { "all_country_table" }, false, new Callable<List<SelectedCountryTable>>() {
            // The statement is released here rather than in call(), so every run of call() still
            // has it to query with.
            public void finalize() {
                statement.d();
            }

            public List<SelectedCountryTable> call() throws Exception {
                int columnIndexOrThrow, columnIndexOrThrow2, columnIndexOrThrow3, columnIndexOrThrow4, columnIndexOrThrow5, columnIndexOrThrow6;
                Cursor query = c_2.b(CountryDaoImpl.this.__db, statement, false, null);
                try {
                    // Columns are found by name, so the column order that select * returns does
                    // not matter.
                    columnIndexOrThrow = b_2.a(query, "countryResId");
                    columnIndexOrThrow2 = b_2.a(query, "LangCode");
                    columnIndexOrThrow3 = b_2.a(query, "LangName");
                    columnIndexOrThrow4 = b_2.a(query, "langNativeName");
                    columnIndexOrThrow5 = b_2.a(query, "isSelectedCountry");
                    columnIndexOrThrow6 = b_2.a(query, "id");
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
        final y_2 statement = y_2.c("select * from favorite_Table", 0);
        return this.__db.e.b(new String[] { "favorite_Table" }, false, new Callable<List<FavoriteTable>>() {
            public void finalize() {
                statement.d();
            }

            public List<FavoriteTable> call() throws Exception {
                int columnIndexOrThrow, columnIndexOrThrow2, columnIndexOrThrow3, columnIndexOrThrow4, columnIndexOrThrow5;
                Cursor query = c_2.b(CountryDaoImpl.this.__db, statement, false, null);
                try {
                    columnIndexOrThrow = b_2.a(query, "from_flag");
                    columnIndexOrThrow2 = b_2.a(query, "to_flag");
                    columnIndexOrThrow3 = b_2.a(query, "from_translate");
                    columnIndexOrThrow4 = b_2.a(query, "to_translate");
                    columnIndexOrThrow5 = b_2.a(query, "id");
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

    public Object insertFavorite(final FavoriteTable favoriteTable, final d_2<? super j_2> continuation) {
        return l_2.a(this.__db, true, new Callable<j_2>() {
            public j_2 call() throws Exception {
                CountryDaoImpl.this.__db.a();
                CountryDaoImpl.this.__db.i();
                try {
                    CountryDaoImpl.this.__insertionAdapterOfFavoriteTable.f(favoriteTable);
                    CountryDaoImpl.this.__db.n();
                    return j_2.a;
                } finally {
                    CountryDaoImpl.this.__db.j();
                }
            }
        }, continuation);
    }

    public LiveData<List<SelectedCountryTable>> observeSelectedCountries() {
        // Only rows stored as exactly 1 match; the insert and update paths only ever write 0 or 1.
        final y_2 statement = y_2.c("select * from all_country_table where isSelectedCountry == 1", 0);
        return this.__db.e.b(new String[] { "all_country_table" }, false, new Callable<List<SelectedCountryTable>>() {
            public void finalize() {
                statement.d();
            }

            public List<SelectedCountryTable> call() throws Exception {
                int columnIndexOrThrow, columnIndexOrThrow2, columnIndexOrThrow3, columnIndexOrThrow4, columnIndexOrThrow5, columnIndexOrThrow6;
                Cursor query = c_2.b(CountryDaoImpl.this.__db, statement, false, null);
                try {
                    columnIndexOrThrow = b_2.a(query, "countryResId");
                    columnIndexOrThrow2 = b_2.a(query, "LangCode");
                    columnIndexOrThrow3 = b_2.a(query, "LangName");
                    columnIndexOrThrow4 = b_2.a(query, "langNativeName");
                    columnIndexOrThrow5 = b_2.a(query, "isSelectedCountry");
                    columnIndexOrThrow6 = b_2.a(query, "id");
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

    public Object deleteFavoriteById(final int id, final d_2<? super j_2> continuation) {
        return l_2.a(this.__db, true, new Callable<j_2>() {
            public j_2 call() throws Exception {
                // The id is bound before the transaction calls; an id with no matching row deletes
                // nothing and does not throw.
                final f_2 statement = CountryDaoImpl.this.__preparedStmtOfDeleteFavoriteById.a();
                statement.f0(1, id);
                CountryDaoImpl.this.__db.a();
                CountryDaoImpl.this.__db.i();
                try {
                    statement.D();
                    CountryDaoImpl.this.__db.n();
                    return j_2.a;
                } finally {
                    CountryDaoImpl.this.__db.j();
                    // hand the shared statement back so it can be reused
                    final a0_2 preparedStatement = CountryDaoImpl.this.__preparedStmtOfDeleteFavoriteById;
                    // The reset is skipped when a() handed out a statement other than the shared
                    // one.
                    if (statement == preparedStatement.c) {
                        preparedStatement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    public Object updateCountrySelection(final int id, final boolean isChecked, final d_2<? super j_2> continuation) {
        return l_2.a(this.__db, true, new Callable<j_2>() {
            public j_2 call() throws Exception {
                final f_2 statement = CountryDaoImpl.this.__preparedStmtOfUpdateCountrySelection.a();
                // Bind order follows the SQL: the flag at position 1, the id at position 2.
                statement.f0(1, (long) (isChecked ? 1 : 0));
                statement.f0(2, id);
                CountryDaoImpl.this.__db.a();
                CountryDaoImpl.this.__db.i();
                try {
                    statement.D();
                    CountryDaoImpl.this.__db.n();
                    return j_2.a;
                } finally {
                    CountryDaoImpl.this.__db.j();
                    // hand the shared statement back so it can be reused
                    final a0_2 preparedStatement = CountryDaoImpl.this.__preparedStmtOfUpdateCountrySelection;
                    if (statement == preparedStatement.c) {
                        preparedStatement.a.set(false);
                    }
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
        final y_2 statement = y_2.c("select id from all_country_table ORDER BY id DESC LIMIT 1", 0);
        this.__db.b();
        Cursor query = c_2.b(this.__db, statement, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : defaultId;
        } finally {
            query.close();
            // The statement is created per call, so it is released together with the cursor.
            statement.d();
        }
    }

    public Object deleteAllFavorites(final d_2<? super j_2> continuation) {
        return l_2.a(this.__db, true, new Callable<j_2>() {
            public j_2 call() throws Exception {
                final f_2 statement = CountryDaoImpl.this.__preparedStmtOfDeleteAllFavorites.a();
                CountryDaoImpl.this.__db.a();
                CountryDaoImpl.this.__db.i();
                final j_2 result;
                try {
                    statement.D();
                    CountryDaoImpl.this.__db.n();
                    result = j_2.a;
                } catch (Throwable throwable) {
                    CountryDaoImpl.this.__db.j();
                    CountryDaoImpl.this.__preparedStmtOfDeleteAllFavorites.d(statement);
                    throw throwable;
                }
                // On success, j() runs before the shared statement is freed, as in the other
                // writes.
                CountryDaoImpl.this.__db.j();
                // hand the shared statement back so it can be reused
                final a0_2 preparedStatement = CountryDaoImpl.this.__preparedStmtOfDeleteAllFavorites;
                if (statement == preparedStatement.c) {
                    preparedStatement.a.set(false);
                }
                return result;
            }
        }, continuation);
    }
}
