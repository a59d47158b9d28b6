/*
 * Binds the multi-choice feedback item layout. Its root view is itself the only TextView, so both
 * the root and tvChoice refer to the same view.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class ViewViewFeedbackQuestionMultiChoiceItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvChoice;

  private ViewViewFeedbackQuestionMultiChoiceItemBinding(final TextView rootView,
      final TextView tvChoice) {
    this.rootView = rootView;
    this.tvChoice = tvChoice;
  }

  public static ViewViewFeedbackQuestionMultiChoiceItemBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast directly to TextView, so a root of any other view type throws
    // ClassCastException here.
    final TextView tvChoice = (TextView) rootView;

    return new ViewViewFeedbackQuestionMultiChoiceItemBinding((TextView) rootView, tvChoice);
  }

  public static ViewViewFeedbackQuestionMultiChoiceItemBinding inflate(
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewViewFeedbackQuestionMultiChoiceItemBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    final View root = inflater.inflate(R.layout.view_view_feedback_question_multi_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
