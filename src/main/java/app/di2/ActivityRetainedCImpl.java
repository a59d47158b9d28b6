/*
 * Acts as the retained activity-level component: it keeps the app component, hands out activity
 * component builders bound to both, and exposes a retained lifecycle object. The lifecycle is
 * created lazily through a memoized provider, so every call to getActivityRetainedLifecycle() on
 * one instance returns the same object.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

public final class ActivityRetainedCImpl extends ActivityBaseComponent {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponentImpl singletonCImpl;

    public Provider<ActivityRetainedLifecycle> retainedComponentBuilderProvider;

    public ActivityRetainedCImpl(AppComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;


        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // DoubleCheck makes the switching provider's factory call run at most once for this
        // component.
        this.retainedComponentBuilderProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Returns a new builder on each call, and every activity component it builds shares this
        // retained component and its app component.
        return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedComponentBuilderProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Has no caching or id switch of its own; each call simply asks the lifecycle factory
            // for a new object, and memoizing is left to the DoubleCheck wrapper.
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        }
    }

}
