/*
 * Runs the main translation screen: the user types text, or gets it from a camera argument, picks
 * source and target languages, and translates, hears, copies, shares or saves the result. The
 * translate button checks that the text is not blank and that the network is up, then passes the
 * text to an interstitial ad callback. translateText runs TranslationTask with the language codes
 * from appPreferences, and its listener toggles the loading views, shows the result and stores it
 * as a favourite. All view fields are bound in onViewCreated, so clicks and onResume rely on the
 * view existing. Most actions, plus onStop and onDestroy, halt TranslationSpeaker first.
 */
package com.norrara.translate.language.translator.voicetranslator.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.InterstitialAdManager
import app.fragment.inject.ActivityResultAndClickHandler
import app.fragment.inject.FragmentTextWatcher
import app.fragment.inject.HiltHomeFragmentBase
import app.roomdb.CountryRepository
import app.roomdb.FavoriteTable
import app.translate.AndroidUtils
import app.translate.AppPreferences
import app.translate.TranslationSpeaker
import app.translate.service.TranslationTask
import callbacks.TranslateAdCallback
import com.norrara.translate.language.translator.voicetranslator.R
import dagger.hilt.android.AndroidEntryPoint
import handlers.ErrorRunnable
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : HiltHomeFragmentBase(), View.OnClickListener {

    /**
     * These view references stay uninitialised until onViewCreated binds them, so any code that
     * reads them must run after the view is created.
     */
    lateinit var translatedTextMainLayout: RelativeLayout
    lateinit var etTextToTranslate: EditText
    lateinit var translatedTV: TextView
    lateinit var fromLanguageNameTxt: TextView
    lateinit var toLanguageNameTxt: TextView
    @Inject
    lateinit var dbRepo: CountryRepository
    lateinit var translateBtn: Button
    lateinit var clearUpperTxtIcon: ImageView

    lateinit var translationProgressBar: ProgressBar

    /**
     * Both launchers are registered as property initialisers, during construction, because
     * registerForActivityResult must be called before the fragment is STARTED. Each one passes its
     * result to ActivityResultAndClickHandler with its own integer, 4 and 5.
     */
    val voiceResultLauncher =
        registerForActivityResult(StartActivityForResult(), ActivityResultAndClickHandler(this, 4))
    val languageResultLauncher =
        registerForActivityResult(StartActivityForResult(), ActivityResultAndClickHandler(this, 5))

    @JvmField
    var speechRequestCode = 110

    /** The host activity, under the name this fragment and its handlers use. */
    lateinit var appCompatActivity: AppCompatActivity

    /** The injected preferences, under the name ActivityResultAndClickHandler reads. */
    lateinit var languagePrefs: AppPreferences

    /**
     * requireActivity throws if the fragment is not attached, and the cast fails unless the host
     * is an AppCompatActivity. Both aliases are set here so that handlers created by later clicks
     * can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appCompatActivity = requireActivity() as AppCompatActivity
        languagePrefs = appPreferences
    }

    /**
     * Only the source language name is refreshed on each resume. The target name is written only
     * in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        fromLanguageNameTxt.text = appPreferences.fromLanguageName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        translateBtn = view.findViewById(R.id.translate_btn_id)
        etTextToTranslate = view.findViewById(R.id.edit_text_id)
        translatedTV = view.findViewById(R.id.translated_text_id)
        translationProgressBar = view.findViewById(R.id._translation_progress_id)
        translatedTextMainLayout = view.findViewById(R.id.translated_text_main_layout_id)
        fromLanguageNameTxt = view.findViewById(R.id.from_lang_text_id)
        toLanguageNameTxt = view.findViewById(R.id.to_lang_text_id)
        clearUpperTxtIcon = view.findViewById(R.id.icon_clear_upper_text)


        view.findViewById<View>(R.id.from_home_layout_id).setOnClickListener(this)
        view.findViewById<View>(R.id.to_home_layout_id).setOnClickListener(this)
        view.findViewById<View>(R.id.camera_translate_icon_id).setOnClickListener(this)
        view.findViewById<View>(R.id.voice_translate_icon_id).setOnClickListener(this)
        view.findViewById<View>(R.id.speak_translated_text_icon_id).setOnClickListener(this)
        view.findViewById<View>(R.id.share_text_icon_id).setOnClickListener(this)
        view.findViewById<View>(R.id.copy_text_icon_id).setOnClickListener(this)
        view.findViewById<View>(R.id.multi_translate_text_id).setOnClickListener(this)

        translateBtn.setOnClickListener(this)
        clearUpperTxtIcon.setOnClickListener(this)
        view.findViewById<View>(R.id.add_to_fvrt_icon_id).setOnClickListener(this)

        fromLanguageNameTxt.text = appPreferences.fromLanguageName
        toLanguageNameTxt.text = appPreferences.toLanguageName
        // imeHintLocales exists only from API 24 (N). It asks the keyboard to favour the source
        // language, built from its stored code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            etTextToTranslate.imeHintLocales = LocaleList(Locale(appPreferences.fromLangCode))
        }
        etTextToTranslate.addTextChangedListener(FragmentTextWatcher(this))

        // A missing key makes getString return null, and setText(null) leaves the box empty.
        arguments?.let {
            etTextToTranslate.setText(it.getString("text_from_camera_frag"))
        }
    }
    /**
     * Speech stops before super, while the fragment is still attached.
     */
    override fun onDestroy() {
        TranslationSpeaker.stop()
        super.onDestroy()
    }
    /**
     * Speech also stops here, so playback ends whenever the screen stops, not only when the
     * fragment is destroyed.
     */
    override fun onStop() {
        TranslationSpeaker.stop()
        super.onStop()
    }

    /**
     * One listener serves every clickable view bound in onViewCreated and dispatches on the view
     * id. The language, camera and multi-translate branches give InterstitialAdManager.showAd an
     * ActivityResultAndClickHandler with codes 0 to 3.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.from_home_layout_id -> {
                TranslationSpeaker.stop()
                InterstitialAdManager.getInstance()
                    .showAd(appCompatActivity, ActivityResultAndClickHandler(this, 0), true)

            }

            R.id.to_home_layout_id -> {
                TranslationSpeaker.stop()
                InterstitialAdManager.getInstance()
                    .showAd(appCompatActivity, ActivityResultAndClickHandler(this, 1), true)

            }
            R.id.translate_btn_id -> {
                // The blank check uses the trimmed text, so "   " gets the no-text toast. The text
                // passed on below keeps its surrounding spaces.
                if (TextUtils.isEmpty(etTextToTranslate.text.toString().trim())) {
                    AndroidUtils.showToast(appCompatActivity, getString(R.string.no_text_found))
                    return
                }
                if (AndroidUtils.isImeAcceptingText(appCompatActivity)) {
                    AndroidUtils.hideKeyboard(appCompatActivity)
                }
                TranslationSpeaker.stop()

                val textToTranslate = etTextToTranslate.text.toString()

                // When offline, the button and progress bar are reset to their idle look. When
                // online, the text goes to TranslateAdCallback, with the tag main_trans_btn and
                // the count stored under MainIntConter1122, which is 1 when unset.
                if (!AndroidUtils.isNetworkAvailable(appCompatActivity)) {
                    AndroidUtils.showToast(
                        appCompatActivity,
                        getString(R.string.internet_error)
                    )
                    translateBtn.visibility = View.VISIBLE
                    translationProgressBar.visibility = View.GONE // Ensure progress bar is hidden
                } else {
                    // Network is available, proceed with Ad flow
                    InterstitialAdManager.getInstance()
                        .showAdWithCounter(
                            appCompatActivity,
                            TranslateAdCallback(this, textToTranslate),
                            true,
                            "main_trans_btn",
                            AppPreferences.prefs.getInt("MainIntConter1122", 1)
                        )
                }
            }

            R.id.copy_text_icon_id -> {
                TranslationSpeaker.stop()
                // Copy, share and speak each return early when the translated text is blank, so an
                // empty result is never copied, shared or spoken.
                if (TextUtils.isEmpty(translatedTV.text.toString().trim())) {
                    return
                }
                AndroidUtils.copyToClipboard(appCompatActivity, translatedTV.text.toString())
            }

            R.id.voice_translate_icon_id -> {
                TranslationSpeaker.stop()
                // The action counter rises before the launch, so it still counts when no
                // recogniser is found.
                appPreferences.userActionCounter = appPreferences.userActionCounter + 1
                speechRequestCode = 114
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // Recognition uses the source language code, the same one that feeds the
                    // keyboard hint.
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, appPreferences.fromLangCode)
                    putExtra(RecognizerIntent.EXTRA_PROMPT, "Detecting Voice")
                }
                // launch throws ActivityNotFoundException when no installed app handles
                // ACTION_RECOGNIZE_SPEECH. The user then sees the language-not-supported toast.
                try {
                    voiceResultLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    AndroidUtils.showToast(
                        appCompatActivity, getString(
                            R.string.language_not_supported
                        )
                    )
                }
            }
            R.id.share_text_icon_id -> {
                TranslationSpeaker.stop()
                if (TextUtils.isEmpty(translatedTV.text.toString().trim())) {
                    return
                }
                AndroidUtils.shareText(appCompatActivity, translatedTV.text.toString())
                // Sharing adds to the action counter only after shareText is called. Copying does
                // not count.
                appPreferences.userActionCounter = appPreferences.userActionCounter + 1
            }
            // Here the ad is requested before speech is stopped, the reverse of the other ad
            // branches.
            R.id.camera_translate_icon_id -> {
                InterstitialAdManager.getInstance()
                    .showAd(appCompatActivity, ActivityResultAndClickHandler(this, 3), true)

                TranslationSpeaker.stop()
            }
            R.id.speak_translated_text_icon_id -> {
                TranslationSpeaker.stop()
                if (TextUtils.isEmpty(translatedTV.text.toString().trim())) {
                    return
                }
                // The result is spoken with the target language code.
                TranslationSpeaker.speak(appCompatActivity, translatedTV.text.toString(), appPreferences.toLangCode)
            }

            R.id.multi_translate_text_id -> {
                TranslationSpeaker.stop()
                InterstitialAdManager.getInstance()
                    .showAd(appCompatActivity, ActivityResultAndClickHandler(this, 2), true)
            }

            R.id.icon_clear_upper_text -> {
                // Whitespace-only input such as "  " counts as empty, so it is left in the box and
                // not cleared.
                if (TextUtils.isEmpty(etTextToTranslate.text.toString().trim())) {
                    return
                }
                etTextToTranslate.setText("")
            }

            R.id.add_to_fvrt_icon_id -> {
                val translatedText = translatedTV.text.toString().trim()
                if (translatedText.isEmpty()) {
                    return
                }

                // The flags and source text are read inside the coroutine, which is tied to the
                // view lifecycle and cancelled if the view is destroyed. The toast below appears
                // as soon as launch returns, before the insert finishes.
                viewLifecycleOwner.lifecycleScope.launch {
                    val fromFlag = appPreferences.fromLangFlag
                    // The target flag is read straight from the preference key, and it falls back
                    // to flag_es_es when the key is unset.
                    val toFlag = AppPreferences.prefs.getInt("setToLangFlag12", R.drawable.flag_es_es)
                    val sourceText = etTextToTranslate.text.toString().trim()

                    val newFavorite = FavoriteTranslation(
                        sourceFlag = fromFlag,
                        targetFlag = toFlag,
                        sourceText = sourceText,
                        translatedText = translatedTV.text.toString().trim()
                    )
                    dbRepo.insertFavorite(newFavorite)
                }
                AndroidUtils.showToast(appCompatActivity, getString(R.string.added_to_fvrt))
            }

        }
    }

    /**
     * Repeats the network check and runs TranslationTask. The listener callbacks then drive
     * setLoadingState and the result view.
     */
    fun translateText(text: String) {
        TranslationSpeaker.stop()

        if (!AndroidUtils.isNetworkAvailable(appCompatActivity)) {
            AndroidUtils.showToast(
                appCompatActivity,
                getString(R.string.internet_error)
            )
            translateBtn.visibility = View.VISIBLE
            translationProgressBar.visibility = View.GONE // Ensure progress bar is hidden
        } else {
            val translateTask = TranslationTask()
            translateTask.setListener(object : TranslationTask.TranslationListener {

                // onStarted switches to the loading look: the result area is hidden and the
                // progress bar shown.
                override fun onStarted() = setLoadingState(true)

                // Each completed translation is shown first. A blank result stops there, and a
                // non-blank one is saved to the favourites table with the same fields the
                // favourite button uses.
                override fun onCompleted(result: String) {
                    try {
                    setLoadingState(false)
                    translatedTV.text = result

                    if (TextUtils.isEmpty(translatedTV.text.toString().trim())) {
                        return
                    }

                    viewLifecycleOwner.lifecycleScope.launch {
                        val fromFlag = appPreferences.fromLangFlag
                        val toFlag = AppPreferences.prefs.getInt("setToLangFlag12", R.drawable.flag_es_es)
                        val sourceText = etTextToTranslate.text.toString().trim()
                        val translatedText = translatedTV.text.toString().trim()

                        val newFavorite = FavoriteTranslation(
                            sourceFlag = fromFlag,
                            targetFlag = toFlag,
                            sourceText = sourceText,
                            translatedText = translatedText
                        )
                        dbRepo.insertFavorite(newFavorite)
                    }
                    } catch (e: Exception) {
                        // Failures while showing or saving the result are ignored
                    }
                }

                // The error is posted to the UI thread through ErrorRunnable, which gets this
                // fragment and the exception.
                override fun onError(lastError: Exception) {
                    appCompatActivity.runOnUiThread(ErrorRunnable(this@HomeFragment, lastError))
                }
            })
            // The arguments are passed in the order text, source code, target code.
            translateTask.execute(text, appPreferences.fromLangCode, appPreferences.toLangCode)
        }
    }


    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.home_fragment, container, false)
    }

    /** A new favourites row (id 0: the database gives it one) for a source text and its translation. */
    private fun FavoriteTranslation(sourceFlag: Int, targetFlag: Int, sourceText: String, translatedText: String) =
        FavoriteTable(sourceFlag, targetFlag, sourceText, translatedText, 0)

    /**
     * The button becomes INVISIBLE rather than GONE, so it keeps its space and the layout does not
     * shift while the progress bar shows.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            translatedTextMainLayout.visibility = View.GONE
            translationProgressBar.visibility = View.VISIBLE
            translateBtn.visibility = View.INVISIBLE
        } else {
            translatedTextMainLayout.visibility = View.VISIBLE
            translateBtn.visibility = View.VISIBLE
            translationProgressBar.visibility = View.GONE
        }
    }
}
