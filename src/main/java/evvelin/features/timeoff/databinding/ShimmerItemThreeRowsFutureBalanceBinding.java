/*
 * Binds the shimmer_item_three_rows_future_balance layout, a FrameLayout root with three
 * ShimmerFrameLayout children. ShimmerLayoutFutureBalanceDetailBinding calls this bind on each of
 * its five included copies. Each call's lookups stay inside one included subtree, so the shared
 * ids shimmerItem1 to shimmerItem3 do not collide across copies. A missing child throws a
 * NullPointerException naming its id, and that exception also escapes the outer bind.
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

public final class ShimmerItemThreeRowsFutureBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerItem1;

  @NonNull
  public final ShimmerFrameLayout shimmerItem2;

  @NonNull
  public final ShimmerFrameLayout shimmerItem3;

  private ShimmerItemThreeRowsFutureBalanceBinding(@NonNull FrameLayout rootView,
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
  public static ShimmerItemThreeRowsFutureBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent. The detail layout instead reaches this class by calling
    // bind on its included views.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemThreeRowsFutureBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the following addView while layout params are still derived from
    // parent.
    View root = inflater.inflate(R.layout.shimmer_item_three_rows_future_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemThreeRowsFutureBalanceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.shimmerItem1;
      // The search is limited to rootView's subtree, which keeps these ids unique for each
      // included copy.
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

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ShimmerItemThreeRowsFutureBalanceBinding((FrameLayout) rootView, shimmerItem1,
          shimmerItem2, shimmerItem3);
    }
    // Reports the first of shimmerItem1, shimmerItem2 and shimmerItem3 found absent, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
