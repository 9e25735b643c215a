package di;

import android.app.Activity;

/**
 * Keeps the singleton and retained components so every activity component built from it shares
 * them.
 */
public final class ActivityComponentBuilderImpl implements a9.a_2 {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityComponentBuilderImpl(
            SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

}
