/*
 * Base activity for the reject screen, built like the other Hilt bases: a
 * RejectActivityContextListener registered at construction injects once, generatedComponent
 * creates its ActivityComponentManager under lock on first need, and the view model factory is
 * Hilt's wrapper over the inherited one.
 */
package app.candidate.listeners;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.ErrorHandlingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltRejectActivityBase extends ErrorHandlingActivity implements GeneratedComponentManager<Object> {

    /** Created lazily on first access to the generated component. */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();
    /**
     * RejectActivityContextListener sets this before calling the component, so injection runs once
     * per instance.
     */
    public boolean injected = false;

    public HiltRejectActivityBase() {
        addOnContextAvailableListener(new RejectActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock keeps two racing threads from both creating a
            // manager.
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
