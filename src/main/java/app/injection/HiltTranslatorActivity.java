package app.injection;

import androidx.lifecycle.m0_2;

/**
 * Only MyMultiTranslatorActivity may extend this, because HiltTranslatorInjector casts to it.
 */
public abstract class HiltTranslatorActivity extends e.h_2 implements e9.b_2 {
  public boolean injected = false;
  public final Object componentLock = new Object();
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public HiltTranslatorActivity() {
    M(new HiltTranslatorInjector(this));
  }

  @Override
  public final Object q() {
    // The manager is built once under componentLock; volatile keeps the unlocked check correct.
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
