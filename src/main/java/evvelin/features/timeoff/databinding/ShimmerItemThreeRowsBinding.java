/*
 * Wraps the shimmer_item_three_rows layout and exposes only its FrameLayout root. bind looks up no
 * children, so it cannot fail on a missing id.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evvelin.features.timeoff.R;

import androidx.viewbinding.ViewBinding;

public final class ShimmerItemThreeRowsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ShimmerItemThreeRowsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemThreeRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemThreeRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_three_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemThreeRowsBinding bind(@NonNull View rootView) {
    // This check rejects a null view here, instead of letting a null cast succeed and be stored as
    // the root that getRoot returns.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a FrameLayout throws ClassCastException from this cast.
    return new ShimmerItemThreeRowsBinding((FrameLayout) rootView);
  }
}
