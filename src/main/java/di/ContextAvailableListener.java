/*
 * Injects MainActivity's fields once a context is available; the injected flag on
 * GeneratedActivity makes repeat callbacks do nothing.
 */
package di;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

public class ContextAvailableListener implements OnContextAvailableListener {

    public final GeneratedActivity activity;

    public ContextAvailableListener(GeneratedActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast to MainActivity requires that only a MainActivity registers this listener; the
     * component must implement MainActivityInjector, as ActivityCImpl does.
     */
    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
