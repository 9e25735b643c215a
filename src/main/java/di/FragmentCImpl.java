/*
 * Serves as the component for one fragment under an ActivityCImpl, filling HomeFragment and
 * SpinAnimationFragment fields from the application-wide providers. The fragment and retained
 * component passed in are not kept, and view model creation is delegated to the owning activity
 * component.
 */
package di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

import app.fragment.inject.SpinAnimationFragment;

public final class FragmentCImpl extends FragmentComponentBase {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl,
            Fragment fragmentParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectSpinAnimationFragment(SpinAnimationFragment spinAnimationFragment) {
        // Both fragments read appPreferences from the prefs provider.
        spinAnimationFragment.appPreferences = singletonCImpl.prefsManagerProvider.get();
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        homeFragment.appPreferences = singletonCImpl.prefsManagerProvider.get();
        // HomeFragment gets a new CountryRepository on each injection, over the shared database.
        homeFragment.dbRepo = SingletonCImpl.provideCountryRepository(singletonCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns the same five view model names as the activity, with a new builder on each call.
        return activityCImpl.getHiltInternalFactoryFactory();
    }

}
