/*
 * Holds typed references to the un-assessed item layout's views, a nested header binding and a
 * TextView, under a ConstraintLayout root. Both inflate overloads end in bind, which walks the
 * required ids in declaration order. bind binds the header subtree through its own binding class
 * and builds the instance only when every lookup returned a view.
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

public final class ItemViewFeedbackQuestionUnAssessedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  public final TextView tvNotAssessed;

  private ItemViewFeedbackQuestionUnAssessedBinding(ConstraintLayout rootView,
      LayoutFeedbackQuestionHeaderBinding lHeader, TextView tvNotAssessed) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.tvNotAssessed = tvNotAssessed;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewFeedbackQuestionUnAssessedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemViewFeedbackQuestionUnAssessedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_feedback_question_un_assessed, parent, false);
    // Attachment happens after inflation, so the view is added to parent with the layout params it
    // received from parent during inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewFeedbackQuestionUnAssessedBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.l_header;
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      id = R.id.tv_not_assessed;
      TextView tvNotAssessed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAssessed == null) {
        break missingId;
      }

      return new ItemViewFeedbackQuestionUnAssessedBinding((ConstraintLayout) rootView,
          binding_lHeader, tvNotAssessed);
    }
    // getResourceName turns the numeric id into its full resource name for the message, e.g. the
    // tv_not_assessed entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
