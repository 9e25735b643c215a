/*
 * Seeds the country table from LanguageList, using the repository's last country id to decide
 * whether seeding already ran, then logs that id.
 */
package app.translate

import android.util.Log
import app.roomdb.CountryRepository
import app.roomdb.SelectedCountryTable

suspend fun CountryRepository.checkAndPopulateDb() {
    // Check if the Country table is initialized
    val lastId = this.getLastCountryId();
    // Below 156 the whole language list is inserted, with false and 0 as the last constructor
    // arguments.
    if (lastId < 156) {
        // Insert every language into the database
        for (languageInfo in LanguageList.getLanguages()) {
            val countryTable = SelectedCountryTable(
                languageInfo.countryFlag,
                languageInfo.langCode,
                languageInfo.langName,
                languageInfo.langNativeName,
                false, 0
            )
            this.dao.insertCountry(countryTable)
        }
    }

    Log.d("TAG", "checkAndPopulateDb: ${this.getLastCountryId()} ")
}
