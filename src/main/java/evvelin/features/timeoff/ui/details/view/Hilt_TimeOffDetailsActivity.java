/*
 * Base activity that wires dependency injection into TimeOffDetailsActivity. The constructor
 * registers a listener, so once a Context is available, inject() casts the activity component to
 * TimeOffDetailsActivity_GeneratedInjector and injects this activity once. The component manager
 * behind that component is created lazily with double-checked locking. The default ViewModel
 * factory is wrapped so that view models requested here go through Hilt's factory.
 */
package evvelin.features.timeoff.ui.details.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TimeOffDetailsActivity extends EvveLinBaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Lets inject() run its body once per activity instance, even if it is called again.
     */
    private boolean injected = false;

    public Hilt_TimeOffDetailsActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is deferred to this callback instead of the constructor, because the component
        // needs a Context, which the activity does not have while it is being constructed.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TimeOffDetailsActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so if injection throws, later calls return
            // early without retrying. The cast of this only succeeds for TimeOffDetailsActivity
            // instances.
            this.injected = true;
            ((TimeOffDetailsActivity_GeneratedInjector) generatedComponent()).injectTimeOffDetailsActivity((TimeOffDetailsActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The outer check skips locking once the manager exists. The inner check under the lock
        // stops two threads from each creating one. The field is volatile so other threads see the
        // assigned manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once per activity, from componentManager() while holding the lock. A subclass
     * may override it to supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to DefaultViewModelFactories to serve as the delegate
        // for view models that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
