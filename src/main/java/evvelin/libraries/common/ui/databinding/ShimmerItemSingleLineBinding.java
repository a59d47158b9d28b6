/*
 * Binds the single-line shimmer placeholder, whose layout root is the only view it holds. inflate
 * builds R.layout.shimmer_item_single_line, and bind wraps the root twice: once as the private
 * rootView behind getRoot and once as the public singleBar.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import evvelin.libraries.common.ui.R;

public final class ShimmerItemSingleLineBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout singleBar;

    private ShimmerItemSingleLineBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout singleBar) {
        this.rootView = rootView;
        this.singleBar = singleBar;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    public static ShimmerItemSingleLineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ShimmerItemSingleLineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root, while attaching
        // waits for addView, so attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.shimmer_item_single_line, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ShimmerItemSingleLineBinding bind(View view) {
        // No child lookups happen here. A null view throws NullPointerException with the message
        // "rootView", and a root that is not a ShimmerFrameLayout fails the cast.
        if (view != null) {
            return new ShimmerItemSingleLineBinding((ShimmerFrameLayout) view, (ShimmerFrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
