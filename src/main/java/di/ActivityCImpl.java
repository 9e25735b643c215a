/*
 * Serves as the per-activity component. It holds the application-wide SingletonCImpl and the
 * ActivityRetainedCImpl it was built under, and fills each activity's injected fields from them.
 * Preferences come from the caching provider, so every activity receives the same AppPreferences
 * object. Each repository field gets a new CountryRepository over the one shared database.
 * getHiltInternalFactoryFactory pairs the five view model class names with a fresh
 * ViewModelCBuilderImpl, and fragmentComponentBuilder hands this component down so fragments reuse
 * that factory.
 */
package di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import android.app.Activity;

import com.norrara.translate.language.translator.voicetranslator.MainActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyHistoryActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyMultiTranslatorActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.MyOCRActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.SelectLanguageActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.SelectMultiTransLanguagesActivity;
import com.norrara.translate.language.translator.voicetranslator.actvities.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ActivityCImpl extends ActivityComponentBase {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to FragmentComponentBuilderImpl so each fragment component can reach
     * back to this one.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * activityParam is accepted but not kept, so nothing here depends on the specific Activity
     * instance.
     */
    public ActivityCImpl(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl,
            Activity activityParam) {

        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

    }

    // Class names of the view models that can be created for this activity.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each name must equal a key in ViewModelCImpl.getHiltViewModelMap(), or that view model has no provider.
        ArrayList<String> list = new ArrayList<>(5);
        list.add("com.norrara.translate.language.translator.voicetranslator.viewmodel.ActivityToFragmentViewModel");
        list.add("com.norrara.translate.language.translator.voicetranslator.viewmodel.DictionaryViewModel");
        list.add("com.norrara.translate.language.translator.voicetranslator.viewmodel.PopulateDBViewModel");
        list.add("com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDBViewModel");
        list.add("com.norrara.translate.language.translator.voicetranslator.viewmodel.SelectLanguageViewModel");
        // With five names the third branch runs and copies them into an unmodifiable HashSet; the
        // first two branches apply only to zero or one name.
        Set<String> set = list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
        // A new ViewModelCBuilderImpl is made on each call; it carries only the two outer
        // components and does not store the null marker.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, new ViewModelCBuilderImpl(singletonCImpl, activityRetainedCImpl, null));
    }

    @Override
    public void injectOcr(MyOCRActivity myOCRActivity) {
        // prefsManagerProvider caches its first result, so this is the same object every other
        // injector receives.
        myOCRActivity.appPreferences = singletonCImpl.prefsManagerProvider.get();
    }

    @Override
    public void injectHistory(MyHistoryActivity myHistoryActivity) {
        myHistoryActivity.prefHelper = singletonCImpl.prefsManagerProvider.get();
        // provideCountryRepository builds a new CountryRepository on every call, so this activity gets its
        // own repository over the shared database.
        myHistoryActivity.dbRepo = SingletonCImpl.provideCountryRepository(singletonCImpl);
    }

    @Override
    public void injectLanguage(SelectLanguageActivity selectLanguageActivity) {
        selectLanguageActivity.prefHelper = singletonCImpl.prefsManagerProvider.get();
    }

    @Override
    public void injectSplash(SplashActivity splashActivity) {
        // The splash screen receives only a repository, not preferences.
        splashActivity.dbRepository = SingletonCImpl.provideCountryRepository(singletonCImpl);
    }

    @Override
    public void injectMultiTranslator(MyMultiTranslatorActivity myMultiTranslatorActivity) {
        myMultiTranslatorActivity.prefHelper = singletonCImpl.prefsManagerProvider.get();
        myMultiTranslatorActivity.dbRepo = SingletonCImpl.provideCountryRepository(singletonCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.appPreferences = singletonCImpl.prefsManagerProvider.get();
    }

    @Override
    public void injectMultiLanguage(SelectMultiTransLanguagesActivity selectMultiTransLanguagesActivity) {
        selectMultiTransLanguagesActivity.prefHelper = singletonCImpl.prefsManagerProvider.get();
        selectMultiTransLanguagesActivity.dbRepo = SingletonCImpl.provideCountryRepository(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder; the fragment is set through fragment() before build().
        return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
    }
}
