/*
 * Base for TimeOffFutureBalanceDetailActivity, built directly on AppCompatActivity, that performs
 * Hilt field injection. Both constructors, including the one passing a content layout id to the
 * superclass, call _initHiltInternal, so injection is registered whichever constructor is used.
 * The context-available listener triggers inject(), which casts the lazily created component to
 * TimeOffFutureBalanceDetailActivity_GeneratedInjector and injects this activity. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package evvelin.features.timeoff.ui.balances.view;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TimeOffFutureBalanceDetailActivity
        extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a manager created under the lock in lazyComponentManager is seen complete by
     * threads that read it without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_TimeOffFutureBalanceDetailActivity() {
        _initHiltInternal();
    }

    public Hilt_TimeOffFutureBalanceDetailActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first makes later or nested calls return without injecting a second
            // time.
            injected = true;
            ((TimeOffFutureBalanceDetailActivity_GeneratedInjector) generatedComponent()).injectTimeOffFutureBalanceDetailActivity(((TimeOffFutureBalanceDetailActivity) this));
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
