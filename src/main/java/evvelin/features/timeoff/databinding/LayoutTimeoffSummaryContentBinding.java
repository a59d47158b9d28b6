/*
 * Binds the summary content layout, whose only looked-up child is the RecyclerView
 * rv_applyTimeOff_employee_tab. bind throws a NullPointerException naming that ID when it is
 * absent, and otherwise wraps the root as a ConstraintLayout.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTimeoffSummaryContentBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView: bind passes the root view for both, so changes made
     * through either field affect one view.
     */
    public final ConstraintLayout timeOffEmployeeContent;
    private final ConstraintLayout rootView;
    public final RecyclerView rvApplyTimeOffEmployeeTab;

    /**
     * Parameter order differs from field order: the RecyclerView comes second and the content
     * container last.
     */
    private LayoutTimeoffSummaryContentBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.rvApplyTimeOffEmployeeTab = recyclerView;
        this.timeOffEmployeeContent = constraintLayout2;
    }

    public static LayoutTimeoffSummaryContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutTimeoffSummaryContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_timeoff_summary_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutTimeoffSummaryContentBinding bind(View view) {
        int i = R.id.rv_applyTimeOff_employee_tab;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_applyTimeOff_employee_tab);
        if (recyclerView != null) {
            // timeOffEmployeeContent is taken from the root itself rather than looked up, so no
            // child with that ID is required; the single cast serves both arguments.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new LayoutTimeoffSummaryContentBinding(constraintLayout, recyclerView, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
