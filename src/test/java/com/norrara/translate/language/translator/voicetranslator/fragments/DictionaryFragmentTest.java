/*
 * Drives the dictionary tab of MainActivity under Robolectric against a local DictionaryServer.
 * Each test resets the preference statics, starts the server and passes its address through a
 * system property, then builds the activity, switches the bottom navigation to the dictionary and
 * takes the DictionaryFragment on screen. The helpers choose and lookUp work on the fragment's own
 * views and then run the main looper, since answers reach the views through it. The tests then
 * check the hint, stored preferences, result text and toasts, and the server is stopped and the
 * property cleared after each one.
 */
package com.norrara.translate.language.translator.voicetranslator.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.translate.AppPreferences;
import standin.DictionaryServer;

@RunWith(RobolectricTestRunner.class)
public class DictionaryFragmentTest {
    /**
     * Set to the server's base URL before the activity is built and cleared afterwards, so each
     * test points at the server it has just started.
     */
    private static final String URL = "voicetranslator.dictionary.url";
    private final DictionaryServer server = new DictionaryServer();
    private MainActivity main;
    private DictionaryFragment dictionary;

    @Before
    public void openTheDictionaryTab() throws Exception {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
        // The server is started with 0 and its address is read back from baseUrl rather than built
        // from a fixed port.
        server.start(0);
        System.setProperty(URL, server.baseUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.dictionary_nav_id);
        // Runs the navigation change so the dictionary fragment exists and is the primary
        // navigation fragment before it is looked up.
        shadowOf(getMainLooper()).idle();
        dictionary = (DictionaryFragment) main.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void stopTheServer() {
        System.clearProperty(URL);
        server.stop();
    }

    private void choose(int position) {
        dictionary.languageSpinner.setSelection(position);
        // The spinner hands over its selection through the main looper, so the looper is run with
        // its clock moved 100 ms on before the hint or preferences are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Types the word, taps search and waits for the result to be shown. */
    private void lookUp(String word) throws InterruptedException {
        // Hiding the result first lets the loop below tell a new result from one left by an
        // earlier lookup.
        dictionary.resultLayout.setVisibility(View.GONE);
        dictionary.searchEditText.setText(word);
        dictionary.searchIcon.performClick();
        // Polls up to 1000 times at 10 ms, about ten seconds, running the main looper on each pass
        // so the request's answer reaches the views. When no result is shown, as for an unknown
        // word, the loop runs its full length and only the loading state below is checked.
        for (int i = 0; i < 1000 && dictionary.resultLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.GONE, dictionary.progressBar.getVisibility());
        assertEquals(View.VISIBLE, dictionary.searchIcon.getVisibility());
    }

    @Test
    public void theChosenLanguageIsStoredAndNamedInTheHint() {
        choose(0);
        assertEquals("Search in Arabic", dictionary.searchEditText.getHint().toString());
        // The defaults, null and -1, make a missing key fail instead of passing as if a value were
        // stored.
        assertEquals("ar", AppPreferences.prefs.getString("setDictionaryLangCode", null));
        assertEquals(0, AppPreferences.prefs.getInt("setDictionaryPrefPos", -1));
        // Position 9 stores pt and names Portuguese, so the hint and the stored code joined give
        // "Search in Portuguese pt".
        choose(9);
        assertEquals("Search in Portuguese pt", dictionary.searchEditText.getHint() + " " + AppPreferences.prefs.getString("setDictionaryLangCode", null));
    }

    @Test
    public void aWordsMeaningShowsInNumberedSections() throws Exception {
        choose(2);
        lookUp("dog");
        String text = dictionary.resultText.getText().toString();
        // The word comes back upper-cased, dog as DOG, and the sections are numbered 1 to 5 with
        // each synonym after a bullet. The spelling Defination is the text the fragment shows.
        assertTrue(text, text.startsWith("1- WORD \n\nDOG\n\n2- Part of Speech  \n\nnoun\n\n3- Defination  \n\n"));
        assertTrue(text, text.contains("\n\n4- Example  \n\n") && text.contains("\n\n5- Synonyms  \n\n\u2022  "));
        assertEquals(View.VISIBLE, dictionary.resultLayout.getVisibility());
        lookUp("ice cream"); // a space goes into the path encoded
        assertTrue(dictionary.resultText.getText().toString().startsWith("1- WORD \n\nICE CREAM\n\n"));
    }

    @Test
    public void anEmptyFieldAsksForAWord() {
        // A field holding only spaces counts as empty, so the text is trimmed before the check and
        // no request is made.
        dictionary.searchEditText.setText("  ");
        dictionary.searchIcon.performClick();
        assertEquals(main.getString(R.string.no_word_found), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dictionary.searchIcon.getVisibility());
    }

    @Test
    public void offlineTheLookupShowsTheInternetError() {
        // With no active network info the connectivity check fails before any request is made.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        dictionary.searchEditText.setText("dog");
        dictionary.searchIcon.performClick();
        assertEquals(main.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dictionary.searchIcon.getVisibility());
    }

    @Test
    public void anUnknownWordOrAFailedRequestEndsLoadingWithTheMessages() throws Exception {
        choose(2);
        lookUp("qzxwv");
        // showedToast looks at every toast shown so far, so the server's Not Found text still
        // matches although the no-meaning message came after it.
        assertTrue(ShadowToast.showedToast("Not Found"));
        assertEquals(main.getString(R.string.no_meaning_found), ShadowToast.getTextOfLatestToast());
        // The property still names the stopped server, so the next request cannot connect.
        server.stop();
        lookUp("dog");
        // Two toasts from the unknown word plus two from the failed request make 4.
        assertEquals(4, ShadowToast.shownToastCount()); // the request's error, then no meaning
        assertEquals(main.getString(R.string.no_meaning_found), ShadowToast.getTextOfLatestToast());
        server.start(0); // for stopTheServer
    }
}
