/*
 * Binds a scorecard divider whose layout is a single plain View. bind stores that view both as the
 * root and as vDivider, so there are no child lookups and no missing-view failure.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class ItemScorecardDividerBinding implements ViewBinding {
  /**
   * Typed as a plain View because the layout's root is not a ViewGroup subtype that the binding
   * relies on; no cast is done anywhere.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View vDivider;

  private ItemScorecardDividerBinding(@NonNull View rootView, @NonNull View vDivider) {
    this.rootView = rootView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScorecardDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScorecardDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is itself the divider, so attaching it, when asked, adds the divider
    // directly to the parent.
    View root = inflater.inflate(R.layout.item_scorecard_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScorecardDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root itself, so vDivider and getRoot always return the same object.
    View vDivider = rootView;

    // No cast occurs, so any non-null view is accepted as the root.
    return new ItemScorecardDividerBinding(rootView, vDivider);
  }
}
