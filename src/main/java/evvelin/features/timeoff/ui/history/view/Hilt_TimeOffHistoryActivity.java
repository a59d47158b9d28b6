/*
 * Base activity that injects dependencies into TimeOffHistoryActivity. The constructor registers a
 * context-available listener, and that listener calls inject(). inject() obtains the activity
 * component from a lazily created ActivityComponentManager and casts it to the activity's injector
 * interface. View-model creation is also routed through Hilt's default factories.
 */
package evvelin.features.timeoff.ui.history.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TimeOffHistoryActivity extends EvveLinBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * This field is volatile so that the double-checked creation in componentManagerInternal
     * publishes a fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * The flag is set before injecting, so a repeated context-available callback does not inject
     * the fields a second time.
     */
    private boolean injected = false;

    public Hilt_TimeOffHistoryActivity() {
        _initHiltInternal();
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    /**
     * The casts assume that the component implements TimeOffHistoryActivity_GeneratedInjector and
     * that this object is a TimeOffHistoryActivity. Any other subclass fails with a
     * ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TimeOffHistoryActivity_GeneratedInjector) generatedComponent()).injectTimeOffHistoryActivity((TimeOffHistoryActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final ActivityComponentManager componentManagerInternal() {
        // The unsynchronized check skips the lock once the manager exists. The second check inside
        // the lock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TimeOffHistoryActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed into DefaultViewModelFactories together with
        // this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
