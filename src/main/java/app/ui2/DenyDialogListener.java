/*
 * Sends a MaterialDialog button click to DialogCallback.onNegative2 with the clicked dialog.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DenyDialogListener implements MaterialDialog.SingleButtonCallback {
	public final DialogHelper.DialogCallback callback;

	public DenyDialogListener(DialogHelper.DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// A null callback makes the click do nothing here.
		if (callback != null) {
			callback.onNegative2(dialog);
		}
	}
}
