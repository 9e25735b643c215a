package app.translate;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.norrara.translate.language.translator.voicetranslator.R;

import java.util.Locale;

/**
 * Speaks translations aloud with Android's TextToSpeech, one engine for the app. stop() runs
 * before each user action and when a screen stops: it silences speech still playing, so it never
 * outlives what the user left.
 */
public final class TranslationSpeaker {
    private static TextToSpeech tts;
    private static Context appContext;
    private static boolean ready;
    private static String pendingText;
    private static String pendingLang;

    private TranslationSpeaker() {
    }

    /**
     * Speaks text in the language of langCode (e.g. "en", "zh-CN"). The first call starts the
     * engine and speaks once it is ready; a language the engine lacks shows language_not_supported.
     */
    public static void speak(Context context, String text, String langCode) {
        pendingText = text;
        pendingLang = langCode;
        Context app = context.getApplicationContext();
        if (tts == null || app != appContext) {
            if (tts != null) {
                tts.shutdown();
            }
            appContext = app;
            ready = false;
            tts = new TextToSpeech(app, status -> {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    speakPending();
                } else {
                    pendingText = null;
                    AndroidUtils.showToast(appContext, appContext.getString(R.string.language_not_supported));
                }
            });
        } else if (ready) {
            speakPending();
        }
    }

    private static void speakPending() {
        if (pendingText == null) {
            return;
        }
        String text = pendingText;
        pendingText = null;
        int result = tts.setLanguage(Locale.forLanguageTag(pendingLang));
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            AndroidUtils.showToast(appContext, appContext.getString(R.string.language_not_supported));
            return;
        }
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "translation");
    }

    /** Stops any speech in progress and drops speech still waiting for the engine. */
    public static void stop() {
        pendingText = null;
        if (tts != null && ready) {
            tts.stop();
        }
    }
}
