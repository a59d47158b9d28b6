/*
 * Forwards the positive-button click to DialogCallback.onPositive2.
 * DialogHelper.showTitledTwoButtonDialog pairs it with TwoButtonNegativeListener.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Get positive callback for two-button dialog
 */
public final class TwoButtonPositiveListener implements MaterialDialog.SingleButtonCallback {

	public final DialogHelper.DialogCallback callback;

	public TwoButtonPositiveListener(DialogHelper.DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// Skipping a null callback lets the titled dialog appear without any button handling.
		if (callback != null) {
			callback.onPositive2(dialog);
		}
	}
}
