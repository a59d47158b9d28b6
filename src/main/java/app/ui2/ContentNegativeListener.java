/*
 * Forwards the negative-button click to DialogCallback.onNegative2.
 * DialogHelper.showTwoButtonDialog attaches it together with ContentPositiveListener.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Get negative callback for two-button dialog
 */
public final class ContentNegativeListener implements MaterialDialog.SingleButtonCallback {
	public final DialogHelper.DialogCallback callback;

	public ContentNegativeListener(DialogHelper.DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// Skipping a null callback lets a caller show the dialog without handling either button.
		if (callback != null) {
			callback.onNegative2(dialog);
		}
	}
}
