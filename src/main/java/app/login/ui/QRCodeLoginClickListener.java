/*
 * Dispatches clicks on the QR login screen by kind: 0 shows the detailed hint, 1 and 2 both hide
 * it, and any other value acts as the back button. Every branch rejects a null activity and
 * records the click with the analytics capture hook before acting.
 */
package app.login.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

public final class QRCodeLoginClickListener implements View.OnClickListener {
    public final int kind;
    public final QRCodeLoginActivity activity;

    public QRCodeLoginClickListener(QRCodeLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kind is fixed at construction, so each instance always performs the same action. For
        // example, kind 2 hides the hint just as kind 1 does.
        switch (kind) {
            case 0:
                QRCodeLoginActivity qRCodeLoginActivity = this.activity;
                int showMode = QRCodeLoginActivity.DEFAULT_MODE;
                Objects.requireNonNull(qRCodeLoginActivity);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                qRCodeLoginActivity.showDetailHint(true);
                return;
            case 1:
                QRCodeLoginActivity hideActivity = this.activity;
                int hideMode = QRCodeLoginActivity.DEFAULT_MODE;
                Objects.requireNonNull(hideActivity);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                hideActivity.showDetailHint(false);
                return;
            case 2:
                QRCodeLoginActivity closeHintActivity = this.activity;
                int closeHintMode = QRCodeLoginActivity.DEFAULT_MODE;
                Objects.requireNonNull(closeHintActivity);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                closeHintActivity.showDetailHint(false);
                return;
            default:
                // Values outside 0 to 2, such as 3 or -1, land here and go through onBackPressed,
                // so whatever back handling the activity defines applies.
                ComponentActivity backActivity = this.activity;
                int backMode = QRCodeLoginActivity.DEFAULT_MODE;
                Objects.requireNonNull(backActivity);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                backActivity.onBackPressed();
                return;
        }
    }
}
