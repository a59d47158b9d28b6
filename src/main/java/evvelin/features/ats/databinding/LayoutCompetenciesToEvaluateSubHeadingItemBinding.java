/*
 * Binds layout_competencies_to_evaluate_sub_heading_item, a ConstraintLayout with subheading text
 * and description views. inflate builds the tree and delegates to bind. bind checks
 * subheadingDesc, then subheadingText, and throws NullPointerException naming the first id not
 * found; otherwise it wraps the root and both views in a new holder.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class LayoutCompetenciesToEvaluateSubHeadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subheadingDesc;

  @NonNull
  public final AppCompatTextView subheadingText;

  /**
   * The constructor is private so that holders come only from bind, after every view has been
   * checked.
   */
  private LayoutCompetenciesToEvaluateSubHeadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subheadingDesc, @NonNull AppCompatTextView subheadingText) {
    this.rootView = rootView;
    this.subheadingDesc = subheadingDesc;
    this.subheadingText = subheadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetenciesToEvaluateSubHeadingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from a container until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetenciesToEvaluateSubHeadingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_competencies_to_evaluate_sub_heading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetenciesToEvaluateSubHeadingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so a missing subheadingDesc is reported even when
    // subheadingText is missing too.
    missingId: {
      id = R.id.subheadingDesc;
      AppCompatTextView subheadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (subheadingDesc == null) {
        break missingId;
      }

      id = R.id.subheadingText;
      AppCompatTextView subheadingText = ViewBindings.findChildViewById(rootView, id);
      if (subheadingText == null) {
        break missingId;
      }

      return new LayoutCompetenciesToEvaluateSubHeadingItemBinding((ConstraintLayout) rootView,
          subheadingDesc, subheadingText);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
