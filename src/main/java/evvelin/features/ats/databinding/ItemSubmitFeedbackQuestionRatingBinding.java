/*
 * Binds the item_submit_feedback_question_rating layout into one holder: a header sub-binding, a
 * BaseRatingBar and a rating-name TextView under a ConstraintLayout root. Callers either inflate
 * the layout or pass an existing root to bind. bind checks the three children in a fixed order and
 * fails on the first absent one, so a constructed holder has no null fields.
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

import com.willy.ratingbar.BaseRatingBar;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

public final class ItemSubmitFeedbackQuestionRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  @NonNull
  public final BaseRatingBar rbRating;

  @NonNull
  public final TextView tvRatingName;

  private ItemSubmitFeedbackQuestionRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFeedbackQuestionHeaderBinding lHeader, @NonNull BaseRatingBar rbRating,
      @NonNull TextView tvRatingName) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.rbRating = rbRating;
    this.tvRatingName = tvRatingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_submit_feedback_question_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitFeedbackQuestionRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_header;
      // The header is bound into its own holder before the rating views are looked up. Any
      // exception from that nested bind is therefore raised before the later lookups run.
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      id = R.id.rb_rating;
      // The cast assumes the view with id rb_rating is a BaseRatingBar or a subclass. Any other
      // type throws ClassCastException here instead of the missing-id error.
      BaseRatingBar rbRating = (BaseRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_name;
      TextView tvRatingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingName == null) {
        break missingId;
      }

      return new ItemSubmitFeedbackQuestionRatingBinding((ConstraintLayout) rootView,
          binding_lHeader, rbRating, tvRatingName);
    }
    // Example: if only tv_rating_name is absent, id still equals R.id.tv_rating_name.
    // getResourceName then returns a name of the form package:id/tv_rating_name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
