package app.injection;

import androidx.lifecycle.m0_2;

/**
 * Only SelectMultiTransLanguagesActivity may extend this, because HiltMultiLanguageInjector casts
 * to it.
 */
public abstract class HiltMultiLanguageActivity extends e.h_2 implements e9.b_2 {
  public boolean injected = false;
  public final Object componentLock = new Object();
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public HiltMultiLanguageActivity() {
    M(new HiltMultiLanguageInjector(this));
  }

  @Override
  public final Object q() {
    // One manager per activity: the lock stops a double build, and volatile publishes it safely.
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
