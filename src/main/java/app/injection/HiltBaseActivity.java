package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity for MyHistoryActivity that injects its dependencies once a context is available.
 *
 * The component manager is created lazily; access to it is synchronized to ensure thread safety.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  /**
   * Set by HiltActivityInjector so that each instance is injected only once.
   */
  public boolean injected = false;
  public final Object componentLock = new Object();
  /**
   * volatile lets the unlocked first check in generatedComponent() see only a fully built manager; the lock makes
   * sure only one is built.
   */
  public volatile ActivityComponentManager componentManager;

  public HiltBaseActivity() {
    addOnContextAvailableListener(new HiltActivityInjector(this));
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
