/*
 * Base class for MyMultiTranslatorActivity: the constructor registers HiltTranslatorInjector for
 * the context-available event, and generatedComponent() lazily creates one
 * ActivityComponentManager, using double-checked locking on componentLock.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltTranslatorActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public boolean injected = false;
  public final Object componentLock = new Object();
  public volatile ActivityComponentManager componentManager;

  public HiltTranslatorActivity() {
    addOnContextAvailableListener(new HiltTranslatorInjector(this));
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
    // Once the manager exists, every call goes straight here without taking the lock.
    return componentManager.generatedComponent();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
