package app.di2;

/**
 * Holds only the app component. This class defines no builder steps of its own.
 */
public final class ViewModelBuilderImpl implements hk.d_2 {

    public final AppComponentImpl appComponent;

    public ViewModelBuilderImpl(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

}
