/*
 * Seeds the country table once from LanguageList, copying each language's flag, code, name and
 * native name into a row whose last field is false.
 */
package coroutines

import app.roomdb.SelectedCountryTable
import app.translate.LanguageList
import com.norrara.translate.language.translator.voicetranslator.viewmodel.PopulateDBViewModel

suspend fun PopulateDbCoroutine(viewModel: PopulateDBViewModel) {
    val lastCountryId = viewModel.countryRepository.getLastCountryId()
    // Any last id of 1 or more is taken to mean the table is already seeded, so nothing is
    // inserted.
    if (lastCountryId >= 1) {
    } else {
        val languages = LanguageList.getLanguages()
        languages.forEach { language ->
            val countryTable = SelectedCountryTable(
                language.countryFlag,
                language.langCode,
                language.langName,
                language.langNativeName,
                false
            )
            viewModel.countryRepository.dao.insertCountry(countryTable)
        }
    }
}
