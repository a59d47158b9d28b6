/*
 * Binds the item_time_off_apply_calendar_sync layout to its two MaterialCheckBox children: inflate
 * builds the tree and passes the root to bind. bind resolves cb_declineMeetings then
 * cb_outOfOffice and returns both in one instance, or throws if either is absent.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ItemTimeOffApplyCalendarSyncBinding implements ViewBinding {
    public final MaterialCheckBox cbDeclineMeetings;
    public final MaterialCheckBox cbOutOfOffice;
    private final ConstraintLayout rootView;

    private ItemTimeOffApplyCalendarSyncBinding(ConstraintLayout constraintLayout, MaterialCheckBox materialCheckBox, MaterialCheckBox materialCheckBox2) {
        this.rootView = constraintLayout;
        this.cbDeclineMeetings = materialCheckBox;
        this.cbOutOfOffice = materialCheckBox2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyCalendarSyncBinding bind(View view) {
        // id is reassigned only when the first box is found, so a missing cb_declineMeetings is
        // reported under its own id and a missing cb_outOfOffice under the second.
        int id = R.id.cb_declineMeetings;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (materialCheckBox != null) {
            id = R.id.cb_outOfOffice;
            MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
            if (materialCheckBox2 != null) {
                // The root is cast to ConstraintLayout, so a root of another type throws
                // ClassCastException instead of binding.
                return new ItemTimeOffApplyCalendarSyncBinding((ConstraintLayout) view, materialCheckBox, materialCheckBox2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemTimeOffApplyCalendarSyncBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against viewGroup for layout params without attaching; attaching is the addView
     * below, which needs a non-null viewGroup when attachToParent is true.
     */
    public static ItemTimeOffApplyCalendarSyncBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_calendar_sync, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
