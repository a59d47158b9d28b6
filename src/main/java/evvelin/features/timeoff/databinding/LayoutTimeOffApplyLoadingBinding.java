/*
 * Inflates and binds a loading layout whose root is a ShimmerFrameLayout. There are no child
 * lookups: sflLoading and getRoot both return that same root, so a caller controls the shimmer
 * through either one.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class LayoutTimeOffApplyLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout sflLoading;

  private LayoutTimeOffApplyLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout sflLoading) {
    this.rootView = rootView;
    this.sflLoading = sflLoading;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeOffApplyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeOffApplyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attaching is done by hand and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_time_off_apply_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeOffApplyLoadingBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null argument at runtime, so this check makes a null
    // root fail early, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the shimmer view, so a root of another type throws ClassCastException
    // here.
    ShimmerFrameLayout sflLoading = (ShimmerFrameLayout) rootView;

    return new LayoutTimeOffApplyLoadingBinding((ShimmerFrameLayout) rootView, sflLoading);
  }
}
