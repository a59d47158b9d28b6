package upload;

import androidx.lifecycle.LifecycleService;

import com.ralrolor.evvelin.hris.service.UploadFileService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import upload.args.UploadServiceComponent;

/**
 * Injected base of the upload service. It is a lifecycle owner, so the service can observe its
 * view model, and it injects the service in onCreate before the subclass runs.
 */
public abstract class BaseUploadService extends LifecycleService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        // Double-checked locking, so concurrent first calls make only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((UploadServiceComponent) generatedComponent()).injectUploadFileService((UploadFileService) this);
        }
    }
}
