/*
 * Binds the notify input item, a text input layout that serves as the root and contains one edit
 * text. bind finds the edit text by id and stores the passed view twice, as the root and as
 * tilNotify, so both fields refer to one object. Either inflate method creates the notify layout
 * and hands it to bind.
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

public final class ItemTimeOffApplyNotifyBinding implements ViewBinding {
    private final TextInputLayout rootView;
    public final TextInputEditText tietNotify;
    public final TextInputLayout tilNotify;

    private ItemTimeOffApplyNotifyBinding(TextInputLayout rootView, TextInputEditText tietNotify, TextInputLayout tilNotify) {
        this.rootView = rootView;
        this.tietNotify = tietNotify;
        this.tilNotify = tilNotify;
    }

    @Override
    public TextInputLayout getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyNotifyBinding bind(View view) {
        // The edit text is the single required lookup; the outer layout is not searched for
        // because it is the root itself.
        int i = R.id.tiet_notify;
        TextInputEditText tietNotify = (TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (tietNotify != null) {
            // Unchecked cast of the root: a view of another class throws ClassCastException here,
            // not the missing-view exception.
            TextInputLayout tilNotify = (TextInputLayout) view;
            return new ItemTimeOffApplyNotifyBinding(tilNotify, tietNotify, tilNotify);
        }
        // Only a missing tiet_notify leads here, and the message gives that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemTimeOffApplyNotifyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTimeOffApplyNotifyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the parent's layout parameters still apply. Attaching
        // needs a non-null parent, otherwise addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_notify, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
