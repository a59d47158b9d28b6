/*
 * Base activity for the candidates list: the constructor registers a CandidatesListContextListener
 * that injects once on the first context, generatedComponent builds one ActivityComponentManager
 * on demand, and view models come from Hilt's activity factory over the inherited default.
 */
package app.candidate.listeners;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.MigrationCheckActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCandidatesListBase extends MigrationCheckActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();
    /**
     * Set by CandidatesListContextListener before it injects, so later contexts skip injection.
     */
    public boolean injected = false;

    public HiltCandidatesListBase() {
        addOnContextAvailableListener(new CandidatesListContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation on the volatile field, locked only while it is still null.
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
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, base);
    }
}
