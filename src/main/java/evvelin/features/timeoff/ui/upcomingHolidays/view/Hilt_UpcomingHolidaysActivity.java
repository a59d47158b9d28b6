/*
 * Wires dependency injection into the upcoming-holidays activity. The constructor registers a
 * listener so that, once a context is available, inject() asks a lazily built
 * ActivityComponentManager for the component and hands the activity to the injector interface. The
 * same component also backs the view-model factory.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_UpcomingHolidaysActivity extends EvveLinBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Declared volatile so that the unlocked first read in getComponentManager sees a fully built
     * manager once another thread has published it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection runs, so a repeated context callback finds it true and does not inject
     * the fields a second time.
     */
    private boolean injected = false;

    public Hilt_UpcomingHolidaysActivity() {
        _initHiltInternal();
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    /**
     * The cast to UpcomingHolidaysActivity requires the concrete subclass to be that class; any
     * other subclass fails with ClassCastException on the first context callback.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((UpcomingHolidaysActivity_GeneratedInjector) generatedComponent()).injectUpcomingHolidaysActivity((UpcomingHolidaysActivity) this);
        }
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager getComponentManager() {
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
        addOnContextAvailableListener(new OnContextAvailableListener() {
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
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory in as the delegate, so view models for this activity are
        // created through the injection component rather than by the default factory alone.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
