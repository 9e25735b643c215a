/*
 * On the activity's first context-available callback, sets injected and then asks the generated
 * component, cast to LanguageInjector, to inject the activity cast to SelectLanguageActivity.
 * Later callbacks see the flag and do nothing, and a failed cast throws ClassCastException.
 */
package app.injection;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;

public class HiltLanguageInjector implements OnContextAvailableListener {
  public final HiltLanguageActivity activity;

  public HiltLanguageInjector(HiltLanguageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltLanguageActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;

      ((LanguageInjector) activity.generatedComponent()).injectLanguage(
          (SelectLanguageActivity) activity);
    }
  }
}
