package app.injection;

import androidx.lifecycle.m0_2;

/**
 * Only SplashActivity may extend this, because HiltSplashInjector casts to it.
 */
public abstract class HiltSplashActivity extends e.h_2 implements e9.b_2 {
  public boolean injected = false;
  public final Object componentLock = new Object();
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public HiltSplashActivity() {
    M(new HiltSplashInjector(this));
  }

  @Override
  public final Object q() {
    // The manager is created lazily, only once, under componentLock; volatile guards the unlocked
    // read.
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
