/*
 * On the first context-available callback, marks the activity injected and has the component, as
 * an OcrInjector, inject it as a MyOCRActivity. Repeat callbacks return at the flag check.
 */
package app.injection;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.norrara.translate.language.translator.voicetranslator.actvities.MyOCRActivity;

public class HiltOcrInjector implements OnContextAvailableListener {
  public final HiltOcrActivity activity;

  public HiltOcrInjector(HiltOcrActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltOcrActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;

      ((OcrInjector) activity.generatedComponent()).injectOcr(
          (MyOCRActivity) activity);
    }
  }
}
