package app.di2;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds only the app component. This class defines no builder steps of its own.
 */
public final class ViewModelBuilderImpl implements ViewModelComponentBuilder {

    public final AppComponentImpl appComponent;

    public ViewModelBuilderImpl(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

}
