package com.norrara.translate.language.translator.voicetranslator.roomdb;

import app.roomdb.CountryDao;

import k1.w_2;

/**
 * Database whose only exposed DAO is the CountryDao returned here.
 */
public abstract class RoomDB extends w_2 {
    public abstract CountryDao getTranslationDao();
}
