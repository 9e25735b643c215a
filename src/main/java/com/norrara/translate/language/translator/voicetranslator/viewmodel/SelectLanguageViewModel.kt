package com.norrara.translate.language.translator.voicetranslator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.LanguageItem
import coroutines.SelectLanguageCountryFetch
import kotlinx.coroutines.launch

/**
 * The from/to picker's rows (LanguageList), filled once when the view model is created.
 */
class SelectLanguageViewModel : ViewModel() {
    val countryList = MutableLiveData<List<LanguageItem>>()

    init {
        viewModelScope.launch { SelectLanguageCountryFetch(this@SelectLanguageViewModel) }
    }
}
