/*
 * Binds the item_statement_time_off_type layout to its TextView and a plain View: inflate builds
 * the tree and passes the root to bind, which resolves both children by resource id and returns
 * them together or throws.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ItemStatementTimeOffTypeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvLeaveType;
    public final View vColorIndicator;

    private ItemStatementTimeOffTypeBinding(ConstraintLayout constraintLayout, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.tvLeaveType = textView;
        this.vColorIndicator = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemStatementTimeOffTypeBinding bind(View view) {
        View colorIndicator;
        int id = R.id.tv_leave_type;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // id is reassigned inside the condition just before the second lookup. If textView is null
        // the && short-circuits and id stays tv_leave_type; otherwise it becomes v_colorIndicator,
        // so the exception always names the view that was missing.
        if (textView != null && (colorIndicator = ViewBindings.findChildViewById(view, (id = R.id.v_colorIndicator))) != null) {
            // The root is cast to ConstraintLayout, which throws ClassCastException for any other
            // root type.
            return new ItemStatementTimeOffTypeBinding((ConstraintLayout) view, textView, colorIndicator);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemStatementTimeOffTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, since the root is added with addView after
     * inflation.
     */
    public static ItemStatementTimeOffTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_statement_time_off_type, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
