package com.norrara.translate.language.translator.voicetranslator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carries the clear command from MainActivity's clear button to the chat screen.
 */
class ActivityToFragmentViewModel : ViewModel() {
    val clearHistoryLiveData = MutableLiveData<String>()
}
