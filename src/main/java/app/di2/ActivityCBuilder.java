/*
 * Builds the activity-level injection component. The app and retained components come in through
 * the constructor and the Activity through activity(). build() then creates an ActivityCImpl that
 * shares all three, so activity() must be called first.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityCBuilder implements ActivityComponentBuilder {

    public final AppComponentImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(AppComponentImpl singletonCImpl,
                             ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        // Null is rejected here, so the check in build() can fail only when this method was never
        // called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
}
