/*
 * Passes a MaterialDialog button click to DialogCallback.onPositive2 with the clicked dialog.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class OkDialogListener implements MaterialDialog.SingleButtonCallback {

	public final DialogHelper.DialogCallback callback;

	public OkDialogListener(DialogHelper.DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// A null callback makes the click do nothing here.
		if (callback != null) {
			callback.onPositive2(dialog);
		}
	}
}
