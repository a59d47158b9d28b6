package app.login.ui;

import codes.ScannedCode;
import scanning.CodeScanner;

import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;

/**
 * Scanner listener for scanned codes, bound to the QR login activity.
 */
public final class QRCodeLoginCallback implements CodeScanner.Listener<ScannedCode> {
    public final QRCodeLoginActivity activity;

    public QRCodeLoginCallback(QRCodeLoginActivity qRCodeLoginActivity) {
        this.activity = qRCodeLoginActivity;
    }
}
