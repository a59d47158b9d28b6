/*
 * Base activity that lazily creates a single ActivityComponentManager, exposes its component for
 * injection, and routes default ViewModel factory requests through Hilt. The constructor registers
 * EmployeeSearchContextListener, which reads the injected flag and calls generatedComponent, so
 * injection happens once when the context becomes available.
 */
package app.employee.ui;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.ErrorHandlingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltEmployeeSearchActivity extends ErrorHandlingActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lock in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltEmployeeSearchActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new EmployeeSearchContextListener(this));
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // The outer null check skips locking once the manager exists; the inner check, made under
        // the lock, stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
