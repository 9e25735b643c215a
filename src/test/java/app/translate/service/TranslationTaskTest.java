/*
 * Runs TranslationTask against a local TranslationServer and records the listener callbacks in
 * events as strings. Each success-path callback is tagged with whether it ran on the main looper.
 * Each test points the URL system property at the server's baseUrl before translating, and
 * tearDown clears the property so it does not leak into later tests. translate() starts the task
 * and pumps the main looper until two events arrive: the start callback plus either a result or an
 * error.
 */
package app.translate.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslationTaskTest {
    private static final String URL = "voicetranslator.translate.url";
    private final TranslationServer server = new TranslationServer();
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        System.clearProperty(URL);
    }

    private void translate(String text) throws InterruptedException {
        TranslationTask task = new TranslationTask();
        task.setListener(new TranslationTask.TranslationListener() {
            @Override
            public void onStarted() {
                events.add("started" + onMain());
            }

            @Override
            public void onCompleted(String result) {
                events.add(result + onMain());
            }

            @Override
            public void onError(Exception lastError) {
                // Errors are recorded without a thread tag, as 'error ' followed by the message,
                // which the unreachable test checks by prefix.
                events.add("error " + lastError.getMessage());
            }
        });
        task.execute(text, "en", "es");
        // This allows up to 1000 rounds of 10 ms, about 10 seconds. If fewer than two events
        // arrive, it simply returns and the test's assertions fail.
        for (int i = 0; i < 1000 && events.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Compares the calling thread's looper with the main one so each callback's thread shows in
     * the recorded text.
     */
    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? " (main)" : " (worker)";
    }

    @Test
    public void translatesASentenceThroughTheServerOnTheMainThread() throws Exception {
        server.start(0);
        System.setProperty(URL, server.baseUrl());
        try {
            translate("Hello my friend. The cat is very big!");
        } finally {
            server.stop();
        }
        assertEquals(List.of("started (main)", "Hola mi amigo. El gato es muy grande! (main)"), events);
    }

    @Test
    public void unreachableServerReportsError() throws Exception {
        // With the server stopped before its baseUrl is used, the request to that address fails
        // and onError fires after onStarted.
        server.start(0);
        server.stop();
        System.setProperty(URL, server.baseUrl());
        translate("Hello");
        assertEquals("started (main)", events.get(0));
        // Only the prefix is checked. The event itself is the assertion message, so a failure
        // shows what actually arrived.
        assertTrue(events.get(1), events.get(1).startsWith("error translate error"));
    }
}
