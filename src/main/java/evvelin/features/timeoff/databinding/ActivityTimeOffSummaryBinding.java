/*
 * Turns the time-off summary layout into typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up four required children by id and wraps
 * each one in the binding of its own included layout. If any child is missing, bind throws instead
 * of returning, so every public field of a returned binding is non-null.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class ActivityTimeOffSummaryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final LayoutTimeoffSummaryContentBinding timeOffSummaryContent;

    public final TimeoffSummaryShimmerLayoutBinding timeOffSummaryShimmerLayout;

    public final LayoutCommonErrorBinding timeoffSummaryErrorLayout;

    public final CustomToolbarBinding toolbar;

    private ActivityTimeOffSummaryBinding(ConstraintLayout rootView,
            LayoutTimeoffSummaryContentBinding timeOffSummaryContent,
            TimeoffSummaryShimmerLayoutBinding timeOffSummaryShimmerLayout,
            LayoutCommonErrorBinding timeoffSummaryErrorLayout, CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.timeOffSummaryContent = timeOffSummaryContent;
        this.timeOffSummaryShimmerLayout = timeOffSummaryShimmerLayout;
        this.timeoffSummaryErrorLayout = timeoffSummaryErrorLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root stays detached and gets no layout parameters
     * from a container.
     */
    public static ActivityTimeOffSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTimeOffSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches the view afterwards, so bind always
        // gets the layout's own root rather than the parent. When attachToParent is true, parent
        // must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_time_off_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTimeOffSummaryBinding bind(View rootView) {
        // Set before each lookup, so after an early exit it names the first missing child. The
        // order is content, shimmer, error layout, then toolbar.
        int id;
        missingId: {
            id = R.id.time_off_summary_content;
            View timeOffSummaryContent = ViewBindings.findChildViewById(rootView, id);
            if (timeOffSummaryContent != null) {
                // The included layout is bound at once, so a view missing inside it throws from
                // that nested bind before later children here are checked.
                LayoutTimeoffSummaryContentBinding binding_timeOffSummaryContent = LayoutTimeoffSummaryContentBinding.bind(timeOffSummaryContent);
                id = R.id.time_off_summary_shimmer_layout;
                View timeOffSummaryShimmerLayout = ViewBindings.findChildViewById(rootView, id);
                if (timeOffSummaryShimmerLayout != null) {
                    TimeoffSummaryShimmerLayoutBinding binding_timeOffSummaryShimmerLayout = TimeoffSummaryShimmerLayoutBinding.bind(timeOffSummaryShimmerLayout);
                    id = R.id.timeoff_summary_error_layout;
                    View timeoffSummaryErrorLayout = ViewBindings.findChildViewById(rootView, id);
                    if (timeoffSummaryErrorLayout != null) {
                        LayoutCommonErrorBinding binding_timeoffSummaryErrorLayout = LayoutCommonErrorBinding.bind(timeoffSummaryErrorLayout);
                        id = R.id.toolbar;
                        View toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);
                            // The cast requires the layout root to be a ConstraintLayout; any
                            // other root type raises ClassCastException.
                            return new ActivityTimeOffSummaryBinding((ConstraintLayout) rootView, binding_timeOffSummaryContent, binding_timeOffSummaryShimmerLayout, binding_timeoffSummaryErrorLayout, binding_toolbar);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName gives the full package:type/entry name of the last id tried. This String
        // shares the label's name, which Java allows because labels use a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
