/*
 * Sends a MaterialDialog button click to DialogCallback.onPositive2 along with the clicked dialog.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class PositiveDialogListener implements MaterialDialog.SingleButtonCallback {

	public final DialogHelper.DialogCallback callback;

	public PositiveDialogListener(DialogHelper.DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// With a null callback the click is ignored here.
		if (callback != null) {
			callback.onPositive2(dialog);
		}
	}
}
