/*
 * Turns a MaterialDialog button click into DialogCallback.onPositive2 with the dialog that was
 * clicked.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class YesDialogListener implements MaterialDialog.SingleButtonCallback {
    public final DialogHelper.DialogCallback callback;

    public YesDialogListener(DialogHelper.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // A null callback is allowed, and the click then reports nothing.
        if (callback != null) {
            callback.onPositive2(dialog);
        }
    }
}
