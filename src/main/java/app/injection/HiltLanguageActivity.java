/*
 * Base class for SelectLanguageActivity: its constructor registers HiltLanguageInjector so
 * injection runs once a context is available, and generatedComponent() builds the
 * ActivityComponentManager on first use.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltLanguageActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public boolean injected = false;
  public final Object componentLock = new Object();
  /**
   * Created by the first generatedComponent() call; volatile plus the second check inside the lock
   * mean concurrent first calls still build only one manager.
   */
  public volatile ActivityComponentManager componentManager;

  public HiltLanguageActivity() {
    addOnContextAvailableListener(new HiltLanguageInjector(this));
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
    return componentManager.generatedComponent();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
