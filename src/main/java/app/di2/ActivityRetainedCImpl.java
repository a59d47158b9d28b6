package app.di2;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import javax.inject.Provider;
import dagger.hilt.android.lifecycle.RetainedLifecycle;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Component kept for an activity's retained scope, parent of activity components.
 */
public final class ActivityRetainedCImpl extends ActivityBaseComponent {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponentImpl singletonCImpl;

    public Provider<RetainedLifecycle> retainedComponentBuilderProvider;

    public ActivityRetainedCImpl(AppComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;


        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // DoubleCheck caches the value, so every call to getRetainedComponentBuilder returns the
        // same object for this component.
        this.retainedComponentBuilderProvider = DoubleCheck.provider(new SwitchingProvider<RetainedLifecycle>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new activity component builder on each call, tied to this retained component.
        return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public RetainedLifecycle getRetainedComponentBuilder() {
        return retainedComponentBuilderProvider.get();
    }

    /**
     * Takes no id because it only ever builds one type.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new ActivityRetainedComponentManager.Lifecycle();

        }
    }

}
