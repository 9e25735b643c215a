package callbacks;

import app.fragment.inject.DictionaryCallback;
import app.translate.AndroidUtils;

import com.norrara.translate.language.translator.voicetranslator.fragments.DictionaryFragment;

/**
 * Run on the UI thread when a dictionary lookup fails: ends the loading state and shows the error.
 */
public final class LookupErrorRunnable implements Runnable {
    public final DictionaryCallback callback;
    public final Exception error;

    public LookupErrorRunnable(DictionaryCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        DictionaryFragment.setLoading(callback.fragment, false);
        AndroidUtils.showToast(callback.fragment.activity, String.valueOf(error.getMessage()));
    }
}
