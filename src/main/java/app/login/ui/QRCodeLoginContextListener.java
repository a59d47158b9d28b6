/*
 * Runs Hilt injection for the QR code login activity when its context becomes available, via the
 * generated component cast to QRCodeLoginInjector.
 */
package app.login.ui;

import android.content.Context;

import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;

public final class QRCodeLoginContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final QRCodeLoginActivityBase activity;

    public QRCodeLoginContextListener(QRCodeLoginActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        QRCodeLoginActivityBase qRCodeLoginActivityBase = this.activity;
        // Inject only once, the first time a context becomes available
        if (!qRCodeLoginActivityBase.injected) {
            // Setting injected first keeps later context callbacks from injecting again. The cast
            // throws ClassCastException unless the activity is a QRCodeLoginActivity.
            qRCodeLoginActivityBase.injected = true;
            ((QRCodeLoginInjector) qRCodeLoginActivityBase.generatedComponent()).injectQRCodeLoginActivity((QRCodeLoginActivity) qRCodeLoginActivityBase);
        }
    }
}
