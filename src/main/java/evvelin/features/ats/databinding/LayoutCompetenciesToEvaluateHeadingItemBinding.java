/*
 * Binds layout_competencies_to_evaluate_heading_item, a ConstraintLayout holding a header icon and
 * a header title. inflate builds the tree from the layout resource and passes its root to bind.
 * bind finds headerIcon first and headerTitle second, and the first one not found is named in a
 * NullPointerException, so a holder is returned only when both views exist.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class LayoutCompetenciesToEvaluateHeadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final AppCompatTextView headerTitle;

  private LayoutCompetenciesToEvaluateHeadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerIcon, @NonNull AppCompatTextView headerTitle) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static LayoutCompetenciesToEvaluateHeadingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetenciesToEvaluateHeadingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root. attachToParent drives the addView
    // below instead, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_competencies_to_evaluate_heading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetenciesToEvaluateHeadingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both views are missing, the message names
    // headerIcon.
    missingId: {
      id = R.id.headerIcon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root is cast here, which throws ClassCastException if it is not a ConstraintLayout.
      // The two found views are passed on unchanged.
      return new LayoutCompetenciesToEvaluateHeadingItemBinding((ConstraintLayout) rootView,
          headerIcon, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
