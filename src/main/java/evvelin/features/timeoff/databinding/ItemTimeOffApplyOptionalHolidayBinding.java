/*
 * Binds an item made of a title and a linear container, inside a ConstraintLayout root. bind looks
 * up the container first and then the title, and builds the holder only when both exist. The
 * inflate methods create the layout and then delegate to bind, so both creation paths run the same
 * checks.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class ItemTimeOffApplyOptionalHolidayBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so that view must be a ConstraintLayout or bind throws
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout llHolidayContainer;
    public final TextView tvTitle;

    private ItemTimeOffApplyOptionalHolidayBinding(ConstraintLayout rootView, LinearLayout llHolidayContainer, TextView tvTitle) {
        this.rootView = rootView;
        this.llHolidayContainer = llHolidayContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyOptionalHolidayBinding bind(View view) {
        // i tracks the id being searched, so a failure reports the right view.
        int i = R.id.ll_holidayContainer;
        LinearLayout llHolidayContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (llHolidayContainer != null) {
            i = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvTitle != null) {
                // Built only when both lookups succeeded.
                return new ItemTimeOffApplyOptionalHolidayBinding((ConstraintLayout) view, llHolidayContainer, tvTitle);
            }
        }
        // If the container is absent, i is still R.id.ll_holidayContainer and the title is never
        // searched. If only the title is absent, i is R.id.tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemTimeOffApplyOptionalHolidayBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root is left detached and without parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    public static ItemTimeOffApplyOptionalHolidayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is never attached by inflate itself, only by addView when attachToParent is
        // true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_optional_holiday, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
