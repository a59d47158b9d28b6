/*
 * Turns a MaterialDialog button click into DialogCallback.onPositive2, passing along the dialog
 * that was clicked.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class AcceptDialogListener implements MaterialDialog.SingleButtonCallback {

    public final DialogHelper.DialogCallback callback;

    public AcceptDialogListener(DialogHelper.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // A null callback is accepted, and the click is then ignored here.
        if (callback != null) {
            callback.onPositive2(dialog);
        }
    }
}
