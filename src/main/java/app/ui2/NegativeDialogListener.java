/*
 * Sends a MaterialDialog button click to DialogCallback.onNegative2 along with the dialog that was
 * clicked.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class NegativeDialogListener implements MaterialDialog.SingleButtonCallback {
	public final DialogHelper.DialogCallback callback;

	public NegativeDialogListener(DialogHelper.DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// A null callback turns the click into a no-op here.
		if (callback != null) {
			callback.onNegative2(dialog);
		}
	}
}
