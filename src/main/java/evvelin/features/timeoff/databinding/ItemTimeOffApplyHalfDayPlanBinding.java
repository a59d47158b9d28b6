/*
 * Holds typed references to the views of one half-day plan item, so callers reach them without
 * repeated id lookups. A caller either inflates the item layout through an inflate method, which
 * passes the new view on to bind, or hands an existing view straight to bind. bind looks up seven
 * child ids in a fixed order and builds the holder only when every one is found. The view passed
 * to bind becomes the root returned by getRoot, and no field changes after construction.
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
import evvelin.features.timeoff.ui.apply.view.item.customview.HalfDaySelectionView;

public final class ItemTimeOffApplyHalfDayPlanBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so bind fails with ClassCastException when that view is
     * not a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clCollapsed;
    public final ConstraintLayout clExpanded;
    public final ImageView ivDelete;
    public final TextView tvCollapsedPlanForHalfDay;
    public final TextView tvExpandedPlanForHalfDay;
    public final TextView tvInfo;
    public final HalfDaySelectionView vHalfDaySelection;

    /**
     * Private, so bind is the only way to get an instance, and every field it receives has already
     * been checked as non-null.
     */
    private ItemTimeOffApplyHalfDayPlanBinding(ConstraintLayout rootView, ConstraintLayout clCollapsed, ConstraintLayout clExpanded, ImageView ivDelete, TextView tvCollapsedPlanForHalfDay, TextView tvExpandedPlanForHalfDay, TextView tvInfo, HalfDaySelectionView vHalfDaySelection) {
        this.rootView = rootView;
        this.clCollapsed = clCollapsed;
        this.clExpanded = clExpanded;
        this.ivDelete = ivDelete;
        this.tvCollapsedPlanForHalfDay = tvCollapsedPlanForHalfDay;
        this.tvExpandedPlanForHalfDay = tvExpandedPlanForHalfDay;
        this.tvInfo = tvInfo;
        this.vHalfDaySelection = vHalfDaySelection;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyHalfDayPlanBinding bind(View view) {
        // i always holds the id being looked up at that moment, so when the chain stops early the
        // exception below can name exactly the missing view.
        int i = R.id.cl_collapsed;
        ConstraintLayout clCollapsed = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (clCollapsed != null) {
            i = R.id.cl_expanded;
            ConstraintLayout clExpanded = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (clExpanded != null) {
                i = R.id.iv_delete;
                ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, i);
                if (ivDelete != null) {
                    i = R.id.tv_collapsedPlanForHalfDay;
                    TextView tvCollapsedPlanForHalfDay = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvCollapsedPlanForHalfDay != null) {
                        i = R.id.tv_expandedPlanForHalfDay;
                        TextView tvExpandedPlanForHalfDay = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvExpandedPlanForHalfDay != null) {
                            i = R.id.tv_info;
                            TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvInfo != null) {
                                i = R.id.v_halfDaySelection;
                                // Cast to the custom selection view, so a view of another class
                                // under this id fails with ClassCastException rather than the
                                // missing-view error.
                                HalfDaySelectionView vHalfDaySelection = (HalfDaySelectionView) ViewBindings.findChildViewById(view, i);
                                if (vHalfDaySelection != null) {
                                    // Reached only when all seven lookups returned a view.
                                    return new ItemTimeOffApplyHalfDayPlanBinding((ConstraintLayout) view, clCollapsed, clExpanded, ivDelete, tvCollapsedPlanForHalfDay, tvExpandedPlanForHalfDay, tvInfo, vHalfDaySelection);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. For example, if cl_collapsed and cl_expanded are found
        // but iv_delete is not, i still equals R.id.iv_delete and the message ends with that id's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemTimeOffApplyHalfDayPlanBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no parent layout parameters and stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static ItemTimeOffApplyHalfDayPlanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the parent's layout parameters still apply and this
        // method decides itself whether to add the view. With attachToParent true the parent must
        // be non-null, or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_half_day_plan, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
