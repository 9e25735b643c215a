package di;

import com.norrara.translate.language.translator.voicetranslator.AppClass;

/**
 * Application base class that injects the concrete AppClass before the superclass onCreate runs.
 */
public abstract class GeneratedApplication extends e1.b_2 implements e9.b_2 {
    public boolean injected = false;

    // Supplies the application-wide component.
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public void onCreate() {
        // The flag limits injection to once per application object, even if onCreate runs twice.
        if (!this.injected) {
            this.injected = true;
            ((AppClassInjector) q()).injectAppClass((AppClass) this);
        }
        // Runs after injection, so code reached from the superclass onCreate already sees injected
        // fields.
        super.onCreate();
    }

    @Override
    public final Object q() {
        return componentManager.q();
    }

}
