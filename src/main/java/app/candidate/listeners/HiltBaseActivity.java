/*
 * Gives each activity a lazily built dependency component and a view-model factory that routes
 * through it. The constructor registers an injector that runs when the context first becomes
 * available. generatedComponent creates the ActivityComponentManager on first use, and
 * getDefaultViewModelProviderFactory wraps the superclass factory through that component.
 */
package app.candidate.listeners;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends ui.ErrorHandlingActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Starts false so the first context callback injects; the injector sets it before injecting.
     */
    public boolean injected;

    public HiltBaseActivity() {
        super();
        this.injected = false;
        componentLock = new Object();
        addOnContextAvailableListener(new CandidateConversationCommentInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads that both pass the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
