package di;

/**
 * Used as the activity-retained component; its b() result is shared through
 * viewModelLifecycleProvider.
 */
public final class ActivityRetainedCImpl extends ServiceComponentBase {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public g9.a_2<x8.a_2> viewModelLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
        // The id argument is not read; get() always builds a b9.d_2.
        g9.a_2 lifecycleProvider = new NewInstanceProvider<>(singletonCImpl, this, 0);
        // Wrap in a caching provider so the same instance is returned each time.
        this.viewModelLifecycleProvider =
                !(lifecycleProvider instanceof f9.a_2) ? new f9.a_2<>(lifecycleProvider) : lifecycleProvider;
    }

    @Override
    public a9.a_2 a() {
        // Every activity builder shares this retained component and the same singleton.
        return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, null);
    }

    @Override
    public x8.a_2 b() {
        return this.viewModelLifecycleProvider.get();
    }


    public static final class NewInstanceProvider<T> implements g9.a_2<T> {
        public NewInstanceProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {

        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {

            // Creates a new object on each call.
            return (T) new b9.d_2();
        }
    }
}
