/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout from the shimmer library
 * and which contains three plain views. bind looks up the three children and fails on the first
 * absent one. The field shimmerImageDoubleLine is not looked up; bind assigns the root to it, so
 * that field and getRoot return the same object.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;

public final class ShimmerItemImageDoubleLineBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Plain View fields: the lookups accept any view class under these ids.
   */
  @NonNull
  public final View firstBar;

  @NonNull
  public final View secondBar;

  @NonNull
  public final View shapeOval;

  /**
   * The same instance as rootView, exposed as a public field so callers can reach the shimmer root
   * without calling getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerImageDoubleLine;

  private ShimmerItemImageDoubleLineBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View firstBar, @NonNull View secondBar, @NonNull View shapeOval,
      @NonNull ShimmerFrameLayout shimmerImageDoubleLine) {
    this.rootView = rootView;
    this.firstBar = firstBar;
    this.secondBar = secondBar;
    this.shapeOval = shapeOval;
    this.shimmerImageDoubleLine = shimmerImageDoubleLine;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemImageDoubleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemImageDoubleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parsed detached; attaching happens only below, and only when attachToParent is true with a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_image_double_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemImageDoubleLineBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with the id of that view.
    int id;
    // firstBar, secondBar and shapeOval are checked in that order; if all three are missing, the
    // message names firstBar.
    missingId: {
      id = R.id.firstBar;
      View firstBar = ViewBindings.findChildViewById(rootView, id);
      if (firstBar == null) {
        break missingId;
      }

      id = R.id.secondBar;
      View secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      id = R.id.shapeOval;
      View shapeOval = ViewBindings.findChildViewById(rootView, id);
      if (shapeOval == null) {
        break missingId;
      }

      // Taken from the root itself, with no id lookup, so this step cannot take the missing-view
      // path; a root that is not a ShimmerFrameLayout throws ClassCastException here.
      ShimmerFrameLayout shimmerImageDoubleLine = (ShimmerFrameLayout) rootView;

      return new ShimmerItemImageDoubleLineBinding((ShimmerFrameLayout) rootView, firstBar, secondBar,
          shapeOval, shimmerImageDoubleLine);
    }
    // Only firstBar, secondBar or shapeOval can be named, since the shimmer field never goes
    // through a lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
