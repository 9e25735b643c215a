package com.norrara.translate.language.translator.voicetranslator.roomdb;

import android.content.Context;

import androidx.room.InvalidationTracker;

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

import k1.m_2;
import k1.w_2;
import k1.x_2;

/**
 * Room implementation over two tables, all_country_table and favorite_Table. The DAO is created
 * lazily.
 */
public final class RoomDB_Impl extends RoomDB {
  public volatile CountryDao _documentDao;

  @Override
  public o1.c_2 d(m_2 config) {
    x_2 openHelper = new x_2(config, new x_2.a_2(1) {
      @Override
      public void a(o1.a_2 db) {
        // Column definitions must match the expected descriptions built in g below, or validation
        // fails.
        db.r("CREATE TABLE IF NOT EXISTS `all_country_table` (`countryResId` INTEGER NOT NULL, `LangCode` TEXT NOT NULL, `LangName` TEXT NOT NULL, `langNativeName` TEXT NOT NULL, `isSelectedCountry` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.r("CREATE TABLE IF NOT EXISTS `favorite_Table` (`from_flag` INTEGER NOT NULL, `to_flag` INTEGER NOT NULL, `from_translate` TEXT NOT NULL, `to_translate` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Because this index is unique, two favorites with the same to_translate text cannot both
        // be stored.
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_Table_to_translate` ON `favorite_Table` (`to_translate`)");
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same string passed as the first hash to the helper below, so
        // a schema change must update both.
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0516798a00df14f4b0d7dadc9b22709')");
      }

      @Override
      public void b(o1.a_2 db) {
        db.r("DROP TABLE IF EXISTS `all_country_table`");
        db.r("DROP TABLE IF EXISTS `favorite_Table`");
        List<w_2.b_2> list = RoomDB_Impl.this.g;
        if (list != null) {
          int size = list.size();
          for (int i = 0; i < size; i++) {
            Objects.requireNonNull(RoomDB_Impl.this.g.get(i));
          }
        }
      }

      @Override
      public void c(o1.a_2 db) {
        List<w_2.b_2> list = RoomDB_Impl.this.g;
        if (list != null) {
          int size = list.size();
          for (int i = 0; i < size; i++) {
            Objects.requireNonNull(RoomDB_Impl.this.g.get(i));
          }
        }
      }

      @Override
      public void d(o1.a_2 db) {
        // The opened database is stored on the instance before k(db) runs and before the callbacks
        // receive it.
        RoomDB_Impl.this.a = db;
        RoomDB_Impl.this.k(db);
        List<w_2.b_2> list = RoomDB_Impl.this.g;
        if (list != null) {
          int size = list.size();
          for (int i = 0; i < size; i++) {
            RoomDB_Impl.this.g.get(i).a(db);
          }
        }
      }

      @Override
      public void e(o1.a_2 db) {
      }

      @Override
      public void f(o1.a_2 db) {
        m1.c_2.a(db);
      }

      @Override
      public x_2.b_2 g(o1.a_2 db) {
        // Each entry must match the CREATE statement in name, type and not-null flag. Only id has
        // primary-key position 1.
        HashMap<String, m1.d_2.a_2> hashMap = new HashMap<>(6);
        hashMap.put("countryResId", new m1.d_2.a_2("countryResId", "INTEGER", true, 0, null, 1));
        hashMap.put("LangCode", new m1.d_2.a_2("LangCode", "TEXT", true, 0, null, 1));
        hashMap.put("LangName", new m1.d_2.a_2("LangName", "TEXT", true, 0, null, 1));
        hashMap.put("langNativeName", new m1.d_2.a_2("langNativeName", "TEXT", true, 0, null, 1));
        hashMap.put("isSelectedCountry", new m1.d_2.a_2("isSelectedCountry", "INTEGER", true, 0, null, 1));
        hashMap.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        HashSet<m1.d_2.b_2> hashSet = new HashSet<>(0);
        HashSet<m1.d_2.d_3> hashSet2 = new HashSet<>(0);
        m1.d_2 expectedCountry = new m1.d_2("all_country_table", hashMap, hashSet, hashSet2);
        m1.d_2 foundCountry = m1.d_2.a(db, "all_country_table");
        // On a mismatch, both descriptions are returned for diagnosis and favorite_Table is not
        // checked.
        if (!expectedCountry.equals(foundCountry)) {
          return new x_2.b_2(false, "all_country_table(com.norrara.translate.language.translator.voicetranslator.roomdb.SelectedCountryTable).\n Expected:\n" + expectedCountry + "\n Found:\n" + foundCountry);
        }
        HashMap<String, m1.d_2.a_2> hashMap2 = new HashMap<>(5);
        hashMap2.put("from_flag", new m1.d_2.a_2("from_flag", "INTEGER", true, 0, null, 1));
        hashMap2.put("to_flag", new m1.d_2.a_2("to_flag", "INTEGER", true, 0, null, 1));
        hashMap2.put("from_translate", new m1.d_2.a_2("from_translate", "TEXT", true, 0, null, 1));
        hashMap2.put("to_translate", new m1.d_2.a_2("to_translate", "TEXT", true, 0, null, 1));
        hashMap2.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        HashSet<m1.d_2.b_2> hashSet3 = new HashSet<>(0);
        HashSet<m1.d_2.d_3> hashSet4 = new HashSet<>(1);
        // The expected index is unique and ascending on to_translate, matching the CREATE UNIQUE
        // INDEX above.
        hashSet4.add(new m1.d_2.d_3("index_favorite_Table_to_translate", true, Arrays.asList("to_translate"), Arrays.asList("ASC")));
        m1.d_2 expectedFavorite = new m1.d_2("favorite_Table", hashMap2, hashSet3, hashSet4);
        m1.d_2 foundFavorite = m1.d_2.a(db, "favorite_Table");
        if (expectedFavorite.equals(foundFavorite)) {
          return new x_2.b_2(true, null);
        }
        return new x_2.b_2(false, "favorite_Table(com.norrara.translate.language.translator.voicetranslator.roomdb.FavoriteTable).\n Expected:\n" + expectedFavorite + "\n Found:\n" + foundFavorite);
      }
    }, "f0516798a00df14f4b0d7dadc9b22709", "ff3ade137e5c3de2c65187da99ab424e");
    Context context = config.b;
    String name = config.c;
    // A null context throws here instead of building the helper.
    if (context != null) {
      return config.a.a(new o1.c_2.b_2(context, name, openHelper, false));
    }
    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
    hashMap.put(CountryDao.class, Collections.emptyList());
    return hashMap;
  }

  @Override
  public InvalidationTracker c() {
    HashMap<String, String> hashMap = new HashMap<>(0);
    HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
    // A new table must be added here as well as to the create statements.
    return new InvalidationTracker(this, hashMap, hashMap2, "all_country_table", "favorite_Table");
  }

  @Override
  public List<l1.b_2> e(Map<Class<? extends l1.a_2>, l1.a_2> map) {
    return Arrays.asList(new l1.b_2[0]);
  }

  @Override
  public Set<Class<? extends l1.a_2>> f() {
    return new HashSet();
  }

  @Override
  public CountryDao getTranslationDao() {
    CountryDao countryDao;
    // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built
    // DAO, and the lock ensures at most one CountryDaoImpl is created.
    if (this._documentDao != null) {
      return this._documentDao;
    }
    synchronized (this) {
      if (this._documentDao == null) {
        this._documentDao = new CountryDaoImpl(this);
      }
      countryDao = this._documentDao;
    }
    return countryDao;
  }
}
