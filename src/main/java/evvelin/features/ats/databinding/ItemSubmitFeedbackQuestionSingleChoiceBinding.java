/*
 * Holds the item_submit_feedback_question_single_choice views: a header sub-binding and a
 * RadioGroup of choices under a ConstraintLayout root. Both inflate overloads inflate the layout,
 * optionally add it to a parent, then call bind. bind resolves the two children in order and
 * either returns a fully populated holder or throws naming the missing id.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

public final class ItemSubmitFeedbackQuestionSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  /**
   * Typed as RadioGroup, so the view with id rg_choices must be one. bind casts without checking,
   * and a different type throws ClassCastException.
   */
  @NonNull
  public final RadioGroup rgChoices;

  private ItemSubmitFeedbackQuestionSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFeedbackQuestionHeaderBinding lHeader, @NonNull RadioGroup rgChoices) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.rgChoices = rgChoices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_submit_feedback_question_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionSingleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_header;
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      id = R.id.rg_choices;
      RadioGroup rgChoices = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgChoices == null) {
        break missingId;
      }

      return new ItemSubmitFeedbackQuestionSingleChoiceBinding((ConstraintLayout) rootView,
          binding_lHeader, rgChoices);
    }
    // This line is reached only through a break. Example: when rg_choices is absent, id is
    // R.id.rg_choices, and the message becomes the fixed prefix followed by the
    // package:id/rg_choices resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
