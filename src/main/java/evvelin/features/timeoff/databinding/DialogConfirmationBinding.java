/*
 * Binds the confirmation dialog layout. inflate builds the tree and bind requires four text views:
 * negative, message, title and positive. Each is held directly as a MaterialTextView under a
 * RelativeLayout root. bind returns only when all four are found; otherwise it throws naming the
 * first one missing.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class DialogConfirmationBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RelativeLayout, matching the cast in bind.
     */
    private final RelativeLayout rootView;

    public final MaterialTextView negative;

    public final MaterialTextView popupMessage;

    public final MaterialTextView popupTitle;

    public final MaterialTextView positive;

    private DialogConfirmationBinding(RelativeLayout rootView, MaterialTextView negative,
            MaterialTextView popupMessage, MaterialTextView popupTitle, MaterialTextView positive) {
        this.rootView = rootView;
        this.negative = negative;
        this.popupMessage = popupMessage;
        this.popupTitle = popupTitle;
        this.positive = positive;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmationBinding inflate(LayoutInflater inflater) {
        // Leaves the dialog view detached, with no container layout parameters.
        return inflate(inflater, null, false);
    }

    public static DialogConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only layout parameters; the view is added to it afterwards, and only
        // on request.
        View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmationBinding bind(View rootView) {
        // Lookups run in the order negative, popup_message, popup_title, positive. If both title
        // and positive are missing, the message names popup_title.
        int id;
        missingId: {
            id = R.id.negative;
            // Each of the four casts raises ClassCastException if the view with that id is not a
            // MaterialTextView.
            MaterialTextView negative = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (negative != null) {
                id = R.id.popup_message;
                MaterialTextView popupMessage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (popupMessage != null) {
                    id = R.id.popup_title;
                    MaterialTextView popupTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (popupTitle != null) {
                        id = R.id.positive;
                        MaterialTextView positive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (positive != null) {
                            // Reached only once all four lookups succeed.
                            return new DialogConfirmationBinding((RelativeLayout) rootView, negative, popupMessage, popupTitle, positive);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // The message uses the full resource name of the id that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
