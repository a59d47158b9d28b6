/*
 * Binds the shimmer_item_three_items layout, a FrameLayout root with three ShimmerFrameLayout
 * placeholders. bind finds shimmerItem1, shimmerItem2 and shimmerItem3 by id in that order. It
 * returns a binding only when all three exist. Otherwise it throws a NullPointerException carrying
 * the resource name of the first one missing.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

import androidx.viewbinding.ViewBinding;

public final class ShimmerItemThreeItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three shimmer fields are fixed for the binding's lifetime, and each refers to a separate
   * child found by its own id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerItem1;

  @NonNull
  public final ShimmerFrameLayout shimmerItem2;

  @NonNull
  public final ShimmerFrameLayout shimmerItem3;

  private ShimmerItemThreeItemsBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerItem1, @NonNull ShimmerFrameLayout shimmerItem2,
      @NonNull ShimmerFrameLayout shimmerItem3) {
    this.rootView = rootView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemThreeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. Add the root to a container yourself, or use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemThreeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, layout params come from it, but attaching waits for the addView below.
    View root = inflater.inflate(R.layout.shimmer_item_three_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemThreeItemsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.shimmerItem1;
      // A null result means no descendant of rootView carries this id; the break then skips the
      // remaining lookups.
      ShimmerFrameLayout shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }

      id = R.id.shimmerItem2;
      ShimmerFrameLayout shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }

      id = R.id.shimmerItem3;
      ShimmerFrameLayout shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type fails here with
      // ClassCastException.
      return new ShimmerItemThreeItemsBinding((FrameLayout) rootView, shimmerItem1, shimmerItem2,
          shimmerItem3);
    }
    // For example, with shimmerItem1 and shimmerItem2 present but shimmerItem3 absent, id is
    // R.id.shimmerItem3 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
