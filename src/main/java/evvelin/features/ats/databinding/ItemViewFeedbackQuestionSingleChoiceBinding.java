/*
 * Wraps the single-choice item layout, holding a nested header binding and one TextView alongside
 * its ConstraintLayout root. Callers go through inflate, which inflates the layout and hands the
 * root to bind, or call bind directly for an already inflated view. bind resolves l_header and
 * then tv_choice, and throws a NullPointerException carrying the resource name of whichever is
 * absent first.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class ItemViewFeedbackQuestionSingleChoiceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  public final TextView tvChoice;

  private ItemViewFeedbackQuestionSingleChoiceBinding(ConstraintLayout rootView,
      LayoutFeedbackQuestionHeaderBinding lHeader, TextView tvChoice) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.tvChoice = tvChoice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewFeedbackQuestionSingleChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemViewFeedbackQuestionSingleChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from that container's layout params even when
    // the root is not attached.
    View root = inflater.inflate(R.layout.item_view_feedback_question_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewFeedbackQuestionSingleChoiceBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.l_header;
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemViewFeedbackQuestionSingleChoiceBinding((ConstraintLayout) rootView,
          binding_lHeader, tvChoice);
    }
    // id still holds the value from the failing lookup here, e.g. R.id.tv_choice when only the
    // choice text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
