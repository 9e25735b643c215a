/*
 * Base class that SelectMultiTransLanguagesActivity must extend: the constructor adds
 * HiltMultiLanguageInjector as a context-available listener, and the component manager is made
 * only on the first generatedComponent() call.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltMultiLanguageActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public boolean injected = false;
  public final Object componentLock = new Object();
  public volatile ActivityComponentManager componentManager;

  public HiltMultiLanguageActivity() {
    addOnContextAvailableListener(new HiltMultiLanguageInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Calls after the first skip the lock and ask the same manager for its component.
    return componentManager.generatedComponent();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
