package app.injection;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyOCRActivity;

/**
 * The object generatedComponent() returns must implement this; HiltOcrInjector casts to it.
 */
public interface OcrInjector {
  void injectOcr(MyOCRActivity myOCRActivity);
}
