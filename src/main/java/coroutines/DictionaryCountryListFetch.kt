/*
 * Builds a fixed list of thirteen language names with two-letter codes on the IO dispatcher, then
 * posts it to the view model's countryList.
 */
package coroutines

import com.norrara.translate.language.translator.voicetranslator.viewmodel.DictionaryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.CountryItem

suspend fun DictionaryCountryListFetch(viewModel: DictionaryViewModel) {
    // The list is declared outside withContext so it is still reachable after the IO block
    // returns.
    val countryList: ArrayList<CountryItem> = ArrayList()
    withContext(Dispatchers.IO) {
        countryList.add(CountryItem("Arabic", "ar"))
        countryList.add(CountryItem("Brazil", "br"))
        countryList.add(CountryItem("Chinese", "zh"))
        countryList.add(CountryItem("English", "en"))
        countryList.add(CountryItem("French", "fr"))
        countryList.add(CountryItem("German", "de"))
        countryList.add(CountryItem("Hindi", "hi"))
        countryList.add(CountryItem("Italian", "it"))
        countryList.add(CountryItem("Japanese", "ja"))
        countryList.add(CountryItem("Korean", "ko"))
        countryList.add(CountryItem("Russian", "ru"))
        countryList.add(CountryItem("Spanish", "es"))
        countryList.add(CountryItem("Turkish", "tr"))
    }
    // This runs only after withContext resumes, so the posted list always holds all thirteen
    // entries.
    viewModel.countryList.postValue(countryList)
}
