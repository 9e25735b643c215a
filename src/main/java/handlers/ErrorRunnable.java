package handlers;

import app.translate.AndroidUtils;

import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

/**
 * Run on the UI thread when a translation fails: ends the loading state and shows the error.
 */
public final class ErrorRunnable implements Runnable {
    public final HomeFragment fragment;
    public final Exception error;

    public ErrorRunnable(HomeFragment fragment, Exception error) {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run() {
        fragment.setLoadingState(false);
        AndroidUtils.showToast(fragment.appCompatActivity, String.valueOf(error.getMessage()));
    }
}
