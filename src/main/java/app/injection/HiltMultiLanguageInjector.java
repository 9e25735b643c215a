/*
 * Injects SelectMultiTransLanguagesActivity once, when its context first becomes available. The
 * injected flag is set before generatedComponent() is called, so a second callback is ignored. The
 * component must implement MultiLanguageInjector, or the cast throws ClassCastException.
 */
package app.injection;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.actvities.SelectMultiTransLanguagesActivity;

public class HiltMultiLanguageInjector implements OnContextAvailableListener {
  public final HiltMultiLanguageActivity activity;

  public HiltMultiLanguageInjector(HiltMultiLanguageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltMultiLanguageActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;

      ((MultiLanguageInjector) activity.generatedComponent()).injectMultiLanguage(
          (SelectMultiTransLanguagesActivity) activity);
    }
  }
}
