/*
 * Hilt base for the QR code login activity. Construction registers QRCodeLoginContextListener,
 * which triggers injection once, and generatedComponent creates the ActivityComponentManager
 * lazily and returns its component. The default view model factory is the superclass one wrapped
 * by Hilt.
 */
package app.login.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.ErrorHandlingActivity;

public abstract class QRCodeLoginActivityBase extends ErrorHandlingActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public QRCodeLoginActivityBase() {
        addOnContextAvailableListener(new QRCodeLoginContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call after creation. The second, under
        // componentLock, keeps simultaneous first callers to a single manager, with volatile
        // making the stored reference visible to them.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
