/*
 * Turns a MaterialDialog button click into DialogCallback.onNegative2, passing along the dialog
 * that was clicked.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class RejectDialogListener implements MaterialDialog.SingleButtonCallback {

    public final DialogHelper.DialogCallback callback;

    public RejectDialogListener(DialogHelper.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // A null callback is accepted, and the click is then ignored.
        if (callback != null) {
            callback.onNegative2(dialog);
        }
    }
}
