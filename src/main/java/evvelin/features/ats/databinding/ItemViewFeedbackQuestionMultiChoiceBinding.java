/*
 * Binds the item_view_feedback_question_multi_choice layout: a ConstraintLayout with a header
 * sub-binding and a LinearLayout of choices. Callers either inflate it, optionally adding it to a
 * parent, or bind an existing root. Either way, bind resolves the header and then the choices, and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ItemViewFeedbackQuestionMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  /**
   * Typed as LinearLayout, so the view with id ll_choices must be a LinearLayout or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  public final LinearLayout llChoices;

  private ItemViewFeedbackQuestionMultiChoiceBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewFeedbackQuestionMultiChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFeedbackQuestionMultiChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView is called only when attachToParent is true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_feedback_question_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFeedbackQuestionMultiChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_header;
      // The lookup searches below rootView. A missing header stops bind before ll_choices is
      // looked up.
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

      return new ItemViewFeedbackQuestionMultiChoiceBinding((ConstraintLayout) rootView,
          binding_lHeader, llChoices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
