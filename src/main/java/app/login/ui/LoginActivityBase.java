/*
 * Wires the login activity into Hilt. The constructor registers a context listener that performs
 * injection, and generatedComponent lazily builds one ActivityComponentManager per activity. The
 * default view model factory is wrapped so Hilt can supply view models.
 */
package app.login.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.ErrorHandlingActivity;

public abstract class LoginActivityBase extends ErrorHandlingActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public LoginActivityBase() {
        addOnContextAvailableListener(new LoginActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the second null check under componentLock stops two
        // threads that both saw null from each building a manager, and volatile makes the stored
        // reference visible to them.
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
