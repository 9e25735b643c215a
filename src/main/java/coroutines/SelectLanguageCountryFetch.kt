/*
 * Loads the languages from LanguageList on the IO dispatcher, then posts them to the view model's
 * countryList.
 */
package coroutines

import app.translate.LanguageList
import com.norrara.translate.language.translator.voicetranslator.viewmodel.SelectLanguageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectLanguageCountryFetch(viewModel: SelectLanguageViewModel) {
    val countryList = withContext(Dispatchers.IO) {
        LanguageList.getLanguages()
    }
    viewModel.countryList.postValue(countryList)
}
