/*
 * Binds the views of the four-line shimmer placeholder with an image. inflate builds
 * R.layout.shimmer_item_image_four_line and passes the result to bind. bind looks up five child
 * views by ID and wraps them with the root in one object. The root ShimmerFrameLayout is held
 * twice: as the private rootView that getRoot returns and as the public shimmerImageFourLine.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import evvelin.libraries.common.ui.R;

import androidx.viewbinding.ViewBindings;

public final class ShimmerItemImageFourLineBinding implements ViewBinding {
    public final View firstBar;
    public final View fourthBar;
    private final ShimmerFrameLayout rootView;
    public final View secondBar;
    public final View shapeOval;
    public final ShimmerFrameLayout shimmerImageFourLine;
    public final View thirdBar;

    private ShimmerItemImageFourLineBinding(ShimmerFrameLayout rootView, View firstBar, View fourthBar, View secondBar, View shapeOval, ShimmerFrameLayout shimmerImageFourLine, View thirdBar) {
        this.rootView = rootView;
        this.firstBar = firstBar;
        this.fourthBar = fourthBar;
        this.secondBar = secondBar;
        this.shapeOval = shapeOval;
        this.shimmerImageFourLine = shimmerImageFourLine;
        this.thirdBar = thirdBar;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    public static ShimmerItemImageFourLineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ShimmerItemImageFourLineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the addView below, so attachToParent true needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.shimmer_item_image_four_line, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ShimmerItemImageFourLineBinding bind(View view) {
        // id always holds the last ID looked up, so when a lookup returns null the exception below
        // names that exact view. For example, if firstBar and fourthBar are found but secondBar is
        // not, the message names R.id.secondBar.
        int id = R.id.firstBar;
        View firstBarView = ViewBindings.findChildViewById(view, id);
        if (firstBarView != null) {
            id = R.id.fourthBar;
            View fourthBarView = ViewBindings.findChildViewById(view, id);
            if (fourthBarView != null) {
                id = R.id.secondBar;
                View secondBarView = ViewBindings.findChildViewById(view, id);
                if (secondBarView != null) {
                    id = R.id.shapeOval;
                    View shapeOvalView = ViewBindings.findChildViewById(view, id);
                    if (shapeOvalView != null) {
                        // The root must itself be a ShimmerFrameLayout, or this cast throws
                        // ClassCastException. It fills both the rootView and shimmerImageFourLine
                        // slots.
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
                        id = R.id.thirdBar;
                        View thirdBarView = ViewBindings.findChildViewById(view, id);
                        if (thirdBarView != null) {
                            return new ShimmerItemImageFourLineBinding(shimmerFrameLayout, firstBarView, fourthBarView, secondBarView, shapeOvalView, shimmerFrameLayout, thirdBarView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
