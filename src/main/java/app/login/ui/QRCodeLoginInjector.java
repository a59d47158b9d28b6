/*
 * Injection entry point for the QR code login activity's generated component.
 */
package app.login.ui;

import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;

public interface QRCodeLoginInjector {
    void injectQRCodeLoginActivity(QRCodeLoginActivity qRCodeLoginActivity);
}
