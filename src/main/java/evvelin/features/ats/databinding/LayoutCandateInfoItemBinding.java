/*
 * Holds typed references to the views of the layout_candate_info_item layout: a name text, a
 * position text, edit and schedule icons, and a status card with its text. Callers either call
 * inflate, which builds the view tree and then delegates to bind, or pass an existing root view
 * straight to bind. bind looks up the six child ids in a fixed order and builds the holder only
 * when all of them are found, so a returned holder never has a null view field.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

/**
 * Each field is set once, in the private constructor. Only bind calls that constructor, after
 * every lookup has succeeded.
 */
public final class LayoutCandateInfoItemBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. bind casts the given root to
   * ConstraintLayout, so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView candidateNameTextView;

  @NonNull
  public final AppCompatTextView candidatePositionTextView;

  @NonNull
  public final AppCompatImageView interviewEditIcon;

  @NonNull
  public final AppCompatImageView interviewScheduleIcon;

  /**
   * This card wraps interviewStatusTextView, but the two are looked up separately by their own ids
   * under the root.
   */
  @NonNull
  public final CardView interviewStatusCardView;

  @NonNull
  public final AppCompatTextView interviewStatusTextView;

  private LayoutCandateInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView candidateNameTextView,
      @NonNull AppCompatTextView candidatePositionTextView,
      @NonNull AppCompatImageView interviewEditIcon,
      @NonNull AppCompatImageView interviewScheduleIcon, @NonNull CardView interviewStatusCardView,
      @NonNull AppCompatTextView interviewStatusTextView) {
    this.rootView = rootView;
    this.candidateNameTextView = candidateNameTextView;
    this.candidatePositionTextView = candidatePositionTextView;
    this.interviewEditIcon = interviewEditIcon;
    this.interviewScheduleIcon = interviewScheduleIcon;
    this.interviewStatusCardView = interviewStatusCardView;
    this.interviewStatusTextView = interviewStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static LayoutCandateInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCandateInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_candate_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCandateInfoItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break, it names the view that was missing.
    int id;
    // Each null lookup breaks out of this labeled block. Reaching the return means all six views
    // were present.
    missingId: {
      id = R.id.candidateNameTextView;
      AppCompatTextView candidateNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (candidateNameTextView == null) {
        break missingId;
      }

      id = R.id.candidatePositionTextView;
      AppCompatTextView candidatePositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (candidatePositionTextView == null) {
        break missingId;
      }

      id = R.id.interviewEditIcon;
      AppCompatImageView interviewEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (interviewEditIcon == null) {
        break missingId;
      }

      id = R.id.interviewScheduleIcon;
      AppCompatImageView interviewScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (interviewScheduleIcon == null) {
        break missingId;
      }

      id = R.id.interviewStatusCardView;
      CardView interviewStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (interviewStatusCardView == null) {
        break missingId;
      }

      id = R.id.interviewStatusTextView;
      AppCompatTextView interviewStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (interviewStatusTextView == null) {
        break missingId;
      }

      return new LayoutCandateInfoItemBinding((ConstraintLayout) rootView, candidateNameTextView,
          candidatePositionTextView, interviewEditIcon, interviewScheduleIcon,
          interviewStatusCardView, interviewStatusTextView);
    }
    // Turns the numeric id into its resource name in package:id/name form, so the message names
    // the missing view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
