/*
 * Binds a small error layout, an image above a message text inside a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind, which looks up both children, throws
 * naming whichever is missing first, and exposes the root again as errorLayoutConstraint.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class LayoutErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView errorImg;

  /**
   * Same object as rootView, since the layout root carries this id.
   */
  public final ConstraintLayout errorLayoutConstraint;

  public final MaterialTextView errorTxt;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView errorImg, @NonNull ConstraintLayout errorLayoutConstraint,
      @NonNull MaterialTextView errorTxt) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorLayoutConstraint = errorLayoutConstraint;
    this.errorTxt = errorTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_img;
      ShapeableImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only at descendants;
      // this cast runs after error_img is found, so a wrong root type surfaces as
      // ClassCastException only once that lookup passes.
      ConstraintLayout errorLayoutConstraint = (ConstraintLayout) rootView;

      id = R.id.error_txt;
      MaterialTextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      return new LayoutErrorBinding((ConstraintLayout) rootView, errorImg, errorLayoutConstraint,
          errorTxt);
    }
    // If error_txt is the absent view, id holds R.id.error_txt here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
