/*
 * Forwards the single OK button's click to DialogCallback.onPositive2. DialogHelper.showOkDialog
 * registers it after showing the dialog.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Get positive callback for single-button dialog
 */
public final class PositiveOnlyListener implements MaterialDialog.SingleButtonCallback {

	public final DialogHelper.DialogCallback callback;

	public PositiveOnlyListener(DialogHelper.DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// Skipping a null callback lets showOkDialog work without any callback.
		if (callback != null) {
			callback.onPositive2(dialog);
		}
	}
}
