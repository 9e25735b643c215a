package app.injection;

import com.norrara.translate.language.translator.voicetranslator.actvities.SelectMultiTransLanguagesActivity;

/**
 * The object generatedComponent() returns must implement this; HiltMultiLanguageInjector casts to it.
 */
public interface MultiLanguageInjector {
  void injectMultiLanguage(SelectMultiTransLanguagesActivity selectMultiTransLanguagesActivity);
}
