/*
 * Binds the item_time_off_apply_divider layout, which exposes no child views, so the binding holds
 * only its root.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

import java.util.Objects;

public final class ItemTimeOffApplyDividerBinding implements ViewBinding {
    private final View rootView;

    private ItemTimeOffApplyDividerBinding(View view) {
        this.rootView = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyDividerBinding bind(View view) {
        // The only check is that the root is non-null; a null view throws NullPointerException
        // with the message rootView.
        Objects.requireNonNull(view, "rootView");
        return new ItemTimeOffApplyDividerBinding(view);
    }

    public static ItemTimeOffApplyDividerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the inflated root is added to viewGroup, which must then be
     * non-null.
     */
    public static ItemTimeOffApplyDividerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_divider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
