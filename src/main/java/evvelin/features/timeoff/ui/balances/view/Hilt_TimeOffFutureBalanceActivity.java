/*
 * Base for TimeOffFutureBalanceActivity, extending EvveLinBaseActivity, that injects the
 * subclass's fields through Hilt. Registering a listener in the constructor means inject() fires
 * when the context becomes available. inject() then asks the lazily created
 * ActivityComponentManager for the component, casts it to
 * TimeOffFutureBalanceActivity_GeneratedInjector and injects this activity. ViewModels obtained
 * through the default factory are created via Hilt's activity factory, which receives the
 * superclass factory.
 */
package evvelin.features.timeoff.ui.balances.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

public abstract class Hilt_TimeOffFutureBalanceActivity
        extends EvveLinBaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_TimeOffFutureBalanceActivity() {
        _initHiltInternal();
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((TimeOffFutureBalanceActivity_GeneratedInjector) generatedComponent()).injectTimeOffFutureBalanceActivity(((TimeOffFutureBalanceActivity) this));
        }
    }

    /**
     * The first null check skips locking once the manager exists; the second, under the lock,
     * stops two racing threads from each creating one.
     */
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

    /**
     * Every call goes through the same lazily created manager, so each call returns that one
     * manager's component.
     */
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
