/*
 * Builds a FragmentCImpl for one fragment under a given activity component: fragment() stores the
 * fragment and returns this builder, and build() passes it on with the three outer components.
 */
package di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.components.FragmentComponent;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    /**
     * The marker argument is not stored.
     */
    public FragmentComponentBuilderImpl(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl,
            AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        // A fragment left unset reaches FragmentCImpl as null, which it does not keep.
        return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }


}
