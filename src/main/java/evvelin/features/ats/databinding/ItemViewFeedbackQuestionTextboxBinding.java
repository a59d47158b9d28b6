/*
 * Binds the textbox item layout to typed fields: a nested header binding and a TextView, with the
 * ConstraintLayout root returned by getRoot. inflate creates the view tree and calls bind. bind
 * checks each required id in turn and throws on the first absent one instead of returning a partly
 * filled binding.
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

public final class ItemViewFeedbackQuestionTextboxBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  public final TextView tvValue;

  private ItemViewFeedbackQuestionTextboxBinding(ConstraintLayout rootView,
      LayoutFeedbackQuestionHeaderBinding lHeader, TextView tvValue) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.tvValue = tvValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewFeedbackQuestionTextboxBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no container; attachToParent must be false here because there
    // is no parent to add to.
    return inflate(inflater, null, false);
  }

  public static ItemViewFeedbackQuestionTextboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_feedback_question_textbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewFeedbackQuestionTextboxBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.l_header;
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      // The header subtree is handed to its own binding's bind, so this class reaches the header's
      // views only through lHeader.
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      // tv_value is checked after the header, so a layout missing both reports l_header.
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemViewFeedbackQuestionTextboxBinding((ConstraintLayout) rootView, binding_lHeader,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
