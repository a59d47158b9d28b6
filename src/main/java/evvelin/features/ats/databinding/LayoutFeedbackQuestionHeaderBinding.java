/*
 * Binds layout_feedback_question_header, a ConstraintLayout with a more-info icon, an instruction
 * text and a name text. inflate creates the tree and passes it to bind. bind looks up
 * iv_more_info, tv_instruction and tv_name in that order; the first one not found is named in a
 * NullPointerException, and otherwise all three views are wrapped together with the root.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class LayoutFeedbackQuestionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The resource ids here are in snake case (iv_more_info) while the fields are in camel case, so
   * search the layout by the id form.
   */
  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvName;

  private LayoutFeedbackQuestionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMoreInfo, @NonNull TextView tvInstruction, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMoreInfo = ivMoreInfo;
    this.tvInstruction = tvInstruction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The root is added to it below when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_feedback_question_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackQuestionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, instruction, name. If the icon is missing, the message names
    // iv_more_info regardless of the other two.
    missingId: {
      id = R.id.iv_more_info;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for a root of
      // another type.
      return new LayoutFeedbackQuestionHeaderBinding((ConstraintLayout) rootView, ivMoreInfo,
          tvInstruction, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
