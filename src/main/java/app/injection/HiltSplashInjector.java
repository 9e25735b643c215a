/*
 * Injects SplashActivity a single time: the first context-available callback sets injected and
 * calls injectSplash through the component cast to SplashInjector. Later callbacks skip this, and
 * a wrong activity type throws ClassCastException.
 */
package app.injection;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.actvities.SplashActivity;

public class HiltSplashInjector implements OnContextAvailableListener {
  public final HiltSplashActivity activity;

  public HiltSplashInjector(HiltSplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltSplashActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;

      ((SplashInjector) activity.generatedComponent()).injectSplash(
          (SplashActivity) activity);
    }
  }
}
