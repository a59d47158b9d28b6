/*
 * Binds the overall recommendation item on a scorecard: a ConstraintLayout root holding a title, a
 * RadioGroup of five decision buttons and an error text view. bind looks up all eight children in
 * a fixed order, and any single missing one aborts the whole binding. Callers can then read or set
 * the chosen decision through rgDecisions, and show validation text through tvError, using the
 * public fields.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class ItemScorecardOverallRecommendationBinding implements ViewBinding {
  /**
   * Hidden behind getRoot; the public fields cover only the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbHire;

  @NonNull
  public final RadioButton rbNeutral;

  @NonNull
  public final RadioButton rbReject;

  @NonNull
  public final RadioButton rbStrongHire;

  @NonNull
  public final RadioButton rbStrongReject;

  /**
   * The radio buttons are bound as separate fields besides this group, so each button can be
   * reached directly without searching the group.
   */
  @NonNull
  public final RadioGroup rgDecisions;

  /**
   * Looked up by the ID tv_Error with a capital E, so the ID in the layout must match that exact
   * case.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private ItemScorecardOverallRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbHire, @NonNull RadioButton rbNeutral, @NonNull RadioButton rbReject,
      @NonNull RadioButton rbStrongHire, @NonNull RadioButton rbStrongReject,
      @NonNull RadioGroup rgDecisions, @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbHire = rbHire;
    this.rbNeutral = rbNeutral;
    this.rbReject = rbReject;
    this.rbStrongHire = rbStrongHire;
    this.rbStrongReject = rbStrongReject;
    this.rgDecisions = rgDecisions;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScorecardOverallRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScorecardOverallRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attachment happens below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_scorecard_overall_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScorecardOverallRecommendationBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // The five buttons are checked before the group, title and error views; if rb_neutral and
    // tv_title are both absent, only rb_neutral is named, because its break ends the search first.
    missingId: {
      id = R.id.rb_hire;
      RadioButton rbHire = ViewBindings.findChildViewById(rootView, id);
      if (rbHire == null) {
        break missingId;
      }

      id = R.id.rb_neutral;
      RadioButton rbNeutral = ViewBindings.findChildViewById(rootView, id);
      if (rbNeutral == null) {
        break missingId;
      }

      id = R.id.rb_reject;
      RadioButton rbReject = ViewBindings.findChildViewById(rootView, id);
      if (rbReject == null) {
        break missingId;
      }

      id = R.id.rb_strong_hire;
      RadioButton rbStrongHire = ViewBindings.findChildViewById(rootView, id);
      if (rbStrongHire == null) {
        break missingId;
      }

      id = R.id.rb_strong_reject;
      RadioButton rbStrongReject = ViewBindings.findChildViewById(rootView, id);
      if (rbStrongReject == null) {
        break missingId;
      }

      id = R.id.rg_decisions;
      RadioGroup rgDecisions = ViewBindings.findChildViewById(rootView, id);
      if (rgDecisions == null) {
        break missingId;
      }

      // The ID's mixed case differs from the snake case of the other IDs, so renaming it in the
      // layout means changing this reference too.
      id = R.id.tv_Error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemScorecardOverallRecommendationBinding((ConstraintLayout) rootView, rbHire,
          rbNeutral, rbReject, rbStrongHire, rbStrongReject, rgDecisions, tvError, tvTitle);
    }
    // Names only the first missing view, so a layout missing several children needs repeated fixes
    // to get past this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
