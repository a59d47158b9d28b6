/*
 * Turns a timeoff_policy_shimmer_first view tree into an object with typed references to its
 * children. Two of the children are further wrapped as ShimmerItemTwoItemsBinding, and two are
 * kept as plain views. Both inflate overloads end in bind, which does every lookup and either
 * returns a complete binding or throws a NullPointerException naming the first absent id. The
 * references are final and are set once by the private constructor.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class TimeoffPolicyShimmerFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerItemTwoItemsBinding item2;

  @NonNull
  public final ShimmerItemTwoItemsBinding item3;

  @NonNull
  public final View shimmerItem;

  @NonNull
  public final ShimmerFrameLayout shimmerItem1;

  private TimeoffPolicyShimmerFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerItemTwoItemsBinding item2, @NonNull ShimmerItemTwoItemsBinding item3,
      @NonNull View shimmerItem, @NonNull ShimmerFrameLayout shimmerItem1) {
    this.rootView = rootView;
    this.item2 = item2;
    this.item3 = item3;
    this.shimmerItem = shimmerItem;
    this.shimmerItem1 = shimmerItem1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeoffPolicyShimmerFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeoffPolicyShimmerFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the inflater
    // still returns the layout's own root, which is what bind needs. Attaching is then done by
    // hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.timeoff_policy_shimmer_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeoffPolicyShimmerFirstBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      // The view is wrapped right after it is found, so an exception from
      // ShimmerItemTwoItemsBinding.bind ends the method before item3 is looked up.
      ShimmerItemTwoItemsBinding binding_item2 = ShimmerItemTwoItemsBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ShimmerItemTwoItemsBinding binding_item3 = ShimmerItemTwoItemsBinding.bind(item3);

      id = R.id.shimmerItem;
      View shimmerItem = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem == null) {
        break missingId;
      }

      id = R.id.shimmerItem1;
      ShimmerFrameLayout shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all four children were found.
      return new TimeoffPolicyShimmerFirstBinding((ConstraintLayout) rootView, binding_item2,
          binding_item3, shimmerItem, shimmerItem1);
    }
    // This is only reached by a break, with id still set to the failed lookup. If item3 is absent,
    // the message ends with the name getResourceName gives for R.id.item3, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
