/*
 * Binds the three-line shimmer placeholder. inflate builds R.layout.shimmer_item_three_line and
 * passes it to bind. bind finds firstBar, secondBar and thirdBar under the root, in that order,
 * and keeps them with the root cast to ShimmerFrameLayout for getRoot.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import evvelin.libraries.common.ui.R;

import androidx.viewbinding.ViewBindings;

public final class ShimmerItemThreeLineBinding implements ViewBinding {
    public final View firstBar;
    private final ShimmerFrameLayout rootView;
    public final View secondBar;
    public final View thirdBar;

    private ShimmerItemThreeLineBinding(ShimmerFrameLayout rootView, View firstBar, View secondBar, View thirdBar) {
        this.rootView = rootView;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.thirdBar = thirdBar;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    public static ShimmerItemThreeLineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ShimmerItemThreeLineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens in the addView below,
        // which needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.shimmer_item_three_line, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ShimmerItemThreeLineBinding bind(View view) {
        // Each lookup overwrites id before it runs, so the failure message names the first missing
        // bar. If only thirdBar is absent, id is R.id.thirdBar when the exception is built.
        int id = R.id.firstBar;
        View firstBarView = ViewBindings.findChildViewById(view, id);
        if (firstBarView != null) {
            id = R.id.secondBar;
            View secondBarView = ViewBindings.findChildViewById(view, id);
            if (secondBarView != null) {
                id = R.id.thirdBar;
                View thirdBarView = ViewBindings.findChildViewById(view, id);
                if (thirdBarView != null) {
                    // The cast runs only after all three bars are found, so a missing bar is
                    // reported before a wrong root type.
                    return new ShimmerItemThreeLineBinding((ShimmerFrameLayout) view, firstBarView, secondBarView, thirdBarView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
