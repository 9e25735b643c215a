package coroutines

import app.translate.checkAndPopulateDb
import com.norrara.translate.language.translator.voicetranslator.viewmodel.PopulateDBViewModel

/**
 * The same job SplashActivity starts: app.translate's checkAndPopulateDb fills all_country_table
 * from LanguageList once.
 */
suspend fun PopulateDbCoroutine(viewModel: PopulateDBViewModel) {
    viewModel.countryRepository.checkAndPopulateDb()
}
