/*
 * Turns a MaterialDialog button click into DialogCallback.onCancel, the same method that
 * showOkDialog calls when its dialog is backed out of.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class CancelDialogListener implements MaterialDialog.SingleButtonCallback {
    public final DialogHelper.DialogCallback callback;

    public CancelDialogListener(DialogHelper.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // With a null callback the click reports nothing.
        if (callback != null) {
            callback.onCancel(dialog);
        }
    }
}
