/*
 * Binds the shimmer_item_two_items layout, a FrameLayout with two ShimmerFrameLayout placeholders.
 * bind finds shimmerItem1, then shimmerItem2, by id. If either is missing it throws a
 * NullPointerException with that id's resource name. Otherwise it returns a binding with both
 * fields set.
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

public final class ShimmerItemTwoItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerItem1;

  @NonNull
  public final ShimmerFrameLayout shimmerItem2;

  private ShimmerItemTwoItemsBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerItem1, @NonNull ShimmerFrameLayout shimmerItem2) {
    this.rootView = rootView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemTwoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemTwoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, while attaching waits for the explicit
    // addView.
    View root = inflater.inflate(R.layout.shimmer_item_two_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemTwoItemsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.shimmerItem1;
      // If this lookup fails, the second one is skipped, so each call reports at most one missing
      // id.
      ShimmerFrameLayout shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }

      id = R.id.shimmerItem2;
      ShimmerFrameLayout shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ShimmerItemTwoItemsBinding((FrameLayout) rootView, shimmerItem1, shimmerItem2);
    }
    // For example, a layout containing shimmerItem1 but not shimmerItem2 produces a message naming
    // shimmerItem2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
