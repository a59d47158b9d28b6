package app.di2;

import androidx.lifecycle.b0_2;

/**
 * Holds its parent and app components. viewModel has no initializer, so it stays null until
 * something assigns it.
 */
public final class ViewModelComponentImpl implements hk.e_2 {

    public final ActivityRetainedCImpl parentComponent;

    public final AppComponentImpl appComponent;

    public b0_2 viewModel;

    public ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedCImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

}
