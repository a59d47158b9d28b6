/*
 * Binds the time-off trends bottom sheet layout. inflate builds the tree and passes its root to
 * bind. bind requires an included drag-line layout, a shimmer loading view and a trends view, and
 * returns a binding only when all three are present. Otherwise it throws a NullPointerException
 * naming the first one missing.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.features.timeoff.ui.details.view.TimeOffTrendsView;
import evvelin.libraries.common.ui.databinding.BottomSheetLineBinding;

public final class BottomSheetTimeOffTrendsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included line layout; its own bind checks that layout's children.
     */
    public final BottomSheetLineBinding bottomSheetLine;

    /**
     * The shimmer view with id loading, held directly.
     */
    public final ShimmerFrameLayout loading;

    public final TimeOffTrendsView timeOffTrends;

    private BottomSheetTimeOffTrendsBinding(ConstraintLayout rootView,
            BottomSheetLineBinding bottomSheetLine, ShimmerFrameLayout loading,
            TimeOffTrendsView timeOffTrends) {
        this.rootView = rootView;
        this.bottomSheetLine = bottomSheetLine;
        this.loading = loading;
        this.timeOffTrends = timeOffTrends;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetTimeOffTrendsBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the root is neither attached nor given container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static BottomSheetTimeOffTrendsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation, so bind always gets the inflated root and not
        // the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_time_off_trends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetTimeOffTrendsBinding bind(View rootView) {
        // Tracks the current lookup; the order is bottomSheetLine, loading, time_off_trends. If
        // only the trends view is missing, the message names time_off_trends.
        int id;
        missingId: {
            id = R.id.bottomSheetLine;
            View bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLine != null) {
                BottomSheetLineBinding binding_bottomSheetLine = BottomSheetLineBinding.bind(bottomSheetLine);
                id = R.id.loading;
                // The cast raises ClassCastException if the view with this id is not a
                // ShimmerFrameLayout.
                ShimmerFrameLayout loading = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (loading != null) {
                    id = R.id.time_off_trends;
                    TimeOffTrendsView timeOffTrends = (TimeOffTrendsView) ViewBindings.findChildViewById(rootView, id);
                    if (timeOffTrends != null) {
                        // The root must be a ConstraintLayout for this cast.
                        return new BottomSheetTimeOffTrendsBinding((ConstraintLayout) rootView, binding_bottomSheetLine, loading, timeOffTrends);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // The message uses the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
