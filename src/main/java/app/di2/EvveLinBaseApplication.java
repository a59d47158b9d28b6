/*
 * Base Android application that owns the app-wide component: a manager builds it from the
 * application context on demand, and onCreate injects the concrete application before the
 * framework's own startup runs.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Application;

import com.ralrolor.evvelin.application.EvveLin;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class EvveLinBaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * The supplier runs when the manager first needs the component; the manager keeps the result,
     * so later generatedComponent calls return the same instance.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponentImpl(new ApplicationContextModule(EvveLinBaseApplication.this));
        }
    });

    /**
     * Public and not volatile; in this class only onCreate reads or sets it.
     */
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The flag limits injection to one run. It happens before super.onCreate, so EvveLin's
        // fields are set first. The cast throws unless this is a EvveLin.
        if (!this.injected) {
            this.injected = true;
            ((EvveLinInjector) generatedComponent()).injectEvveLin((EvveLin) this);
        }
        super.onCreate();
    }
}
