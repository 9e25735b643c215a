/*
 * Serves as the base for the application class: it creates the application-wide SingletonCImpl and
 * injects AppClass once, before the platform's onCreate work.
 */
package di;

import app.web.ApplicationModule;
import app.web.RoomModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import com.norrara.translate.language.translator.voicetranslator.AppClass;

public abstract class GeneratedApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    // Supplies the application-wide component.
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // Builds fresh ApplicationModule and RoomModule objects and wraps this
                    // application as the context module; the manager requests this once and then
                    // reuses the component.
                    return new SingletonCImpl(new ApplicationModule(), new ApplicationContextModule(GeneratedApplication.this), new RoomModule(), null);
                }
            });

    @Override
    public void onCreate() {
        // The flag limits injection to one run if onCreate is reached again; the cast requires
        // this object to be an AppClass.
        if (!this.injected) {
            this.injected = true;
            ((AppClassInjector) generatedComponent()).injectAppClass((AppClass) this);
        }
        // Injection happens before super.onCreate(), so injected fields are set before
        // Application's own onCreate runs.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

}
