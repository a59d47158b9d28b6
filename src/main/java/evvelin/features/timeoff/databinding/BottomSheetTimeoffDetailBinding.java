/*
 * Binds the time-off detail bottom sheet. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up four required children: an included drag-line layout,
 * a delete text view, a shimmer view and a detail view. It returns a binding only if all four
 * exist; otherwise it throws a NullPointerException naming the first one absent. Unlike most
 * layouts here, the root is a CoordinatorLayout.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.features.timeoff.ui.history.view.TimeOffDetailView;
import evvelin.libraries.common.ui.databinding.BottomSheetLineBinding;

public final class BottomSheetTimeoffDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as CoordinatorLayout; bind's cast enforces this type.
     */
    private final CoordinatorLayout rootView;

    public final BottomSheetLineBinding bottomSheetLine;

    /**
     * The delete text view, held directly as a MaterialTextView.
     */
    public final MaterialTextView deleteTimeoff;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The detail view, held directly; bind casts it to TimeOffDetailView.
     */
    public final TimeOffDetailView timeOffDetail;

    private BottomSheetTimeoffDetailBinding(CoordinatorLayout rootView,
            BottomSheetLineBinding bottomSheetLine, MaterialTextView deleteTimeoff,
            ShimmerFrameLayout shimmerLayout, TimeOffDetailView timeOffDetail) {
        this.rootView = rootView;
        this.bottomSheetLine = bottomSheetLine;
        this.deleteTimeoff = deleteTimeoff;
        this.shimmerLayout = shimmerLayout;
        this.timeOffDetail = timeOffDetail;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static BottomSheetTimeoffDetailBinding inflate(LayoutInflater inflater) {
        // A detached view with no container layout parameters results.
        return inflate(inflater, null, false);
    }

    public static BottomSheetTimeoffDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens only after inflation, so bind sees the inflated root; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_timeoff_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetTimeoffDetailBinding bind(View rootView) {
        // Holds each id before its lookup. The order is bottomSheetLine, delete_timeoff,
        // shimmer_layout, time_off_detail, so only the first missing one is reported.
        int id;
        missingId: {
            id = R.id.bottomSheetLine;
            View bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLine != null) {
                // A view missing inside the included line layout throws from that nested bind
                // before the later children are checked.
                BottomSheetLineBinding binding_bottomSheetLine = BottomSheetLineBinding.bind(bottomSheetLine);
                id = R.id.delete_timeoff;
                MaterialTextView deleteTimeoff = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (deleteTimeoff != null) {
                    id = R.id.shimmer_layout;
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (shimmerLayout != null) {
                        id = R.id.time_off_detail;
                        // The cast raises ClassCastException if this id resolves to another class.
                        TimeOffDetailView timeOffDetail = (TimeOffDetailView) ViewBindings.findChildViewById(rootView, id);
                        if (timeOffDetail != null) {
                            // The root cast requires a CoordinatorLayout; a ConstraintLayout root
                            // here would raise ClassCastException.
                            return new BottomSheetTimeoffDetailBinding((CoordinatorLayout) rootView, binding_bottomSheetLine, deleteTimeoff, shimmerLayout, timeOffDetail);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
