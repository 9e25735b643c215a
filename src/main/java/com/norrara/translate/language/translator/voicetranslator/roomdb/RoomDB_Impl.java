/*
 * A Room database at schema version 1 with two tables, all_country_table and favorite_Table.
 * createOpenHelper builds a delegate that creates, drops and validates those tables and forwards
 * create, open and destructive-migration events to the registered callbacks. The identity hash
 * written into room_master_table must match the one passed to RoomOpenHelper. The invalidation
 * tracker watches both tables, clearAllTables empties them in one transaction, and the DAO is
 * built lazily at most once.
 */
package com.norrara.translate.language.translator.voicetranslator.roomdb;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.roomdb.CountryDao;
import app.roomdb.CountryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


public final class RoomDB_Impl extends RoomDB {
  /**
   * volatile makes the unlocked read in getCountryDao see a fully built instance.
   */
  public volatile CountryDao _countryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version that Room compares with the version stored in the file.
    RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column definitions must match the expected descriptions built in onValidateSchema below,
        // or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_country_table` (`countryResId` INTEGER NOT NULL, `LangCode` TEXT NOT NULL, `LangName` TEXT NOT NULL, `langNativeName` TEXT NOT NULL, `isSelectedCountry` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_Table` (`from_flag` INTEGER NOT NULL, `to_flag` INTEGER NOT NULL, `from_translate` TEXT NOT NULL, `to_translate` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // A second favorite_Table row with the same to_translate value violates this unique index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_Table_to_translate` ON `favorite_Table` (`to_translate`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; INSERT OR REPLACE overwrites it if the row exists
        // already.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0516798a00df14f4b0d7dadc9b22709')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the two data tables, not room_master_table, then tells each callback of the
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `all_country_table`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_Table`");
        List<? extends RoomDatabase.Callback> callbacks = RoomDB_Impl.this.mCallbacks;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int i = 0; i < size; i++) {
            RoomDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Only forwards the event; the tables themselves come from createAllTables.
        List<? extends RoomDatabase.Callback> callbacks = RoomDB_Impl.this.mCallbacks;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int i = 0; i < size; i++) {
            RoomDB_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The opened database is stored on the instance before internalInitInvalidationTracker(db)
        // runs and before the callbacks receive it.
        RoomDB_Impl.this.mDatabase = db;
        RoomDB_Impl.this.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> callbacks = RoomDB_Impl.this.mCallbacks;
        if (callbacks != null) {
          int size = callbacks.size();
          for (int i = 0; i < size; i++) {
            RoomDB_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> countryColumns = new HashMap<>(6);
        // Column arguments are name, type, not-null, primary-key position, default value and
        // origin; position 0 means not in the key, and 1 on id marks it as the sole key column.
        countryColumns.put("countryResId", new TableInfo.Column("countryResId", "INTEGER", true, 0, null, 1));
        countryColumns.put("LangCode", new TableInfo.Column("LangCode", "TEXT", true, 0, null, 1));
        countryColumns.put("LangName", new TableInfo.Column("LangName", "TEXT", true, 0, null, 1));
        countryColumns.put("langNativeName", new TableInfo.Column("langNativeName", "TEXT", true, 0, null, 1));
        countryColumns.put("isSelectedCountry", new TableInfo.Column("isSelectedCountry", "INTEGER", true, 0, null, 1));
        countryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> countryForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> countryIndices = new HashSet<>(0);
        TableInfo expectedCountry = new TableInfo("all_country_table", countryColumns, countryForeignKeys, countryIndices);
        TableInfo foundCountry = TableInfo.read(db, "all_country_table");
        // Returns at the first mismatching table, so favorite_Table is not checked when the
        // country table fails.
        if (!expectedCountry.equals(foundCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "all_country_table(com.norrara.translate.language.translator.voicetranslator.roomdb.SelectedCountryTable).\n Expected:\n" + expectedCountry + "\n Found:\n" + foundCountry);
        }
        HashMap<String, TableInfo.Column> favoriteColumns = new HashMap<>(5);
        favoriteColumns.put("from_flag", new TableInfo.Column("from_flag", "INTEGER", true, 0, null, 1));
        favoriteColumns.put("to_flag", new TableInfo.Column("to_flag", "INTEGER", true, 0, null, 1));
        favoriteColumns.put("from_translate", new TableInfo.Column("from_translate", "TEXT", true, 0, null, 1));
        favoriteColumns.put("to_translate", new TableInfo.Column("to_translate", "TEXT", true, 0, null, 1));
        favoriteColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> favoriteForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> favoriteIndices = new HashSet<>(1);
        // Must match the index created in createAllTables: unique, ascending, on to_translate
        // only.
        favoriteIndices.add(new TableInfo.Index("index_favorite_Table_to_translate", true, Arrays.asList("to_translate"), Arrays.asList("ASC")));
        TableInfo expectedFavorite = new TableInfo("favorite_Table", favoriteColumns, favoriteForeignKeys, favoriteIndices);
        TableInfo foundFavorite = TableInfo.read(db, "favorite_Table");
        if (expectedFavorite.equals(foundFavorite)) {
          return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "favorite_Table(com.norrara.translate.language.translator.voicetranslator.roomdb.FavoriteTable).\n Expected:\n" + expectedFavorite + "\n Found:\n" + foundFavorite);
      }
    }, "f0516798a00df14f4b0d7dadc9b22709", "ff3ade137e5c3de2c65187da99ab424e");
    Context context = config.context;
    String name = config.name;
    // A null context makes this throw IllegalArgumentException instead of building the helper.
    if (context != null) {
      return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false));
    }
    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
    // The empty list declares that CountryDao needs no type converters.
    typeConverters.put(CountryDao.class, Collections.emptyList());
    return typeConverters;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    // These names must match the created tables, or observers of them get no change notices.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "all_country_table", "favorite_Table");
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      db.execSQL("DELETE FROM `all_country_table`");
      db.execSQL("DELETE FROM `favorite_Table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even when a delete fails. VACUUM is skipped
      // while a caller's outer transaction is still open, since SQLite cannot vacuum inside a
      // transaction.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CountryDao getCountryDao() {
    CountryDao countryDao;
    // The fast path reads the field without a lock; the synchronized recheck ensures that
    // concurrent first calls build only one CountryDaoImpl.
    if (this._countryDao != null) {
      return this._countryDao;
    }
    synchronized (this) {
      if (this._countryDao == null) {
        this._countryDao = new CountryDaoImpl(this);
      }
      countryDao = this._countryDao;
    }
    return countryDao;
  }
}
