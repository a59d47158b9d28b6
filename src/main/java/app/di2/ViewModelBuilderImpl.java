/*
 * Fluent builder: each setter rejects null and returns this, and build checks that both values
 * were set before it creates the component.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder for a view model component, bound to the app and retained components it came from.
 */
public final class ViewModelBuilderImpl implements ViewModelComponentBuilder {

    public final AppComponentImpl appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelBuilderImpl(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelBuilderImpl savedStateHandle(SavedStateHandle handle) {
        // checkNotNull throws NullPointerException on null, so a null handle fails here rather
        // than at build.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Both checks run before construction, so calling build without either setter throws
        // IllegalStateException; only the two parent components and the handle are passed on to
        // the new component.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent(appComponent, activityRetainedCImpl, savedStateHandle);
    }
}
