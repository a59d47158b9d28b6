/*
 * Wraps a multi-choice answer item for feedback questions, where the whole layout is a single
 * CheckBox. bind exposes that CheckBox twice, as the root and as tvChoice, and both refer to the
 * same object.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSubmitFeedbackQuestionMultiChoiceItemBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox tvChoice;

  private ViewSubmitFeedbackQuestionMultiChoiceItemBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox tvChoice) {
    this.rootView = rootView;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmitFeedbackQuestionMultiChoiceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmitFeedbackQuestionMultiChoiceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters without the item being attached, so the CheckBox itself is
    // returned; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_submit_feedback_question_multi_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmitFeedbackQuestionMultiChoiceItemBinding bind(@NonNull View rootView) {
    // Casting null to CheckBox succeeds, so without this check a null root would yield a binding
    // with null fields; it fails early with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvChoice is the root cast again, not a looked-up child, so checking or relabelling tvChoice
    // changes the root view itself.
    CheckBox tvChoice = (CheckBox) rootView;
    return new ViewSubmitFeedbackQuestionMultiChoiceItemBinding((CheckBox) rootView, tvChoice);
  }
}
