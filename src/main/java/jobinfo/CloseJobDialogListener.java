/*
 * Dialog callback for the applicant warning shown by ApplicantCheckCallback: both buttons just
 * dismiss the dialog and cancelling does nothing, so no delete or close follows.
 */
package jobinfo;

import android.app.Dialog;

import app.ui2.DialogHelper;

public final class CloseJobDialogListener implements DialogHelper.DialogCallback {

    public CloseJobDialogListener() {
        // no fields to initialize
    }

    @Override
    public final void onCancel(Dialog dialog) {
        // empty override (no-op)
    }

    @Override
    public final void onNegative2(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onPositive2(Dialog dialog) {
        dialog.dismiss();
    }
}
