/*
 * Builds and shows MaterialDialogs from string resource ids and connects their buttons to a
 * DialogCallback through the listener classes in this package. getInstance hands out one lazily
 * created shared object. Each button dialog calls show() on the builder first and only afterwards
 * registers its listeners on dialog.getBuilder().
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import evvelin.features.ats.R;

public final class DialogHelper {

	public static DialogHelper instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DialogHelper getInstance(){
		if(instance==null)
			instance=new DialogHelper();
		return instance;
	}

	/**
	 * Receiving side of the button listeners: onPositive2 and onNegative2 take button clicks, and
	 * onCancel takes cancellations.
	 */
	public interface DialogCallback {
		void onPositive2(Dialog dialog);
		void onNegative2(Dialog dialog);
		void onCancel(Dialog dialog);
	}

	public final void showOkDialog(Context context, int msgId, DialogCallback callback) {
		// The positive listener is attached through getBuilder() after show(). A null callback
		// makes the click do nothing; a back-out (back or a tap outside) goes to onCancel.
		MaterialDialog dialog = new MaterialDialog.Builder(context)
				.content(msgId)
				.positiveText(R.string.dialog_ok)
				.show();
		dialog.getBuilder().onPositive(new PositiveOnlyListener(callback));
		dialog.setOnCancelListener(cancelled -> { if (callback != null) callback.onCancel(dialog); });
	}


	/**
	 * cancelable(false) blocks the back key and taps outside, so only code holding the returned
	 * Dialog can close it.
	 */
	public final Dialog showProgressDialog(Context context, int msgId) {
		return new MaterialDialog.Builder(context)
				.content(msgId)
				.progress(true, 0)
				.cancelable(false)
				.show();
	}

	/**
	 * Returns the dialog so the caller can dismiss it. A null callback leaves both buttons without
	 * reactions.
	 */
	public final Dialog showTwoButtonDialog(Context context, int msgId, int positiveTxtId, int negativeTxtId,
											DialogCallback callback) {
		MaterialDialog dialog = new MaterialDialog.Builder(context)
				.content(msgId)
				.positiveText(positiveTxtId)
				.negativeText(negativeTxtId)
				.show();
		dialog.getBuilder().onPositive(new ContentPositiveListener(callback));
		dialog.getBuilder().onNegative(new ContentNegativeListener(callback));
		return dialog;
	}

	/**
	 * Works like showTwoButtonDialog but adds a title and attaches the TwoButton listener pair
	 * instead of the Content pair.
	 */
	public final Dialog showTitledTwoButtonDialog(Context context, int title, int msgId, int positiveTxtId, int negativeTxtId,
											DialogCallback callback) {
		MaterialDialog dialog = new MaterialDialog.Builder(context)
				.title(title)
				.content(msgId)
				.positiveText(positiveTxtId)
				.negativeText(negativeTxtId)
				.show();
		dialog.getBuilder().onPositive(new TwoButtonPositiveListener(callback));
		dialog.getBuilder().onNegative(new TwoButtonNegativeListener(callback));
		return dialog;
	}
}
