package di;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;

/**
 * Registered by GeneratedActivity's constructor and calls injection when a context becomes
 * available.
 */
public class ContextAvailableListener implements b.b_2 {

    public final GeneratedActivity activity;

    public ContextAvailableListener(GeneratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        GeneratedActivity activity = this.activity;
        // The flag makes repeated callbacks inject only once; the cast throws ClassCastException
        // unless the activity is a MainActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.q()).injectMainActivity((MainActivity) activity);
        }
    }
}
