/*
 * An abstract Room database whose only accessor returns the country DAO.
 */
package com.norrara.translate.language.translator.voicetranslator.roomdb;

import app.roomdb.CountryDao;

import androidx.room.RoomDatabase;

public abstract class RoomDB extends RoomDatabase {
    public abstract CountryDao getCountryDao();
}
