package app.injection;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;

/**
 * Casts its activity to SelectLanguageActivity, so no other subclass works.
 */
public class HiltLanguageInjector implements b.b_2 {
  public final HiltLanguageActivity activity;

  public HiltLanguageInjector(HiltLanguageActivity activity) {
    this.activity = activity;
  }

  @Override // b.b_2
  public void a(Context context) {
    HiltLanguageActivity activity = this.activity;
    // The flag is set first, so a second call or a retry does nothing.
    if (!activity.injected) {
      activity.injected = true;

      ((LanguageInjector) activity.q()).injectLanguage(
          (SelectLanguageActivity) activity);
    }
  }
}
