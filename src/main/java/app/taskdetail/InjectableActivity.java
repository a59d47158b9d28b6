/*
 * Base activity that lazily creates its dependency-injection component manager and injects itself
 * once a context is available, by registering a listener in its constructor. The default view
 * model factory is wrapped so view models can receive injected dependencies too.
 */
package app.taskdetail;

import androidx.lifecycle.ViewModelProvider;

import ui.ErrorHandlingActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends ErrorHandlingActivity implements GeneratedComponentManager<Object> {
    public final Object lock = new Object();
    /**
     * Volatile so a thread that sees it non-null outside the lock also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Read and set by ActivityContextListener to keep injection to a single run.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override // GeneratedComponentManager<Object>
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
