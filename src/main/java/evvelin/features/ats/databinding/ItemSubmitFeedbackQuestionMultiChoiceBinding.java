/*
 * Holds direct references to the views of the item_submit_feedback_question_multi_choice layout: a
 * header sub-binding and a LinearLayout of choices under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up each required child once and either builds the holder or
 * throws, so a caller gets every field non-null or no object at all.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

public final class ItemSubmitFeedbackQuestionMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  @NonNull
  public final LinearLayout llChoices;

  private ItemSubmitFeedbackQuestionMultiChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFeedbackQuestionHeaderBinding lHeader, @NonNull LinearLayout llChoices) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.llChoices = llChoices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionMultiChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionMultiChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the layout's own view and
    // not parent. Passing parent still lets its layout params apply. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_submit_feedback_question_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionMultiChoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so breaking out of this block leaves exactly the
    // missing id for the error message below.
    missingId: {
      id = R.id.l_header;
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      id = R.id.ll_choices;
      LinearLayout llChoices = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChoices == null) {
        break missingId;
      }

      return new ItemSubmitFeedbackQuestionMultiChoiceBinding((ConstraintLayout) rootView,
          binding_lHeader, llChoices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
