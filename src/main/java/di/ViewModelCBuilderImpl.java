package di;

import androidx.lifecycle.d0_2;

/**
 * Keeps the singleton and retained components for view model components built from it.
 */
public final class ViewModelCBuilderImpl implements a9.d_2 {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public d0_2 savedStateHandle;

    public x8.c_2 viewModelLifecycle;

    public ViewModelCBuilderImpl(
            SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

}
