/*
 * Translates one piece of input text into every target language the user has selected, showing one
 * result row per language. The selected languages arrive from a Room DAO LiveData that onCreate
 * observes through a MultiTranslatorCallback, and selectedCountries is the list that both the
 * translate button and translateText check and iterate. A translate tap is gated by three checks
 * and then routed through an interstitial ad, with the follow-up left to another
 * MultiTranslatorCallback. Speech input goes through speechLauncher. translateText clears the
 * result adapter and then fires one independent WordService request per language, so each listener
 * adds its own row as its response comes back.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SelectedCountryAdapter
import app.adapters.TranslatedAdapter
import app.injection.HiltTranslatorActivity
import app.injection.MultiTranslatorCallback
import app.injection.ClearIconWatcher
import app.roomdb.CountryRepository
import app.roomdb.SelectedCountryTable
import app.roomdb.FavoriteTable
import app.roomdb.RoomDBViewModelFactory
import app.translate.AndroidUtils
import app.translate.AppPreferences
import app.translate.TranslationSpeaker
import app.translate.service.WordListener
import app.translate.service.WordService
import ads.InterstitialAdManager
import ads.NativeAdLoader
import com.norrara.translate.language.translator.voicetranslator.R
import com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDBViewModel
import models.HistoryItem
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyMultiTranslatorActivity : HiltTranslatorActivity(), View.OnClickListener,
    SelectedCountryAdapter.SelectedCountryListener, TranslatedAdapter.TranslatedItemListener {

    var speechRequestCode = 114
    /**
     * Starts empty. While it stays empty, both the translate button branch and translateText
     * refuse to translate and show the select_country toast instead.
     */
    @JvmField var selectedCountries: List<SelectedCountryTable> = mutableListOf()
    lateinit var inputEditText: EditText
    lateinit var progressBar: ProgressBar
    lateinit var translatedRecyclerView: RecyclerView
    lateinit var countryAddRecyclerView: RecyclerView
    lateinit var clearUpperTextIcon: ImageView
    lateinit var addMoreLanguagesIcon: ImageView
    lateinit var fromLangTextView: TextView
    lateinit var totalSelectedLanguagesText: TextView
    lateinit var translateButton: Button

    @Inject
    lateinit var prefHelper: AppPreferences

    @Inject
    lateinit var dbRepo: CountryRepository

    /**
     * The viewModels delegate is lazy, so the factory reads dbRepo only on first access. That
     * first access happens in onCreate after super.onCreate has run.
     */
    val roomViewModel: RoomDBViewModel by viewModels { RoomDBViewModelFactory(dbRepo) }

    lateinit var countryAddAdapter: SelectedCountryAdapter
    lateinit var multiTranslationAdapter: TranslatedAdapter

    /**
     * Both launchers are created as property initializers, so they are registered before the
     * activity starts, which the Activity Result API requires. Each one gets its own
     * MultiTranslatorCallback with a distinct integer argument.
     */
    val countrySelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiTranslatorCallback(this, 3)
    )

    val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiTranslatorCallback(this, 4)
    )

    companion object {
        const val NO_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before any of the findViewById lookups below can return
        // views.
        setContentView(R.layout.activity_multi_transaltor)
        inputEditText = findViewById(R.id.edit_text_id)
        progressBar = findViewById(R.id._translation_progress_id)
        clearUpperTextIcon = findViewById(R.id.icon_clear_upper_text)
        totalSelectedLanguagesText = findViewById(R.id.total_selected_languages_txt_id)
        translatedRecyclerView = findViewById(R.id.translated_text_recycler_view_id)
        countryAddRecyclerView = findViewById(R.id.country_add_recycler_view_id)
        fromLangTextView = findViewById(R.id.from_lang_text_id)
        addMoreLanguagesIcon = findViewById(R.id.add_more_languages_id)
        translateButton = findViewById(R.id.translate_btn_id)
        clearUpperTextIcon.setOnClickListener(this)
        addMoreLanguagesIcon.setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_back_press_id).setOnClickListener(this)
        findViewById<Button>(R.id.translate_btn_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.voice_translate_icon_id).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.r_layout1).setOnClickListener(this)
        fromLangTextView.text = prefHelper.fromLanguageName
        addMoreLanguagesIcon.setAnimation(
            AnimationUtils.loadAnimation(
                this@MyMultiTranslatorActivity,
                R.anim.bounce_animation
            )
        )
        // The native ad loads only when this preference flag is true. When it is false, the
        // container is hidden only if isNativeAdDisappear is set, and otherwise it is left as it
        // is.
        if (prefHelper.prefs.getBoolean("getIsNativeAdShowMultiTrans11", false)) {
            val nativeAdLoader = NativeAdLoader()
            nativeAdLoader.loadNativeAd(
                this,
                findViewById(R.id.native_ad_container_id)
            )
        } else if (prefHelper.isNativeAdDisappear)
            findViewById<FrameLayout>(R.id.native_ad_container_id).visibility = View.GONE
        countryAddAdapter = SelectedCountryAdapter(this)
        countryAddRecyclerView.adapter = countryAddAdapter
        // Observing with the activity as lifecycle owner means updates are delivered only while
        // the screen is started, and the observer is removed on destroy.
        roomViewModel.repository.dao.observeSelectedCountries().observe(this, MultiTranslatorCallback(this, 0))
        multiTranslationAdapter = TranslatedAdapter(this)
        translatedRecyclerView.adapter = multiTranslationAdapter
        // imeHintLocales exists only from API 24. It asks the keyboard to prefer the source
        // language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) inputEditText.imeHintLocales =
            LocaleList(Locale(prefHelper.fromLangCode))
        inputEditText.addTextChangedListener(ClearIconWatcher(this))
        // With no extras the method ends here, so only the prefill step below depends on the
        // launching intent.
        val extras: Bundle = intent.extras ?: return
        val prefillText = extras.getString("translateText")
        // A null or empty translateText extra leaves the input untouched.
        if (prefillText != null && prefillText.isNotEmpty()) inputEditText.setText(prefillText)
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.r_layout1 -> {
                InterstitialAdManager.getInstance().showAd(
                    this,
                    MultiTranslatorCallback(this, 1), true
                )
            }

            R.id.icon_clear_upper_text -> {
                // A blank or whitespace-only input is left alone rather than reset.
                if (TextUtils.isEmpty(inputEditText.text.toString().trim())) return
                inputEditText.setText("")
            }

            R.id.add_more_languages_id -> {
                // userActionCounter is raised on several user actions across this screen,
                // including back presses and voice input.
                prefHelper.userActionCounter = prefHelper.userActionCounter + 1
                startActivity(Intent(this, SelectMultiTransLanguagesActivity::class.java))
            }

            R.id.icon_back_press_id -> onBackPressed()

            R.id.translate_btn_id -> {
                // Holds the first failed check, if any. The checks run in order: blank text, then
                // network, then an empty language list. For example, with text typed and no
                // network, the internet_error toast is shown and the language list is never
                // checked.
                var message: String? = null
                when {
                    TextUtils.isEmpty(inputEditText.text.toString().trim()) -> message =
                        getString(R.string.type_some_Text)

                    else -> {
                        AndroidUtils.hideKeyboard(this)
                        when {
                            !AndroidUtils.isNetworkAvailable(this) -> message =
                                getString(R.string.internet_error)

                            selectedCountries.isEmpty() -> message =
                                getString(R.string.select_country)

                            else -> {
                                // Any speech still playing is stopped before the ad flow starts.
                                // The translation itself is left to the callback handed to the ad
                                // manager.
                                TranslationSpeaker.stop()
                                // The last argument comes from preferences and defaults to 1 when
                                // the key is unset.
                                InterstitialAdManager.getInstance().showAdWithCounter(
                                    this, MultiTranslatorCallback(this, 2), true, "multi_trans_btn",
                                    prefHelper.prefs
                                        .getInt("MutiIntConter1122", 1)
                                )
                            }
                        }
                    }
                }

                if (message != null) {
                    AndroidUtils.showToast(this, message)
                }
            }

            R.id.voice_translate_icon_id -> {
                TranslationSpeaker.stop()
                prefHelper.userActionCounter = prefHelper.userActionCounter + 1
                this.speechRequestCode = 114
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                // The recognizer is asked to listen in the current source language, which is the
                // same code used as the translation source.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, prefHelper.fromLangCode)
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Detecting Voice")
                try {
                    prefHelper.userActionCounter = prefHelper.userActionCounter + 1
                    speechLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    AndroidUtils.showToast(
                        this,
                        getString(R.string.language_not_supported)
                    )
                }
            }
        }
    }

    /**
     * Without network this method returns silently, with no toast. Unlike the button path, it does
     * not check for blank text.
     */
    fun translateText(textToTranslate: String) {
        AndroidUtils.hideKeyboard(this)
        if (AndroidUtils.isNetworkAvailable(this)) {
            if (selectedCountries.isEmpty()) {
                AndroidUtils.showToast(this, getString(R.string.select_country))
                return
            }
            // The progress bar replaces the button until the first response, success or error,
            // arrives.
            progressBar.visibility = View.VISIBLE
            translateButton.visibility = View.INVISIBLE
            prefHelper.userActionCounter = prefHelper.userActionCounter + 1
            // The results of the previous run are cleared first, so rows from two different inputs
            // never mix.
            multiTranslationAdapter.translatedList.clear()
            multiTranslationAdapter.notifyDataSetChanged()
            // One translation request per selected target language
            for (selectedCountry in selectedCountries) {
                val fromLangCode = prefHelper.fromLangCode
                val langCode = selectedCountry.langCode
                // Each listener captures its own selectedCountry, so every row is labeled with the
                // right language even when responses arrive out of order. Rows appear in the order
                // responses arrive, not in selection order.
                val wordListener = object : WordListener {
                    override fun onWordFound(translatedText: String) {
                        multiTranslationAdapter.insertItem(
                            HistoryItem(
                                selectedCountry.langName,
                                selectedCountry.resId,
                                translatedText,
                                textToTranslate,
                                selectedCountry.langCode
                            )
                        )
                        // The first response to arrive hides the progress bar. For example, with
                        // three languages selected, the bar disappears after the first of the
                        // three results while the other two may still be pending.
                        progressBar.visibility = View.GONE
                        translateButton.visibility = View.VISIBLE
                    }

                    override fun onWordError(error: String) {
                        progressBar.visibility = View.GONE
                        translateButton.visibility = View.VISIBLE
                        // Only errors whose message contains "to resolve host" produce a toast.
                        // Any other error just restores the button without telling the user.
                        if (error.contains("to resolve host")) {
                            AndroidUtils.showToast(
                                this@MyMultiTranslatorActivity,
                                getString(R.string.internet_error)
                            )
                            Log.d("TAG", "onError: internet error")
                        }
                    }
                }
                // The requests are started back to back without waiting for one another.
                WordService.translateText(fromLangCode, langCode, textToTranslate, wordListener)
            }
        }
    }


    /**
     * The country id is passed straight through as the repository argument. The standalone
     * IO scope is not tied to the activity, so the update still runs if the screen closes.
     */
    override fun removeAt(countryId: Int) {
        // Only the selection flag changes here, and the adapter is not touched directly. Any
        // change on screen has to come through the observer registered in onCreate.
        CoroutineScope(Dispatchers.IO).launch {
            dbRepo.dao.updateCountrySelection(countryId, false)
        }
    }

    override fun onBackPressed() {
        prefHelper.userActionCounter = prefHelper.userActionCounter + 1
        // Going through the dispatcher rather than super lets any registered back callbacks handle
        // the press first.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onFavoriteClick(favTranslation: FavoriteTable) {
        // Like removeAt, this uses a standalone IO scope, so the insert is not cancelled when the
        // activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            dbRepo.insertFavorite(favTranslation)
        }
    }

    /**
     * Speech stops before super, while the activity is still in its current state.
     */
    override fun onPause() {
        TranslationSpeaker.stop()
        super.onPause()
    }

    override fun onStop() {
        // Speech is stopped again here, after onPause has already stopped it, so playback never
        // outlives a screen that is no longer visible.
        TranslationSpeaker.stop()
        super.onStop()
    }




}
