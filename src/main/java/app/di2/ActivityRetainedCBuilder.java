/*
 * Builds the retained activity component from the app component given to its constructor. A
 * SavedStateHandleHolder must be set through savedStateHandleHolder() before build(), which throws
 * when it is missing. The holder itself is not passed to the new component.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl singletonCImpl;

    public ActivityRetainedCBuilder(AppComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // The setter rejects null, so this check fails only when the setter was never called.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedCImpl(singletonCImpl);
    }
}
