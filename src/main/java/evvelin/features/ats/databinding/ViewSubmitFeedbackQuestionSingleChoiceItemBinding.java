/*
 * Wraps a single-choice answer item for feedback questions, where the whole layout is one
 * RadioButton. bind returns that RadioButton both as the root and as tvChoice, so the two fields
 * refer to the same object.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSubmitFeedbackQuestionSingleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton tvChoice;

  private ViewSubmitFeedbackQuestionSingleChoiceItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton tvChoice) {
    this.rootView = rootView;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmitFeedbackQuestionSingleChoiceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmitFeedbackQuestionSingleChoiceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters, so the RadioButton is returned;
    // attaching is done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_submit_feedback_question_single_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmitFeedbackQuestionSingleChoiceItemBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged and give a binding with null fields, so this check
    // rejects it with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvChoice is the root cast again rather than a child found by id, so selecting or relabelling
    // tvChoice acts on the root view itself.
    RadioButton tvChoice = (RadioButton) rootView;
    return new ViewSubmitFeedbackQuestionSingleChoiceItemBinding((RadioButton) rootView, tvChoice);
  }
}
