package app.di2;

import android.app.Application;

import com.ralrolor.evvelin.application.EvveLin;

public abstract class EvveLinBaseApplication extends Application implements kk.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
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
