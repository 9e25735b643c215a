/*
 * Holds the country repository given at construction; because the constructor takes an argument, a
 * ViewModelProvider needs a custom factory to create it.
 */
package com.norrara.translate.language.translator.voicetranslator.roomdb;

import androidx.lifecycle.ViewModel;

import app.roomdb.CountryRepository;

public final class RoomDBViewModel extends ViewModel {
    public final CountryRepository repository;

    public RoomDBViewModel(CountryRepository repository) {
        this.repository = repository;
    }
}
