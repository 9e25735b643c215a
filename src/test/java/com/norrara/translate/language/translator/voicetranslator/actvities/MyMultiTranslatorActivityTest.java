/*
 * Drives MyMultiTranslatorActivity, which translates one text into several chosen languages,
 * against a local TranslationServer whose baseUrl is set in the URL property before each test and
 * cleared after. open() starts the screen with a translateText extra and fills the language table.
 * choose() marks languages selected in the database and waits for the chips to appear. translate()
 * clicks the button and collects the results by language code. Other tests cover the language
 * chooser, the blank, offline and no-language messages, a result's icons, voice input and the
 * source-language picker.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities;

import static android.os.Looper.getMainLooper;
import static com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivityTest.row;
import static com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivityTest.text;
import static com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivityTest.waitFor;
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
import androidx.recyclerview.widget.RecyclerView;

import com.norrara.translate.language.translator.voicetranslator.R;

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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import app.roomdb.CountryDao;
import app.roomdb.CountryRepository;
import app.roomdb.FavoriteTable;
import app.roomdb.SelectedCountryTable;
import app.translate.AppPreferences;
import app.translate.PopulateDbCoroutineKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import models.HistoryItem;
import standin.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class MyMultiTranslatorActivityTest {
    private static final String URL = "voicetranslator.translate.url";
    private final TranslationServer server = new TranslationServer();
    private MyMultiTranslatorActivity multi;

    @Before
    public void startTheServer() throws Exception {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
        server.start(0);
        System.setProperty(URL, server.baseUrl());
    }

    @After
    public void stopTheServer() {
        // The server is stopped and the property cleared after each test, so a later test never
        // reaches this server's address.
        server.stop();
        System.clearProperty(URL);
    }

    /** Opens the screen as the translate tab does, over the language table the splash fills. */
    private void open(String text) throws Exception {
        Intent intent = new Intent().putExtra("translateText", text);
        multi = Robolectric.buildActivity(MyMultiTranslatorActivity.class, intent).setup().get();
        // Filling blocks on Dispatchers.IO until done and goes through the screen's own
        // repository, so the rows land in the database that screen reads.
        populate(multi.dbRepo);
    }

    private static void populate(CountryRepository repo) throws Exception {
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> PopulateDbCoroutineKt.checkAndPopulateDb(repo, c));
    }

    /**
     * Copies each emitted list into seen, replacing the previous one, until the predicate holds or
     * waitFor gives up. It returns whatever was last seen, possibly empty, so a caller that
     * indexes into it fails with IndexOutOfBoundsException on timeout.
     */
    private static <T> List<T> await(LiveData<List<T>> live, Predicate<List<T>> done) throws InterruptedException {
        List<T> seen = new ArrayList<>();
        Observer<List<T>> observer = list -> { seen.clear(); seen.addAll(list); };
        live.observeForever(observer);
        waitFor(() -> done.test(seen));
        live.removeObserver(observer);
        return seen;
    }

    /** Marks these target languages chosen in the database, as the chooser stores them. */
    private void choose(String... codes) throws Exception {
        CountryDao dao = multi.dbRepo.dao;
        // Waiting for more than 100 languages makes sure the table is filled before scanning. Each
        // row whose code is in codes is then marked selected with a blocking call.
        for (SelectedCountryTable row : await(dao.observeCountries(), list -> list.size() > 100)) {
            if (List.of(codes).contains(row.langCode)) {
                BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> dao.updateCountrySelection(row.id, true, c));
            }
        }
        // The chips adapter must end with exactly as many items as codes given. A code missing
        // from the table leaves the wait to time out.
        waitFor(() -> multi.countryAddAdapter.getItemCount() == codes.length);
    }

    private void click(int id) {
        multi.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private Map<String, String> translate() throws InterruptedException {
        click(R.id.translate_btn_id);
        // The wait ends when there is one result per selected country. Results are keyed by
        // langCode, so two results with the same code would keep only the last.
        waitFor(() -> multi.multiTranslationAdapter.getItemCount() == multi.selectedCountries.size());
        Map<String, String> results = new HashMap<>();
        for (HistoryItem item : multi.multiTranslationAdapter.getTranslatedList()) {
            results.put(item.langCode, item.toTranslate);
        }
        return results;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensWithTheTranslateTabsText() throws Exception {
        open("Hello");
        assertEquals("Hello", multi.inputEditText.getText().toString());
        assertEquals(View.VISIBLE, multi.clearUpperTextIcon.getVisibility());
        assertEquals(multi.prefHelper.getFromLanguageName(), multi.fromLangTextView.getText().toString());
    }

    @Test
    public void aTapTicksOrUnticksALanguageStoredInTheDatabaseAndDoneReturns() throws Exception {
        open("Hello");
        click(R.id.add_more_languages_id);
        Intent asked = shadowOf(multi).getNextStartedActivity();
        SelectMultiTransLanguagesActivity chooser = Robolectric.buildActivity(SelectMultiTransLanguagesActivity.class, asked).setup().get();
        RecyclerView list = chooser.findViewById(R.id.select_country_recycler_view);
        waitFor(() -> chooser.languageAdapter.getItemCount() > 100);
        // Finds French's index by scanning the adapter's list. Without an 'fr' entry the scan runs
        // past the end and throws IndexOutOfBoundsException.
        int french = 0;
        while (!chooser.languageAdapter.countryList.get(french).langCode.equals("fr")) french++;
        int at = french;

        // A tap stores the selection in the database and shows the check icon on that row. A
        // second tap clears the selection.
        row(list, at).findViewById(R.id.r_layout_id).performClick();
        assertEquals("fr", await(chooser.dbRepo.dao.observeSelectedCountries(), l -> l.size() == 1).get(0).langCode);
        assertEquals(View.VISIBLE, row(list, at).findViewById(R.id.icon_check).getVisibility());
        row(list, at).findViewById(R.id.r_layout_id).performClick();
        assertTrue(await(chooser.dbRepo.dao.observeSelectedCountries(), List::isEmpty).isEmpty());

        // The done text finishes the chooser.
        chooser.findViewById(R.id.ok_select_txt_id).performClick();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void chosenLanguagesShowAsChipsWithTheirCountAndOneIsRemoved() throws Exception {
        open("Hello");
        choose("es", "fr");
        // The selected count is shown in brackets.
        assertEquals("(2)", multi.totalSelectedLanguagesText.getText().toString());
        // The first chip's name is read before cancelling it, so the one selection left can be
        // shown to be the other language.
        String removed = text(row(multi.countryAddRecyclerView, 0), R.id.country_name_txt);
        row(multi.countryAddRecyclerView, 0).findViewById(R.id.img_cancel_id).performClick();
        waitFor(() -> multi.totalSelectedLanguagesText.getText().toString().equals("(1)"));
        assertEquals("(1)", multi.totalSelectedLanguagesText.getText().toString());
        SelectedCountryTable left = await(multi.dbRepo.dao.observeSelectedCountries(), l -> l.size() == 1).get(0);
        assertTrue(left.isChecked && !left.langName.equals(removed));
    }

    @Test
    public void theTextIsTranslatedIntoEveryChosenLanguage() throws Exception {
        open("Hello my friend");
        choose("es", "fr", "de");
        Map<String, String> results = translate();
        // Each chosen code maps to the server's reply in that language. Comparing maps makes the
        // order of results irrelevant.
        assertEquals(Map.of("es", "Hola mi amigo", "fr", "Bonjour mon ami", "de", "Hallo mein Freund"), results);
        View first = row(multi.translatedRecyclerView, 0);
        HistoryItem item = multi.multiTranslationAdapter.getTranslatedList().get(0);
        assertEquals(item.countryName, text(first, R.id.country_name_txt));
        assertEquals(item.toTranslate, text(first, R.id.translated_text_id));
        // The translate button stays visible after results arrive.
        assertEquals(View.VISIBLE, multi.translateButton.getVisibility());
    }

    @Test
    public void blankTextOfflineAndNoLanguageChosenAreTold() throws Exception {
        // The messages show the order of the checks. Blank text is checked first, and the network
        // is checked before the chosen languages: the third click, still with no language chosen,
        // gives the internet error rather than the select-country one.
        open("");
        click(R.id.translate_btn_id);
        assertEquals(multi.getString(R.string.type_some_Text), toast());
        multi.inputEditText.setText("Hello");
        click(R.id.translate_btn_id);
        assertEquals(multi.getString(R.string.select_country), toast());
        // Clearing the active network info makes the screen see no connection.
        shadowOf((ConnectivityManager) multi.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.translate_btn_id);
        assertEquals(multi.getString(R.string.internet_error), toast());
        assertEquals(0, multi.multiTranslationAdapter.getItemCount());
    }

    @Test
    public void aResultIsFavouritedCopiedSharedAndSpoken() throws Exception {
        open("Thanks");
        choose("es");
        assertEquals("Gracias", translate().get("es"));
        View result = row(multi.translatedRecyclerView, 0);

        result.findViewById(R.id.add_to_fvrt_translated_text_id).performClick();
        assertEquals(multi.getString(R.string.addedhistory), toast());
        FavoriteTable saved = await(multi.dbRepo.dao.observeFavorites(), l -> !l.isEmpty()).get(0);
        // Joining the fields into one string lets a single assertion cover the source text, the
        // translation and the Spanish flag resource.
        assertEquals("Thanks Gracias " + R.drawable.flag_es_es, saved.fromTranslate + " " + saved.toTranslate + " " + saved.toCountryFlag);

        result.findViewById(R.id.copy_text_icon_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) multi.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Gracias", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        result.findViewById(R.id.share_text_icon_id).performClick();
        Intent chooser = shadowOf(multi).getNextStartedActivity();
        // Sharing starts a chooser, and the shared text sits in the Intent wrapped in the
        // chooser's EXTRA_INTENT.
        assertEquals("Gracias", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Spanish is marked available before speaking and the init callback is fired by hand; only
        // after both is the translation spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("es"));
        result.findViewById(R.id.speak_translated_text_icon_id).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals("Gracias", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void aSpokenSentenceFillsTheTextAndIsTranslated() throws Exception {
        open("");
        choose("es");
        click(R.id.voice_translate_icon_id);
        ShadowActivity.IntentForResult asked = shadowOf(multi).getNextStartedActivityForResult();
        // The recognizer is asked to listen in the source language's code.
        assertEquals(multi.prefHelper.getFromLangCode(), asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Of two hypotheses, the first fills the text box and is translated straight away, with no
        // click of translate.
        ArrayList<String> heard = new ArrayList<>(List.of("good night", "good light"));
        shadowOf(multi).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        waitFor(() -> multi.multiTranslationAdapter.getItemCount() == 1);
        assertEquals("good night", multi.inputEditText.getText().toString());
        assertEquals("bueno noche", multi.multiTranslationAdapter.getTranslatedList().get(0).toTranslate);
    }

    @Test
    public void theSourceLanguageIsChangedThroughThePicker() throws Exception {
        open("");
        click(R.id.r_layout1);
        ShadowActivity.IntentForResult asked = shadowOf(multi).getNextStartedActivityForResult();
        assertEquals(SelectLanguageActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The picker is told it picks the source language, and the returned fromLangName becomes
        // the source label.
        assertTrue(asked.intent.getBooleanExtra("isFromLanguage", false));
        shadowOf(multi).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("fromLangName", "French"));
        assertEquals("French", multi.fromLangTextView.getText().toString());
    }
}
