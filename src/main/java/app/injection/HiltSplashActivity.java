/*
 * Base class for SplashActivity that hooks HiltSplashInjector into the context-available callbacks
 * and creates its ActivityComponentManager on the first generatedComponent() call, guarded by
 * componentLock.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public boolean injected = false;
  public final Object componentLock = new Object();
  /**
   * Stays null until generatedComponent() first runs; the volatile write lets later unlocked reads
   * see the finished manager.
   */
  public volatile ActivityComponentManager componentManager;

  public HiltSplashActivity() {
    addOnContextAvailableListener(new HiltSplashInjector(this));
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
