/*
 * Forwards the positive-button click to DialogCallback.onPositive2.
 * DialogHelper.showTwoButtonDialog attaches it together with ContentNegativeListener.
 */
package app.ui2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Get positive callback for two-button dialog
 */
public final class ContentPositiveListener implements MaterialDialog.SingleButtonCallback {

	public final DialogHelper.DialogCallback callback;

	public ContentPositiveListener(DialogHelper.DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// Skipping a null callback lets a caller show the dialog without handling either button.
		if (callback != null) {
			callback.onPositive2(dialog);
		}
	}
}
