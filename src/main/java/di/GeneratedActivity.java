package di;

import androidx.lifecycle.m0_2;

/**
 * Activity base class that creates its component lazily and injects once a context exists.
 */
public abstract class GeneratedActivity extends e.h_2 implements e9.b_2 {
    /**
     * The field is volatile so the lock-free null check in q() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;


    public GeneratedActivity() {
        // Injection runs once a context is available.
        M(new ContextAvailableListener(this));
    }

    @Override
    public final Object q() {
        // Double-checked locking: at most one manager is created even if q() is called from
        // several threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);

                }
            }
        }
        return componentManager.q();
    }

    @Override
    public m0_2.b_2 w() {
        return b9.a_2.a(this, super.w());
    }
}
