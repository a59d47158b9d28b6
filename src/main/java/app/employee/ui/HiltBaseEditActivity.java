package app.employee.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.ErrorHandlingActivity;

public abstract class HiltBaseEditActivity extends ErrorHandlingActivity implements kk.b_2 {
    /**
     * Volatile, so the unlocked null check never sees a half-built manager. The lock ensures it is
     * created at most once.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltBaseEditActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor, so injection is hooked up before any context is attached.
        addOnContextAvailableListener(new BaseEditContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ik.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
