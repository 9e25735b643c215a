/*
 * Lets the user tick several languages stored in Room and saves each toggle immediately. The
 * adapter reports checkbox changes through CountrySelectionListener to onSelectionChanged, which
 * writes the flag through the repository DAO on an IO coroutine. The DAO's observed country
 * LiveData feeds MultiLanguageCallback with 1 for the lifetime of this activity. Pressing Done
 * shows an interstitial and passes MultiLanguageCallback with 0, and back counts a user action
 * before leaving.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities

import app.adapters.CountryListAdapter
import app.adapters.CountryListAdapter.CountrySelectionListener
import ads.InterstitialAdManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.norrara.translate.language.translator.voicetranslator.R
import com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDBViewModel
import app.injection.HiltMultiLanguageActivity
import app.injection.MultiLanguageCallback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.roomdb.CountryRepository
import app.roomdb.RoomDBViewModelFactory
import app.translate.AppPreferences

class SelectMultiTransLanguagesActivity : HiltMultiLanguageActivity(), View.OnClickListener,
    CountrySelectionListener {
    private lateinit var recyclerView: RecyclerView
    lateinit var languageAdapter: CountryListAdapter
    private lateinit var doneTxt: TextView

    @Inject
    lateinit var prefHelper: AppPreferences
    /**
     * The factory lambda reads the injected dbRepo only when viewModel is first accessed, which in
     * onCreate happens after super.onCreate.
     */
    private val viewModel: RoomDBViewModel by viewModels<RoomDBViewModel>(
        factoryProducer = { RoomDBViewModelFactory(dbRepo) }
    )

    @Inject
    lateinit var dbRepo: CountryRepository
    /**
     * Each toggle starts a new coroutine that is not tied to the activity's lifecycle. The write
     * for countryId can therefore finish even after the screen closes.
     */
    override fun onSelectionChanged(isSelected: Boolean, countryId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            dbRepo.dao.updateCountrySelection(countryId, isSelected)
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_country_multi_language)
        recyclerView = findViewById(R.id.select_country_recycler_view)
        doneTxt = findViewById(R.id.ok_select_txt_id)
        doneTxt.visibility = View.VISIBLE

        doneTxt.setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_back_press_id).setOnClickListener(this)
        languageAdapter =
            CountryListAdapter(this)
        recyclerView.adapter = languageAdapter

        // Observe LiveData from Room
        viewModel.repository.dao.observeCountries().observe(
            this,
            MultiLanguageCallback(this@SelectMultiTransLanguagesActivity, 1)
        )

    }

    override fun onBackPressed() {
        // This uses the same counter as the single-language screen, so each back exit adds one.
        prefHelper.userActionCounter = prefHelper.userActionCounter + 1
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        view?.let {

            when (it.id) {
                R.id.icon_back_press_id -> onBackPressed()
                R.id.ok_select_txt_id -> {
                    // Done goes through the shared interstitial manager, and the callback passed
                    // here, built with 0, handles what follows.
                    InterstitialAdManager.getInstance().showAd(
                        this,
                        MultiLanguageCallback(this, 0),
                        true
                    )
                }
            }
        }
    }

    companion object {
        const val INITIAL_MODE = 0
    }
}
