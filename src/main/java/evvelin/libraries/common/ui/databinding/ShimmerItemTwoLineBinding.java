/*
 * Binds the two-line shimmer placeholder. inflate builds R.layout.shimmer_item_two_line, and bind
 * finds firstBar and then secondBar under the root. It keeps both with the root ShimmerFrameLayout
 * that getRoot returns.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import evvelin.libraries.common.ui.R;

import androidx.viewbinding.ViewBindings;

public final class ShimmerItemTwoLineBinding implements ViewBinding {
    public final View firstBar;
    private final ShimmerFrameLayout rootView;
    public final View secondBar;

    private ShimmerItemTwoLineBinding(ShimmerFrameLayout rootView, View firstBar, View secondBar) {
        this.rootView = rootView;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    public static ShimmerItemTwoLineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ShimmerItemTwoLineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater, so a true
        // attachToParent requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.shimmer_item_two_line, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ShimmerItemTwoLineBinding bind(View view) {
        // id tracks the lookup in progress. If firstBar is present but secondBar is not, id is
        // R.id.secondBar and the exception message carries its resource name.
        int id = R.id.firstBar;
        View firstBarView = ViewBindings.findChildViewById(view, id);
        if (firstBarView != null) {
            id = R.id.secondBar;
            View secondBarView = ViewBindings.findChildViewById(view, id);
            if (secondBarView != null) {
                // A root that is not a ShimmerFrameLayout throws ClassCastException here, after
                // both bars were found.
                return new ShimmerItemTwoLineBinding((ShimmerFrameLayout) view, firstBarView, secondBarView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
