/*
 * Inflates and binds a shimmer placeholder item that exposes only its root view. There are no
 * child fields or lookups, so binding cannot fail on a missing id. Only a null root is rejected.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class LayoutTimeOffApplyLoadingItemShimmerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutTimeOffApplyLoadingItemShimmerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeOffApplyLoadingItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeOffApplyLoadingItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams, and the caller's
    // flag decides whether it is added. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_time_off_apply_loading_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeOffApplyLoadingItemShimmerBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime; this check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTimeOffApplyLoadingItemShimmerBinding(rootView);
  }
}
