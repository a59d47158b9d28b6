/*
 * Gives typed access to the shimmer_layout_pending_request placeholder layout: a ConstraintLayout
 * root, one single-line shimmer item and three image-four-line shimmer items. Both inflate
 * overloads pass the root to bind. bind is the only place instances are built, because the
 * constructor is private. It resolves the four children by id in a fixed order and wraps each in
 * its nested binding, so a returned binding never holds a null field.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.ShimmerItemImageFourLineBinding;
import evvelin.libraries.common.ui.databinding.ShimmerItemSingleLineBinding;

public final class ShimmerLayoutPendingRequestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ShimmerItemSingleLineBinding shimmerItem1;

  public final ShimmerItemImageFourLineBinding shimmerItem2;

  public final ShimmerItemImageFourLineBinding shimmerItem3;

  public final ShimmerItemImageFourLineBinding shimmerItem4;

  private ShimmerLayoutPendingRequestBinding(ConstraintLayout rootView,
      ShimmerItemSingleLineBinding shimmerItem1, ShimmerItemImageFourLineBinding shimmerItem2,
      ShimmerItemImageFourLineBinding shimmerItem3, ShimmerItemImageFourLineBinding shimmerItem4) {
    this.rootView = rootView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerItem4 = shimmerItem4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShimmerLayoutPendingRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerLayoutPendingRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. The manual addView attaches it instead, and passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.shimmer_layout_pending_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerLayoutPendingRequestBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing child view.
    int id;
    missingId: {
      // Example: if shimmerItem1 and shimmerItem2 resolve but shimmerItem3 does not, id still
      // holds R.id.shimmerItem3 at the break. The message then names shimmerItem3, and
      // shimmerItem4 is never checked.
      id = R.id.shimmerItem1;
      View shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }
      ShimmerItemSingleLineBinding binding_shimmerItem1 = ShimmerItemSingleLineBinding.bind(shimmerItem1);

      id = R.id.shimmerItem2;
      View shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }
      ShimmerItemImageFourLineBinding binding_shimmerItem2 = ShimmerItemImageFourLineBinding.bind(shimmerItem2);

      id = R.id.shimmerItem3;
      View shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }
      ShimmerItemImageFourLineBinding binding_shimmerItem3 = ShimmerItemImageFourLineBinding.bind(shimmerItem3);

      id = R.id.shimmerItem4;
      View shimmerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem4 == null) {
        break missingId;
      }
      ShimmerItemImageFourLineBinding binding_shimmerItem4 = ShimmerItemImageFourLineBinding.bind(shimmerItem4);

      return new ShimmerLayoutPendingRequestBinding((ConstraintLayout) rootView, binding_shimmerItem1,
          binding_shimmerItem2, binding_shimmerItem3, binding_shimmerItem4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
