/*
 * Binds the note input item, whose root is itself the outer text input layout around one edit
 * text. bind looks up only the edit text by id and uses the passed view both as the root and as
 * tilNote, so those two fields always hold the same object. The inflate methods build the note
 * layout and then call bind.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class ItemTimeOffApplyNoteBinding implements ViewBinding {
    private final TextInputLayout rootView;
    public final TextInputEditText tietNote;
    public final TextInputLayout tilNote;

    private ItemTimeOffApplyNoteBinding(TextInputLayout rootView, TextInputEditText tietNote, TextInputLayout tilNote) {
        this.rootView = rootView;
        this.tietNote = tietNote;
        this.tilNote = tilNote;
    }

    @Override
    public TextInputLayout getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyNoteBinding bind(View view) {
        // Only the inner edit text is searched for; the outer layout is the view passed in and
        // needs no lookup.
        int i = R.id.tiet_note;
        TextInputEditText tietNote = (TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (tietNote != null) {
            // Cast with no id check, so a view that is not a TextInputLayout fails here with
            // ClassCastException instead of the error below.
            TextInputLayout tilNote = (TextInputLayout) view;
            return new ItemTimeOffApplyNoteBinding(tilNote, tietNote, tilNote);
        }
        // Reached only when tiet_note is missing; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemTimeOffApplyNoteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTimeOffApplyNoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so parent layout parameters still apply. When attachToParent is
        // true, the parent must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_note, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
