package app.injection;

import androidx.lifecycle.m0_2;

/**
 * Base activity for MyHistoryActivity that injects its dependencies once a context is available.
 *
 * The component manager is created lazily; access to it is synchronized to ensure thread safety.
 */
public abstract class HiltBaseActivity extends e.h_2 implements e9.b_2 {

  /**
   * Set by HiltActivityInjector so that each instance is injected only once.
   */
  public boolean injected = false;
  public final Object componentLock = new Object();
  /**
   * volatile lets the unlocked first check in q() see only a fully built manager; the lock makes
   * sure only one is built.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public HiltBaseActivity() {
    M(new HiltActivityInjector(this));
  }

  @Override
  public final Object q() {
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
