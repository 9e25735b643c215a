/*
 * Builds an ActivityCImpl for one activity: activity() stores the activity and returns this
 * builder for chaining, and build() passes the two outer components and that activity to the new
 * component.
 */
package di;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.components.ActivityComponent;

import android.app.Activity;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    /**
     * The marker argument is not stored.
     */
    public ActivityComponentBuilderImpl(
            SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // If activity() was never called the component gets a null activity, which ActivityCImpl
        // does not keep anyway.
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

}
