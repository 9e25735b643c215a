/*
 * Tests the chat tab of MainActivity against a local TranslationServer whose address is passed
 * through a system property. Each microphone's speech result becomes a bubble on its side, filled
 * with the translation once the server answers. Other tests copy, share and speak a bubble, swap
 * or pick sides, and clear the chat. The answers latch lets a test hold replies to inspect a
 * bubble still waiting; stopTheServer releases it, clears the property and stops the server.
 */
package com.norrara.translate.language.translator.voicetranslator.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;

import com.sun.net.httpserver.HttpExchange;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import app.adapters.ChatAdapter;
import models.ChatMessage;
import app.translate.AppPreferences;
import standin.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    /**
     * Key of the system property that holds the server's base URL; openTheChatTab sets it and
     * stopTheServer clears it.
     */
    private static final String URL = "voicetranslator.translate.url";
    /** Holds the stand-in's answers while a test looks at a bubble still waiting for one. */
    private CountDownLatch answers = new CountDownLatch(0);
    private final TranslationServer server = new TranslationServer() {
        @Override
        protected Reply answer(HttpExchange exchange) {
            try {
                // This runs on the thread answering the request, so waiting holds only the HTTP
                // reply, not the main looper the test drives. An interrupt is re-flagged and the
                // reply is sent anyway.
                answers.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return super.answer(exchange);
        }
    };
    private MainActivity main;
    private ChatFragment chat;

    @Before
    public void openTheChatTab() throws Exception {
        AppPreferences.instance = null; // the statics outlive each test's application
        AppPreferences.prefs = null;
        // Port 0 takes any free port; baseUrl is read after start, so the property names the port
        // actually bound.
        server.start(0);
        System.setProperty(URL, server.baseUrl());
        // MainActivity is built only after the property is set, so anything reading it during
        // creation sees the server.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.chat_nav_id);
        shadowOf(getMainLooper()).idle();
        // Once the tab switch has been idled through, the chat fragment is the nav host's primary
        // navigation fragment.
        chat = (ChatFragment) main.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void stopTheServer() {
        // Counting down first means no reply thread stays parked on the latch after the test.
        answers.countDown();
        System.clearProperty(URL);
        server.stop();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms of looper time plus a 10 ms sleep, about five seconds of real
        // waiting, let the network reply arrive and its callback run. The final 100 ms idle
        // flushes any work that callback posts.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a microphone and answers the speech recogniser with the words. */
    private void say(int mic, String words) {
        main.findViewById(mic).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // The recogniser's answer is a one-element list holding the words, under EXTRA_RESULTS.
        ArrayList<String> results = new ArrayList<>(List.of(words));
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private ChatAdapter.ChatViewHolder bubble(int position) {
        // Returns null when the position has no laid-out holder, so callers rely on the list
        // having shown that bubble.
        return (ChatAdapter.ChatViewHolder) chat.chatRecycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void eachMicAddsABubbleOnItsSideFilledWithTheTranslationIntoTheOtherSide() throws Exception {
        // With a count of 1, the reply waits until the countDown below, so the bubble is seen with
        // its spinner first.
        answers = new CountDownLatch(1);
        say(R.id.ic_left_id, "hello my friend");
        assertEquals(View.VISIBLE, bubble(0).leftLayout.getVisibility());
        assertEquals(View.VISIBLE, bubble(0).leftProgress.getVisibility());
        // The first message hides the empty-chat text and shows MainActivity's clear button.
        assertEquals(View.GONE, chat.noChatText.getVisibility());
        assertEquals(View.VISIBLE, main.clearButton.getVisibility());
        answers.countDown();
        waitFor(() -> !chat.messages.get(0).translatedText.isEmpty());
        // A left bubble shows its words translated into the right side's language, here English
        // into Spanish.
        assertEquals("hola mi amigo", bubble(0).leftBottomText.getText().toString());
        assertEquals(View.GONE, bubble(0).leftProgress.getVisibility());

        say(R.id.ic_right_id, "gracias");
        // Both conditions are needed, since the second message may not exist yet when waiting
        // starts.
        waitFor(() -> chat.messages.size() == 2 && !chat.messages.get(1).translatedText.isEmpty());
        assertEquals(View.VISIBLE, bubble(1).rightLayout.getVisibility());
        assertEquals("gracias", bubble(1).rightTopText.getText().toString());
        assertEquals("thanks", bubble(1).rightBottomText.getText().toString());

        // The first bubble's holder, recycled for a message still waiting for its translation
        chat.messages.add(new ChatMessage("more", "", 0, 0, false));
        // Binding position 2 into the holder used for position 0 checks that a holder showing a
        // finished translation is reset to empty text and a visible spinner.
        chat.chatAdapter.bindViewHolder(bubble(0), 2);
        assertEquals("", bubble(0).leftBottomText.getText().toString());
        assertEquals(View.VISIBLE, bubble(0).leftProgress.getVisibility());
    }

    @Test
    public void aFailedTranslationEndsTheSpinnerAndShowsTheError() throws Exception {
        // With the server stopped the request fails; the message's failed flag is what waitFor
        // watches.
        server.stop();
        say(R.id.ic_right_id, "hola");
        waitFor(() -> chat.messages.get(0).failed);
        assertEquals(View.GONE, bubble(0).rightProgress.getVisibility());
        // The toast text is passed as the assertion message, so a mismatch shows what was actually
        // displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("translate error"));
        server.start(0); // for stopTheServer
    }

    @Test
    public void aBubblesTranslationIsSpokenCopiedAndShared() throws Exception {
        say(R.id.ic_left_id, "thanks friend");
        waitFor(() -> !chat.messages.get(0).translatedText.isEmpty());
        bubble(0).itemView.findViewById(R.id.left_copy_id).performClick();
        // Copy, share and speak all use the translated text, not the spoken words.
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals("gracias amigo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bubble(0).itemView.findViewById(R.id.left_share_id).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the real share intent under EXTRA_INTENT, and the text sits in that
        // intent's EXTRA_TEXT.
        assertEquals("gracias amigo", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Spanish is registered as available before the tap, and onInit is called by hand with
        // SUCCESS so the app's init path runs before the last spoken text is read.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        bubble(0).itemView.findViewById(R.id.left_speak_id).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("gracias amigo", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void eachSidesLanguageIsChosenInThePicker() {
        main.findViewById(R.id.right_lang_layout_id).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SelectLanguageActivity.class.getName(), picker.getComponent().getClassName());
        // The right button opens the picker marked as coming from chat and not for the left side.
        // A result carrying only rightLangName changes the right label, and the left stays
        // English.
        assertTrue(picker.getBooleanExtra("isFromChatFragment", false));
        assertFalse(picker.getBooleanExtra("isLeftLanguage", true));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("rightLangName", "French"));
        shadowOf(getMainLooper()).idle();
        assertEquals("English", chat.leftLangText.getText().toString());
        assertEquals("French", chat.rightLangText.getText().toString());
    }

    @Test
    public void swapExchangesTheTwoSides() {
        // Starting from English on the left and Spanish on the right, one tap exchanges the
        // labels, the codes and the stored flag resource ids.
        main.findViewById(R.id.swap_img_id).performClick();
        assertEquals("Spanish", chat.leftLangText.getText().toString());
        assertEquals("English", chat.rightLangText.getText().toString());
        assertEquals("es", chat.appPreferences.getLeftLangCode());
        assertEquals("en", chat.appPreferences.getRightLangCode());
        assertEquals(R.drawable.flag_es_es, AppPreferences.prefs.getInt("setLeftCountryFlag", 0));
        assertEquals(R.drawable.flag_en_uk, AppPreferences.prefs.getInt("setRightCountryFlag", 0));
    }

    @Test
    public void theMainClearButtonAsksThenEmptiesTheConversation() throws Exception {
        say(R.id.ic_left_id, "hello");
        waitFor(() -> !chat.messages.get(0).translatedText.isEmpty());
        // The clear button first shows a confirmation dialog. Its yes button empties the messages
        // and the adapter, brings back the empty-chat text and hides the button again.
        main.clearButton.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_clear_id).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, chat.chatRecycler.getAdapter().getItemCount());
        assertTrue(chat.messages.isEmpty());
        assertEquals(View.VISIBLE, chat.noChatText.getVisibility());
        assertEquals(View.GONE, main.clearButton.getVisibility());
    }
}
