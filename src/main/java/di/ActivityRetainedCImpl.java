package di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Used as the activity-retained component; its getActivityRetainedLifecycle() result is shared through
 * activityRetainedLifecycleProvider.
 */
public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
        // The id argument is not read; get() always builds a RetainedLifecycleImpl.
        Provider lifecycleProvider = new NewInstanceProvider<>(singletonCImpl, this, 0);
        // Wrap in a caching provider so the same instance is returned each time.
        this.activityRetainedLifecycleProvider =
                !(lifecycleProvider instanceof DoubleCheck) ? DoubleCheck.provider(lifecycleProvider) : lifecycleProvider;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Every activity builder shares this retained component and the same singleton.
        return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, null);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.activityRetainedLifecycleProvider.get();
    }


    public static final class NewInstanceProvider<T> implements Provider<T> {
        public NewInstanceProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {

        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {

            // Creates a new object on each call.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
