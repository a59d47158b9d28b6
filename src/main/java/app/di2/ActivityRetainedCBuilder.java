package app.di2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builder for the retained component, holding only the application component.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl singletonCImpl;

    public ActivityRetainedCBuilder(AppComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

}
