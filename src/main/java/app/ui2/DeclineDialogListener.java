/*
 * Turns a MaterialDialog button click into DialogCallback.onNegative2, passing along the clicked
 * dialog.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DeclineDialogListener implements MaterialDialog.SingleButtonCallback {

    public final DialogHelper.DialogCallback callback;

    public DeclineDialogListener(DialogHelper.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // A null callback is accepted, and the click is then ignored here.
        if (callback != null) {
            callback.onNegative2(dialog);
        }
    }
}
