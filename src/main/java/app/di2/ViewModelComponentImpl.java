/*
 * View-model component holding its app component and activity-retained parent, both fixed at
 * construction; it declares no injection methods.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentImpl implements dagger.hilt.android.components.ViewModelComponent {

    public final ActivityRetainedCImpl parentComponent;

    public final AppComponentImpl appComponent;

    public SavedStateHandle viewModel;

    public ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedCImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

}
