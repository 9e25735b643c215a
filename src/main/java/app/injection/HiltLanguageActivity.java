package app.injection;

import androidx.lifecycle.m0_2;

/**
 * Only SelectLanguageActivity may extend this, because HiltLanguageInjector casts to it.
 */
public abstract class HiltLanguageActivity extends e.h_2 implements e9.b_2 {
  public boolean injected = false;
  public final Object componentLock = new Object();
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public HiltLanguageActivity() {
    M(new HiltLanguageInjector(this));
  }

  @Override
  public final Object q() {
    // Built lazily, once, under componentLock; volatile makes the unlocked check see a complete
    // manager.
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
