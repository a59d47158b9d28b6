/*
 * Deferred task that starts the QR login activity's camera when it runs.
 */
package app.login.ui;

import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;

public final class QRCodeLoginRunnable implements Runnable {
    public final int length;
    public final QRCodeLoginActivity activity;

    public QRCodeLoginRunnable(QRCodeLoginActivity qRCodeLoginActivity, int length) {
        this.length = length;
        this.activity = qRCodeLoginActivity;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so any length value, 0 or otherwise, ends in
        // startCamera.
        switch (this.length) {
            default:
                QRCodeLoginActivity qRCodeLoginActivity = this.activity;
                int mode = QRCodeLoginActivity.DEFAULT_MODE;
                qRCodeLoginActivity.startCamera();
                return;
        }
    }
}
