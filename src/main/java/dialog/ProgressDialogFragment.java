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

    @Override
    @SuppressWarnings("deprecation")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialogArguments arguments = dialogArguments != null ? dialogArguments : new ProgressDialogArguments();
        setCancelable(arguments.cancelable);
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setIndeterminate(true);
        if (arguments.title != null) {
            dialog.setTitle(arguments.title);
        }
        dialog.setMessage(arguments.message);
        return dialog;
    }
}
