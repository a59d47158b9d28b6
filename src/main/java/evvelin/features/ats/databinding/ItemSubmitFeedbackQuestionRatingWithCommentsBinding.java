/*
 * Gives typed access to the item_submit_feedback_question_rating_with_comments layout: a header
 * sub-binding, a BaseRatingBar, a rating-name TextView, and a Material text field made of a
 * TextInputLayout and its TextInputEditText. Both inflate overloads pass through bind. bind
 * resolves five children in the order header, rating bar, edit text, input layout, name, and stops
 * at the first one that is absent.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.willy.ratingbar.BaseRatingBar;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

public final class ItemSubmitFeedbackQuestionRatingWithCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  @NonNull
  public final BaseRatingBar rbRating;

  /**
   * The edit text and its TextInputLayout are looked up separately by their own ids, and each must
   * be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText tietComment;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextView tvRatingName;

  private ItemSubmitFeedbackQuestionRatingWithCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFeedbackQuestionHeaderBinding lHeader, @NonNull BaseRatingBar rbRating,
      @NonNull TextInputEditText tietComment, @NonNull TextInputLayout tilComment,
      @NonNull TextView tvRatingName) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.rbRating = rbRating;
    this.tietComment = tietComment;
    this.tilComment = tilComment;
    this.tvRatingName = tvRatingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionRatingWithCommentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionRatingWithCommentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; only the explicit addView below does. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_submit_feedback_question_rating_with_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionRatingWithCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Example of the ordering: if the header and rating bar exist but tiet_comment does not, the
    // break leaves id at R.id.tiet_comment, and til_comment and tv_rating_name are never searched.
    missingId: {
      id = R.id.l_header;
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      id = R.id.rb_rating;
      BaseRatingBar rbRating = (BaseRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tiet_comment;
      TextInputEditText tietComment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tietComment == null) {
        break missingId;
      }

      id = R.id.til_comment;
      TextInputLayout tilComment = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.tv_rating_name;
      TextView tvRatingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingName == null) {
        break missingId;
      }

      // rootView is cast here without a check. A root that is not a ConstraintLayout throws
      // ClassCastException, and only after all five children were found.
      return new ItemSubmitFeedbackQuestionRatingWithCommentsBinding((ConstraintLayout) rootView,
          binding_lHeader, rbRating, tietComment, tilComment, tvRatingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
