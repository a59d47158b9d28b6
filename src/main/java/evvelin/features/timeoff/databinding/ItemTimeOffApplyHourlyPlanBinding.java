/*
 * Holds typed references to the views of one hourly, partial-day plan item. The inflate methods
 * build the item layout and then pass it to bind, and bind can also wrap a view that already
 * exists. bind checks seven child ids in order and builds the holder only when every one is
 * present. It keeps the passed view as the root. The holder is immutable after bind returns.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.features.timeoff.ui.apply.view.item.customview.HourlySelectionView;

public final class ItemTimeOffApplyHourlyPlanBinding implements ViewBinding {
    /**
     * Taken from the view given to bind by a cast, so a root of another class fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clCollapsed;
    public final ConstraintLayout clExpanded;
    public final ImageView ivDelete;
    public final TextView tvCollapsedPlanForPartialDay;
    public final TextView tvExpandedPlanForPartialDay;
    /**
     * Kept as a plain View because bind applies no cast to it, so any view class is accepted under
     * this id.
     */
    public final View vDivider;
    public final HourlySelectionView vHourlySelection;

    private ItemTimeOffApplyHourlyPlanBinding(ConstraintLayout rootView, ConstraintLayout clCollapsed, ConstraintLayout clExpanded, ImageView ivDelete, TextView tvCollapsedPlanForPartialDay, TextView tvExpandedPlanForPartialDay, View vDivider, HourlySelectionView vHourlySelection) {
        this.rootView = rootView;
        this.clCollapsed = clCollapsed;
        this.clExpanded = clExpanded;
        this.ivDelete = ivDelete;
        this.tvCollapsedPlanForPartialDay = tvCollapsedPlanForPartialDay;
        this.tvExpandedPlanForPartialDay = tvExpandedPlanForPartialDay;
        this.vDivider = vDivider;
        this.vHourlySelection = vHourlySelection;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyHourlyPlanBinding bind(View view) {
        // i is reassigned before each lookup so that it always names the view that was searched
        // for last.
        int i = R.id.cl_collapsed;
        ConstraintLayout clCollapsed = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (clCollapsed != null) {
            i = R.id.cl_expanded;
            ConstraintLayout clExpanded = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (clExpanded != null) {
                i = R.id.iv_delete;
                ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, i);
                if (ivDelete != null) {
                    i = R.id.tv_collapsedPlanForPartialDay;
                    TextView tvCollapsedPlanForPartialDay = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvCollapsedPlanForPartialDay != null) {
                        i = R.id.tv_expandedPlanForPartialDay;
                        TextView tvExpandedPlanForPartialDay = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvExpandedPlanForPartialDay != null) {
                            i = R.id.v_divider;
                            // No cast, unlike the other lookups, so only a missing view, not a
                            // wrong view class, stops bind here.
                            View vDivider = ViewBindings.findChildViewById(view, i);
                            if (vDivider != null) {
                                i = R.id.v_hourlySelection;
                                HourlySelectionView vHourlySelection = (HourlySelectionView) ViewBindings.findChildViewById(view, i);
                                if (vHourlySelection != null) {
                                    // Runs only once all seven lookups are non-null.
                                    return new ItemTimeOffApplyHourlyPlanBinding((ConstraintLayout) view, clCollapsed, clExpanded, ivDelete, tvCollapsedPlanForPartialDay, tvExpandedPlanForPartialDay, vDivider, vHourlySelection);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any lookup that returned null falls through to here. For example, when every view up to
        // v_divider exists but v_hourlySelection does not, i is R.id.v_hourlySelection and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemTimeOffApplyHourlyPlanBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attaching, so the root is created without parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    public static ItemTimeOffApplyHourlyPlanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false and then attaches by hand only on request. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_hourly_plan, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
