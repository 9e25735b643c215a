package app.injection;

import androidx.lifecycle.m0_2;

/**
 * Only MyOCRActivity may extend this, because HiltOcrInjector casts to it.
 */
public abstract class HiltOcrActivity extends e.h_2 implements e9.b_2 {
  public boolean injected = false;
  public final Object componentLock = new Object();
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public HiltOcrActivity() {
    M(new HiltOcrInjector(this));
  }

  @Override
  public final Object q() {
    // Double-checked locking: at most one manager per activity, published through the volatile
    // field.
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
