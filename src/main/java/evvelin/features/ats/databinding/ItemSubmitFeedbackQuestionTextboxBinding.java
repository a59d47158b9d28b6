/*
 * Exposes the views of the item_submit_feedback_question_textbox layout: a header sub-binding plus
 * a Material text field split into its TextInputLayout and inner TextInputEditText. inflate
 * produces the root and hands it to bind, which checks header, edit text and input layout in that
 * order. The first absent id aborts with a NullPointerException; otherwise every public field is
 * non-null.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

public final class ItemSubmitFeedbackQuestionTextboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  @NonNull
  public final TextInputEditText tietTextBox;

  @NonNull
  public final TextInputLayout tilTextBox;

  private ItemSubmitFeedbackQuestionTextboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFeedbackQuestionHeaderBinding lHeader,
      @NonNull TextInputEditText tietTextBox, @NonNull TextInputLayout tilTextBox) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.tietTextBox = tietTextBox;
    this.tilTextBox = tilTextBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionTextboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionTextboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true. In that case
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_submit_feedback_question_textbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionTextboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_header;
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      // The edit text is looked up before its wrapping layout, so if both ids are missing the
      // error names tiet_text_box.
      id = R.id.tiet_text_box;
      TextInputEditText tietTextBox = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tietTextBox == null) {
        break missingId;
      }

      id = R.id.til_text_box;
      TextInputLayout tilTextBox = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilTextBox == null) {
        break missingId;
      }

      return new ItemSubmitFeedbackQuestionTextboxBinding((ConstraintLayout) rootView,
          binding_lHeader, tietTextBox, tilTextBox);
    }
    // getResourceName turns the int id into its package:id/name form, so the exception message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
