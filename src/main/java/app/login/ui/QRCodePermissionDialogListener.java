/*
 * Handles the answers to a dialog on the QR login screen. The positive choice opens this app's
 * system settings page and closes the screen, the negative choice goes back, and cancelling does
 * nothing.
 */
package app.login.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import app.ui2.DialogHelper;

import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;

import java.util.Objects;

public final class QRCodePermissionDialogListener implements DialogHelper.DialogCallback {
    public final QRCodeLoginActivity activity;

    public QRCodePermissionDialogListener(QRCodeLoginActivity qRCodeLoginActivity) {
        this.activity = qRCodeLoginActivity;
    }

    @Override
    public final void onPositive2(Dialog dialog) {
        QRCodeLoginActivity qRCodeLoginActivity = this.activity;
        int mode = QRCodeLoginActivity.DEFAULT_MODE;
        Objects.requireNonNull(qRCodeLoginActivity);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package-scheme Uri built from getPackageName names this app, so the settings screen
        // opened is its own application details page.
        intent.setData(Uri.fromParts("package", qRCodeLoginActivity.getPackageName(), null));
        qRCodeLoginActivity.startActivity(intent);
        // Finishing right after starting settings removes the QR screen, so returning from
        // settings does not resume it.
        qRCodeLoginActivity.finish();
    }

    @Override
    public final void onCancel(Dialog dialog) {
    }

    @Override
    public final void onNegative2(Dialog dialog) {
        ComponentActivity componentActivity = this.activity;
        int mode = QRCodeLoginActivity.DEFAULT_MODE;
        componentActivity.onBackPressed();
    }
}
