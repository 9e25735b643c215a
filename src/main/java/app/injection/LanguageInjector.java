package app.injection;

import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;

/**
 * The object generatedComponent() returns must implement this; HiltLanguageInjector casts to it.
 */
public interface LanguageInjector {
  void injectLanguage(SelectLanguageActivity selectLanguageActivity);
}
