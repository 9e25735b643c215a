/*
 * Exercises the home tab's translation screen under Robolectric with a local TranslationServer,
 * whose address is set as a system property before MainActivity is built. Helpers click views and
 * run the main looper, wait on the progress bar for an answer, and watch the favourites LiveData
 * of the fragment's DAO. Another helper answers activities started for a result through
 * ShadowActivity, so the fragment's own result handling runs. The tests cover typed, spoken and
 * camera text, the offline and failed-request paths, the language picker, speech output, copying,
 * sharing, clearing and favourites.
 */
package com.norrara.translate.language.translator.voicetranslator.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyMultiTranslatorActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyOCRActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.roomdb.FavoriteTable;
import app.translate.AppPreferences;
import standin.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static final String URL = "voicetranslator.translate.url";
    private final TranslationServer server = new TranslationServer();
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void openTheHomeTab() throws Exception {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
        server.start(0);
        System.setProperty(URL, server.baseUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unlike the dictionary test, no tab switch is needed: the home fragment is the nav host's
        // first child right after setup.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    @After
    public void stopTheServer() {
        server.stop();
        System.clearProperty(URL);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // The looper is run after each click so that work the click posts to the main thread is
        // done before the test checks views or toasts.
        shadowOf(getMainLooper()).idle();
    }

    /** Types the text, taps translate and waits for the stand-in server's answer. */
    private String translate(String text) throws InterruptedException {
        home.etTextToTranslate.setText(text);
        click(R.id.translate_btn_id);
        return awaitTranslation();
    }

    private String awaitTranslation() throws InterruptedException {
        // Waits while the progress bar is visible, for up to 1000 passes of 10 ms. When loading
        // never starts, as for blank or offline text, it returns at once with the current text,
        // which is empty at the start.
        for (int i = 0; i < 1000 && home.translationProgressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return home.translatedTV.getText().toString();
    }

    /** Waits until the favourites table holds a row with this translation. */
    private FavoriteTable favourite(String translation) throws InterruptedException {
        List<FavoriteTable> rows = new ArrayList<>();
        // Rows are stored away from the main thread, so the DAO's LiveData is watched until the
        // row shows up.
        LiveData<List<FavoriteTable>> live = home.dbRepo.dao.observeFavorites();
        Observer<List<FavoriteTable>> observer = list -> { rows.clear(); rows.addAll(list); };
        // observeForever needs no lifecycle owner, and each emission replaces rows with the
        // table's current list.
        live.observeForever(observer);
        // Gives up after 500 passes, about five seconds.
        for (int i = 0; i < 500 && rows.stream().noneMatch(f -> f.toTranslate.equals(translation)); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // The observer is removed so that it gets no further changes after this call returns.
        live.removeObserver(observer);
        // Null when the row never appeared, which makes the caller's field read fail the test.
        return rows.stream().filter(f -> f.toTranslate.equals(translation)).findFirst().orElse(null);
    }

    private ShadowActivity.IntentForResult answer(int id, int resultCode, Intent data) {
        click(id);
        // Takes the intent the click started for a result. receiveResult is given that same
        // intent, so the answer goes back under its request code and reaches the fragment's result
        // handling.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(started.intent, resultCode, data);
        shadowOf(getMainLooper()).idle();
        return started;
    }

    @Test
    public void typedTextIsTranslatedShownAndStoredAsFavourite() throws Exception {
        // The server turns Hello my friend into Hola mi amigo, and the pair is stored as a
        // favourite without any tap on the favourite icon.
        assertEquals("Hola mi amigo", translate("Hello my friend"));
        assertEquals(View.VISIBLE, home.translatedTextMainLayout.getVisibility());
        assertEquals("Hello my friend", favourite("Hola mi amigo").fromTranslate);
    }

    @Test
    public void blankTextIsNotTranslated() throws Exception {
        // Text made only of spaces counts as blank. No loading starts, so the empty text comes
        // back at once, along with the no-text toast.
        assertEquals("", translate("   "));
        assertEquals(main.getString(R.string.no_text_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheInternetError() throws Exception {
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("", translate("Hello"));
        assertEquals(main.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRequestEndsLoadingWithItsError() throws Exception {
        // This server is started and stopped at once, which leaves an address with nothing
        // listening, so the request fails.
        TranslationServer gone = new TranslationServer();
        gone.start(0);
        gone.stop();
        System.setProperty(URL, gone.baseUrl());
        assertEquals("", translate("Hello"));
        // The translate button is visible again once the error has ended loading.
        assertEquals(View.VISIBLE, home.translateBtn.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("translate error"));
    }

    @Test
    public void languagePickerResultsUpdateTheLabels() {
        // The picker is answered with RESULT_OK and a fromLangName extra, and the from label takes
        // that name.
        Intent from = answer(R.id.from_home_layout_id, Activity.RESULT_OK, new Intent().putExtra("fromLangName", "French")).intent;
        assertEquals(SelectLanguageActivity.class.getName(), from.getComponent().getClassName());
        // With false as the default, a missing extra fails the check.
        assertTrue(from.getBooleanExtra("isFromLanguage", false));
        assertEquals("French", home.fromLanguageNameTxt.getText().toString());
        answer(R.id.to_home_layout_id, Activity.RESULT_OK, new Intent().putExtra("toLangName", "German"));
        assertEquals("German", home.toLanguageNameTxt.getText().toString());
    }

    @Test
    public void aSpokenSentenceFillsTheTextAndIsTranslated() throws Exception {
        // Two candidates are returned, and only the first, good night, fills the text.
        ArrayList<String> heard = new ArrayList<>(List.of("good night", "good light"));
        Intent asked = answer(R.id.voice_translate_icon_id, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard)).intent;
        // The recognizer is asked for the from-language, en.
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // No translate tap follows, so the spoken result starts the translation by itself; bueno
        // noche is the server's answer.
        assertEquals("bueno noche", awaitTranslation());
        assertEquals("good night", home.etTextToTranslate.getText().toString());
    }

    @Test
    public void withoutASpeechRecognizerTheLanguageIsNotSupported() {
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException, as it would with no speech recognizer. The fragment turns
        // that into the not-supported toast.
        shadowOf(main.getApplication()).checkActivities(true);
        click(R.id.voice_translate_icon_id);
        assertEquals(main.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTranslationIsSpokenCopiedAndShared() {
        home.translatedTV.setText("Hola");
        // Marks Spanish as available to the shadow engine so that choosing it as the speaking
        // language succeeds.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("es"));
        click(R.id.speak_translated_text_icon_id);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals("Hola", shadowOf(tts).getLastSpokenText());
        assertEquals(new Locale("es"), shadowOf(tts).getCurrentLanguage());

        click(R.id.copy_text_icon_id);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(R.id.share_text_icon_id);
        // Sharing goes through a chooser, so the text is read from the Intent wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Hola", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearingTheTextClearsTheTranslation() {
        home.etTextToTranslate.setText("Hello");
        home.translatedTV.setText("Hola");
        click(R.id.icon_clear_upper_text);
        assertEquals("", home.etTextToTranslate.getText().toString());
        assertEquals("", home.translatedTV.getText().toString());
        // INVISIBLE rather than GONE: the icon is hidden once the text is empty.
        assertEquals(View.INVISIBLE, home.clearUpperTxtIcon.getVisibility());
    }

    @Test
    public void theTranslationIsAddedToFavourites() throws Exception {
        home.etTextToTranslate.setText("Thanks");
        home.translatedTV.setText("Gracias");
        click(R.id.add_to_fvrt_icon_id);
        // The toast comes at once, while the row is awaited below because it is stored in the
        // background.
        assertEquals(main.getString(R.string.added_to_fvrt), ShadowToast.getTextOfLatestToast());
        assertEquals("Thanks", favourite("Gracias").fromTranslate);
    }

    @Test
    public void multiTranslationAndTheCameraTextScreenOpen() throws Exception {
        home.etTextToTranslate.setText("Hello");
        click(R.id.multi_translate_text_id);
        // The multi-translator is opened with a plain start, and it carries the typed text as
        // translateText.
        Intent multi = shadowOf(main).getNextStartedActivity();
        assertEquals(MyMultiTranslatorActivity.class.getName(), multi.getComponent().getClassName());
        assertEquals("Hello", multi.getStringExtra("translateText"));

        // The camera screen is answered with result code 0 and the extras code 110 and String, and
        // the text still arrives, so this path goes by those extras.
        Intent ocr = answer(R.id.camera_translate_icon_id, 0, new Intent().putExtra("code", 110).putExtra("String", "Good morning")).intent;
        assertEquals(MyOCRActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals("Good morning", home.etTextToTranslate.getText().toString());
        // As with speech, the recognized text is translated without a tap.
        assertEquals("Bueno mañana", awaitTranslation());
    }
}
