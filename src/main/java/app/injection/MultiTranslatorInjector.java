package app.injection;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyMultiTranslatorActivity;

/**
 * The object generatedComponent() returns must implement this; HiltTranslatorInjector casts to it.
 */
public interface MultiTranslatorInjector {
  void injectMultiTranslator(MyMultiTranslatorActivity myMultiTranslatorActivity);
}
