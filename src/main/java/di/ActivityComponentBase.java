package di;

import app.injection.HistoryInjector;
import app.injection.LanguageInjector;
import app.injection.MultiLanguageInjector;
import app.injection.MultiTranslatorInjector;
import app.injection.OcrInjector;
import app.injection.SplashInjector;

/**
 * ActivityCImpl extends this, so each listed injector interface is fulfilled by one activity
 * component.
 */
public abstract class ActivityComponentBase implements MainActivityInjector, HistoryInjector, MultiTranslatorInjector, OcrInjector, LanguageInjector, MultiLanguageInjector, SplashInjector,
        b9.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, e9.a_2 {
}
