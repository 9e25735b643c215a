package com.norrara.translate.language.translator.voicetranslator.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.roomdb.CountryRepository
import coroutines.PopulateDbCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fills all_country_table from LanguageList (once) when the view model is created.
 */
class PopulateDBViewModel(val countryRepository: CountryRepository) : ViewModel() {

    init {
        // getLastCountryId blocks, so the job runs on IO.
        viewModelScope.launch(Dispatchers.IO) { PopulateDbCoroutine(this@PopulateDBViewModel) }
    }
}
