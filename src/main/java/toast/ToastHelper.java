/*
 * A lazily created singleton shows LENGTH_SHORT toasts through EvveLin.appContext, so callers need
 * no Context.
 */
package toast;

import android.widget.Toast;

import com.ralrolor.evvelin.application.EvveLin;

/**
 * Shows short toasts from anywhere, with the application context.
 */
public final class ToastHelper {

    private static ToastHelper instance;

    /**
     * Synchronized, so concurrent first calls create one instance.
     */
    public static synchronized ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void show(String message) {
        Toast.makeText(EvveLin.appContext, message, Toast.LENGTH_SHORT).show();
    }
}
