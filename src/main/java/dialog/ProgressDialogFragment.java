/*
 * Builds an indeterminate progress dialog from a ProgressDialogArguments object placed in the
 * public field before the dialog is shown. onSaveInstanceState writes those arguments to the
 * bundle, and onCreateDialog reads them back when the fragment is recreated without them.
 */
package dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The attachment screens' progress dialog: an optional title, a message and a spinner; it can be
 * cancelled by the user only when its arguments say so.
 */
public class ProgressDialogFragment extends DialogFragment {

    /** What the dialog shows. */
    public static final class ProgressDialogArguments {
        public String title;
        public String message;
        public boolean cancelable;
    }

    public ProgressDialogArguments dialogArguments;

    private static final String KEY_TITLE = "progress_dialog_title";
    private static final String KEY_MESSAGE = "progress_dialog_message";
    private static final String KEY_CANCELABLE = "progress_dialog_cancelable";

    @Override
    @SuppressWarnings("deprecation")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // KEY_CANCELABLE marks a state saved by this class, since the three keys are written
        // together. Arguments already set on the field take priority over the bundle.
        if (dialogArguments == null && savedInstanceState != null && savedInstanceState.containsKey(KEY_CANCELABLE)) {
            dialogArguments = new ProgressDialogArguments();
            dialogArguments.title = savedInstanceState.getString(KEY_TITLE);
            dialogArguments.message = savedInstanceState.getString(KEY_MESSAGE);
            dialogArguments.cancelable = savedInstanceState.getBoolean(KEY_CANCELABLE);
        }
        // With no arguments at all the defaults apply: no title, a null message, and cancelable
        // false, so the user cannot dismiss the dialog.
        ProgressDialogArguments arguments = dialogArguments != null ? dialogArguments : new ProgressDialogArguments();
        // Set on the fragment rather than on the dialog, so that the DialogFragment applies it to
        // the dialog it shows.
        setCancelable(arguments.cancelable);
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setIndeterminate(true);
        if (arguments.title != null) {
            dialog.setTitle(arguments.title);
        }
        dialog.setMessage(arguments.message);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when no arguments were set, so a recreated fragment then falls back to
        // the defaults.
        if (dialogArguments != null) {
            outState.putString(KEY_TITLE, dialogArguments.title);
            outState.putString(KEY_MESSAGE, dialogArguments.message);
            outState.putBoolean(KEY_CANCELABLE, dialogArguments.cancelable);
        }
    }
}
