/*
 * Forwards the negative-button click to DialogCallback.onNegative2.
 * DialogHelper.showTitledTwoButtonDialog pairs it with TwoButtonPositiveListener.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Get negative callback for two-button dialog
 */
public final class TwoButtonNegativeListener implements MaterialDialog.SingleButtonCallback {
	public final DialogHelper.DialogCallback callback;

	public TwoButtonNegativeListener(DialogHelper.DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// Skipping a null callback lets the titled dialog appear without any button handling.
		if (callback != null) {
			callback.onNegative2(dialog);
		}
	}
}
