/*
 * Shows a language list in a RecyclerView, choosing one of two adapters from intent flags, and
 * lets the user open and close a search field. onCreate reads three boolean extras and builds
 * either a FilterableCountryAdapter (chat path) or the list adapter. It copies that adapter into
 * the matching public field, then hands this activity to a LanguageObserver on the view model's
 * country list and to a LanguageSearchWatcher on the search field. The search field's visibility
 * is the state that back press and the search icon share: while it is visible, back closes the
 * search instead of leaving the screen.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities

import app.adapters.FilterableCountryAdapter
import adapters.SelectCountryAdapter as LanguageListAdapter
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.norrara.translate.language.translator.voicetranslator.R
import com.norrara.translate.language.translator.voicetranslator.viewmodel.SelectLanguageViewModel
import app.injection.HiltLanguageActivity
import app.injection.LanguageSearchWatcher
import javax.inject.Inject
import observers.LanguageObserver
import app.translate.AndroidUtils
import app.translate.AppPreferences

class SelectLanguageActivity : HiltLanguageActivity(), View.OnClickListener {
    private lateinit var languageAdapter: LanguageListAdapter
    private lateinit var countryAdapter: FilterableCountryAdapter
    var isFromLanguage = false
    @JvmField
    var isFromChatFragment = false
    var isLeftLanguage = false
    private lateinit var searchEditText: EditText
    private lateinit var searchIcon: ImageView
    private lateinit var recyclerView: RecyclerView

    /** The adapter in use, for LanguageSearchWatcher and LanguageObserver (null on the other path). */
    @JvmField
    var selectCountryAdapter: LanguageListAdapter? = null
    @JvmField
    var selectCountryChatAdapter: FilterableCountryAdapter? = null

    @Inject
    lateinit var prefHelper: AppPreferences
    private val viewModel: SelectLanguageViewModel by viewModels<SelectLanguageViewModel>()

    /**
     * Back is handled in two stages. An open search is collapsed first by hiding the keyboard,
     * clearing the text and restoring the icon. Only when the search is already hidden does it
     * count a user action and finish.
     */
    override fun onBackPressed() {
        if (searchEditText.visibility == View.VISIBLE) {
            AndroidUtils.hideKeyboard(this@SelectLanguageActivity)
            // Clearing the text here means the next time the search opens it starts empty.
            searchEditText.setText("")
            searchEditText.visibility = View.GONE
            searchIcon.visibility = View.VISIBLE
        } else {
            // The stored counter goes up by one for each back press that actually leaves this
            // screen.
            prefHelper.userActionCounter = prefHelper.userActionCounter + 1
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.icon_back_press_id -> onBackPressed()
                // The icon toggles the search field. Closing it from here keeps any typed text and
                // leaves the keyboard alone, unlike onBackPressed.
                R.id.search_language_icon -> {
                    if (searchEditText.visibility == View.VISIBLE) {
                        searchEditText.visibility = View.GONE
                        searchIcon.visibility = View.VISIBLE
                    } else {
                        searchEditText.visibility = View.VISIBLE
                        searchEditText.requestFocus()
                        // A failure while showing the keyboard is swallowed, so the icon still
                        // hides and the field stays open and focused.
                        try {
                            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(
                                searchEditText,
                                InputMethodManager.SHOW_FORCED
                            )
                        } catch (e: Exception) {
                        }
                        searchIcon.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_language)

        // The flags are read only when the intent carries extras, and each defaults to false. A
        // bare launch therefore takes the list-adapter path with isFromLanguage false.
        intent.extras?.let { extras ->
            isFromChatFragment = intent.getBooleanExtra("isFromChatFragment", false)
            isLeftLanguage = intent.getBooleanExtra("isLeftLanguage", false)
            isFromLanguage = intent.getBooleanExtra("isFromLanguage", false)
        }

        recyclerView = findViewById(R.id.select_country_recycler_view)
        searchEditText = findViewById(R.id.search_country_et_id)
        searchIcon = findViewById(R.id.search_language_icon)

        findViewById<ImageView>(R.id.icon_back_press_id).setOnClickListener(this)
        searchIcon.setOnClickListener(this)

        // Only the adapter on the chosen branch gets initialized. Reading the other lateinit
        // adapter would throw UninitializedPropertyAccessException.
        recyclerView.adapter =
            if (isFromChatFragment) {
                countryAdapter = FilterableCountryAdapter(this,isLeftLanguage)
                countryAdapter
            } else {
                languageAdapter = LanguageListAdapter(this@SelectLanguageActivity, isFromLanguage)
                languageAdapter
            }
        // The chosen adapter is mirrored into its public nullable field, while the other field
        // stays null.
        if (isFromChatFragment) selectCountryChatAdapter = countryAdapter else selectCountryAdapter = languageAdapter
        // Observe the LiveData
        viewModel.languageLiveData.observe(this, LanguageObserver(this))
        searchEditText.addTextChangedListener(LanguageSearchWatcher(this))
    }

    /**
     * A private extension alias that exposes the view model's countryList under a clearer name.
     */
    private val SelectLanguageViewModel.languageLiveData get() = countryList

    companion object {
        const val INITIAL_MODE = 0
    }
}
