package di;

/**
 * Child builder: fragments built from it share the given singleton, retained and activity
 * components.
 */
public final class FragmentComponentBuilderImpl implements a9.c_2 {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public androidx.fragment.app.q_2 fragment;

    public FragmentComponentBuilderImpl(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl,
            AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }


}
