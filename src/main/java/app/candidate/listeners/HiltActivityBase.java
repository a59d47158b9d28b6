/*
 * Base activity that creates its Hilt ActivityComponentManager on the first generatedComponent
 * call and reuses it after, registers a CandidateDetailInjector in the constructor to run when the
 * context becomes available, and supplies view models through Hilt's activity factory around the
 * inherited default.
 */
package app.candidate.listeners;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.ErrorHandlingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivityBase extends ErrorHandlingActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        addOnContextAvailableListener(new CandidateDetailInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the volatile read skips the lock once set, and the recheck inside keeps
        // two threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the Hilt view model factory
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, base);
    }
}
