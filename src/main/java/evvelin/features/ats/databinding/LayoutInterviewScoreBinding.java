/*
 * Binds the interview score layout's three children, an icon and two text views, under a
 * ConstraintLayout root so callers reach them as fields instead of through repeated lookups. Both
 * inflate overloads end in bind, which checks every child and either builds the binding or throws,
 * naming the first absent id.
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

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutInterviewScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView integrationIcon;

  @NonNull
  public final AppCompatTextView integrationScoreText;

  @NonNull
  public final AppCompatTextView integrationText;

  private LayoutInterviewScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView integrationIcon,
      @NonNull AppCompatTextView integrationScoreText,
      @NonNull AppCompatTextView integrationText) {
    this.rootView = rootView;
    this.integrationIcon = integrationIcon;
    this.integrationScoreText = integrationScoreText;
    this.integrationText = integrationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterviewScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterviewScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the third argument false lets the inflater take layout parameters from
    // parent while still returning the inflated view itself, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_interview_score, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterviewScoreBinding bind(@NonNull View rootView) {
    // Resolve each child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the view that failed; if
    // the icon is found but the score text is not, id holds R.id.integrationScoreText and the
    // message names it.
    missingId: {
      id = R.id.integrationIcon;
      AppCompatImageView integrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (integrationIcon == null) {
        break missingId;
      }

      id = R.id.integrationScoreText;
      AppCompatTextView integrationScoreText = ViewBindings.findChildViewById(rootView, id);
      if (integrationScoreText == null) {
        break missingId;
      }

      id = R.id.integrationText;
      AppCompatTextView integrationText = ViewBindings.findChildViewById(rootView, id);
      if (integrationText == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutInterviewScoreBinding((ConstraintLayout) rootView, integrationIcon,
          integrationScoreText, integrationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
