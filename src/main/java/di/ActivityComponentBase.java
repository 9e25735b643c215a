/*
 * Gathers the activity injector interfaces and the Hilt activity entry points into one abstract
 * type, so ActivityCImpl must implement every injection method and the casts to
 * MainActivityInjector or the other injectors succeed on an ActivityCImpl. It declares no members
 * of its own.
 */
package di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.injection.HistoryInjector;
import app.injection.LanguageInjector;
import app.injection.MultiLanguageInjector;
import app.injection.MultiTranslatorInjector;
import app.injection.OcrInjector;
import app.injection.SplashInjector;

public abstract class ActivityComponentBase implements MainActivityInjector, HistoryInjector, MultiTranslatorInjector, OcrInjector, LanguageInjector, MultiLanguageInjector, SplashInjector,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
