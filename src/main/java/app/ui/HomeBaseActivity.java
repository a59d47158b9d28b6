/*
 * Base activity that gives Hilt a lazily created ActivityComponentManager and triggers injection
 * through HomeInjectionListener once the context is available. The injected flag, shared with that
 * listener, limits injection to one run per instance.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.ErrorHandlingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HomeBaseActivity extends ErrorHandlingActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager_;
    public final Object lock_ = new Object();
    public boolean injected = false;

    public HomeBaseActivity() {
        addOnContextAvailableListener(new HomeInjectionListener(this));
    }

    @Override // GeneratedComponentManager<Object>
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside it stops two threads from creating two managers.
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
        // Hilt's factory wraps the default one so injected ViewModels can be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
