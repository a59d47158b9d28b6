/*
 * Hilt base for the credentials activity. Its constructor registers
 * LoginCredentialsContextListener to run injection, and generatedComponent builds the
 * ActivityComponentManager on first use and reuses it. The view model factory is the superclass
 * factory wrapped by Hilt.
 */
package app.login.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.ErrorHandlingActivity;

public abstract class LoginCredentialsActivityBase extends ErrorHandlingActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public LoginCredentialsActivityBase() {
        addOnContextAvailableListener(new LoginCredentialsContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips synchronization once the manager exists. The check repeated
        // under componentLock keeps racing first calls from creating two managers, and volatile
        // publishes the result to every thread.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
