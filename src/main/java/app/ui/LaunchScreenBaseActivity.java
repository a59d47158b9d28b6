package app.ui;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.ErrorHandlingActivity;
import viewmodels.ViewModelFactoryHelper;

/**
 * Base for the launch screen activity. It builds the activity component lazily and registers
 * injection from its constructor.
 */
public abstract class LaunchScreenBaseActivity extends ErrorHandlingActivity implements GeneratedComponentHolder {
    public volatile ActivityComponentManager componentManager_;
    public final Object lock_ = new Object();
    public boolean injected = false;

    public LaunchScreenBaseActivity() {
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        addOnContextAvailableListener(new LaunchScreenInjectionListener(this));
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read see a complete
        // manager, and the lock lets only one thread create it.
        if (this.componentManager_ == null) {
            synchronized (this.lock_) {
                if (this.componentManager_ == null) {
                    this.componentManager_ = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager_.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to the helper rather than discarding it.
        return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
