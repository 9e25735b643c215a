/*
 * Performs field injection for MyMultiTranslatorActivity the first time its context becomes
 * available. The injected flag is set before generatedComponent() is called, so any later callback
 * skips injection even if the first attempt threw. The component must implement
 * MultiTranslatorInjector.
 */
package app.injection;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyMultiTranslatorActivity;

/**
 * Only MyMultiTranslatorActivity may use this, since onContextAvailable(Context) casts to it.
 */
public class HiltTranslatorInjector implements OnContextAvailableListener {
  public final HiltTranslatorActivity activity;

  public HiltTranslatorInjector(HiltTranslatorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltTranslatorActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;

      ((MultiTranslatorInjector) activity.generatedComponent()).injectMultiTranslator(
          (MyMultiTranslatorActivity) activity);
    }
  }
}
