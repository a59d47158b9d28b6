/*
 * Base for TimeOffBalancesActivity that performs its Hilt field injection. The constructor
 * registers a context-available listener, so inject() runs when the activity's context becomes
 * available. inject() reaches the activity component through a lazily built
 * ActivityComponentManager, casts it to TimeOffBalancesActivity_GeneratedInjector and passes this
 * activity to it. getDefaultViewModelProviderFactory is overridden so ViewModel creation goes
 * through Hilt's activity factory, which is given the superclass factory.
 */
package evvelin.features.timeoff.ui.balances.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

public abstract class Hilt_TimeOffBalancesActivity
        extends EvveLinBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked lock in lazyComponentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_TimeOffBalancesActivity() {
        _initHiltInternal();
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so repeated context callbacks, or a call made
            // during injection, return without injecting again.
            injected = true;
            ((TimeOffBalancesActivity_GeneratedInjector) generatedComponent()).injectTimeOffBalancesActivity(((TimeOffBalancesActivity) this));
        }
    }

    public final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory original = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, original);
    }
}
