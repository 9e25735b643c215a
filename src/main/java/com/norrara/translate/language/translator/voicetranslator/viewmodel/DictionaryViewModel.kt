package com.norrara.translate.language.translator.voicetranslator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.DictionaryCountryListFetch
import kotlinx.coroutines.launch
import models.CountryItem

/**
 * The dictionary's languages, filled once when the view model is created.
 */
class DictionaryViewModel : ViewModel() {
    val countryList = MutableLiveData<List<CountryItem>>()

    init {
        viewModelScope.launch { DictionaryCountryListFetch(this@DictionaryViewModel) }
    }
}
