package callbacks;

import ads.AdCompletionListener;

import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

/**
 * Translates the text once the ad step before it has ended. A shown ad resets the user action
 * counter to 0; the text is translated either way.
 */
public final class TranslateAdCallback implements AdCompletionListener {
    public final HomeFragment fragment;
    public final String text;

    public TranslateAdCallback(HomeFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onComplete(boolean adShown) {
        if (adShown) {
            fragment.appPreferences.setUserActionCounter(0);
        }
        fragment.translateText(text);
    }
}
