/*
 * Forwards a MaterialDialog button click to DialogCallback.onPositive2 together with the clicked
 * dialog.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class ConfirmDialogListener implements MaterialDialog.SingleButtonCallback {

    public final DialogHelper.DialogCallback callback;

    public ConfirmDialogListener(DialogHelper.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // A null callback is allowed, and the click is then a no-op here.
        if (callback != null) {
            callback.onPositive2(dialog);
        }
    }
}
