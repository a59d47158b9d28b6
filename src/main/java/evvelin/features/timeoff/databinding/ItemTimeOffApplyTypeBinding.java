/*
 * Binds the type selection item, whose root is a text input layout around one edit text. bind
 * finds only the edit text by id and reuses the passed view as both the root and tilType, so the
 * two fields always point to the same object. The inflate methods create the type layout and pass
 * it to bind.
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

public final class ItemTimeOffApplyTypeBinding implements ViewBinding {
    private final TextInputLayout rootView;
    public final TextInputEditText tietType;
    public final TextInputLayout tilType;

    private ItemTimeOffApplyTypeBinding(TextInputLayout rootView, TextInputEditText tietType, TextInputLayout tilType) {
        this.rootView = rootView;
        this.tietType = tietType;
        this.tilType = tilType;
    }

    @Override
    public TextInputLayout getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyTypeBinding bind(View view) {
        // Single lookup: the outer layout is not searched for because it is the view handed in.
        int i = R.id.tiet_type;
        TextInputEditText tietType = (TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (tietType != null) {
            // The root is cast without any id check, so a view of another class throws
            // ClassCastException here.
            TextInputLayout tilType = (TextInputLayout) view;
            return new ItemTimeOffApplyTypeBinding(tilType, tietType, tilType);
        }
        // Only a missing tiet_type reaches this point, and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemTimeOffApplyTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTimeOffApplyTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps parent layout parameters while this method decides on
        // attaching. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_type, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
