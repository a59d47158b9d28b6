/*
 * Wraps the item_submit_feedback_question_section_header layout: a ConstraintLayout holding an
 * instruction TextView and a name TextView, with no header sub-binding. inflate builds the view
 * tree and delegates to bind. bind finds both TextViews below the root and throws a
 * NullPointerException naming the first id it cannot find.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

public final class ItemSubmitFeedbackQuestionSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvName;

  private ItemSubmitFeedbackQuestionSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInstruction, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvInstruction = tvInstruction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root's
    // XML layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_submit_feedback_question_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_instruction is checked before tv_name, so when both are absent the error names
      // tv_instruction.
      id = R.id.tv_instruction;
      TextView tvInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSubmitFeedbackQuestionSectionHeaderBinding((ConstraintLayout) rootView,
          tvInstruction, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
