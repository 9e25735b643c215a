package di;

import com.norrara.translate.language.translator.voicetranslator.fragments.HomeFragment;

import app.fragment.inject.SpinAnimationFragment;

/**
 * Fragments take their fields from the singleton component and their view model names from the
 * owning activity.
 */
public final class FragmentCImpl extends FragmentComponentBase {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl,
            androidx.fragment.app.q_2 fragmentParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectBaseFragment(SpinAnimationFragment spinAnimationFragment) {
        // Both fragments read progressController from the prefs provider.
        spinAnimationFragment.progressController = singletonCImpl.prefsManagerProvider.get();
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        homeFragment.progressController = singletonCImpl.prefsManagerProvider.get();
        // Each HomeFragment injection creates a new repository over the shared database.
        homeFragment.dbRepo = SingletonCImpl.provideAppDao(singletonCImpl);
    }

    @Override
    public b9.a_2.c_2 a() {
        // Fragments are offered the same five view model names as their activity, with a new
        // builder each call.
        return activityCImpl.a();
    }

}
