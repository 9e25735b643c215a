/*
 * Injection base for MyOCRActivity: registering HiltOcrInjector in the constructor defers
 * injection until a context exists, and generatedComponent() makes its ActivityComponentManager
 * only when first asked.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltOcrActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public boolean injected = false;
  public final Object componentLock = new Object();
  public volatile ActivityComponentManager componentManager;

  public HiltOcrActivity() {
    addOnContextAvailableListener(new HiltOcrInjector(this));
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
    // Passes the superclass factory to DefaultViewModelFactories.getActivityFactory and returns
    // the factory it produces for this activity's view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
