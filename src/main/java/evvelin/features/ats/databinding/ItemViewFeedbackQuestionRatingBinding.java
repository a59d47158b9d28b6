/*
 * Gives typed access to the item_view_feedback_question_rating layout: a header sub-binding, a
 * ScaleRatingBar and a rating-name TextView under a ConstraintLayout root. inflate feeds its root
 * to bind, which resolves the three children in order. bind either returns a holder with every
 * field set or throws naming the first missing id.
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

import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

public final class ItemViewFeedbackQuestionRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  /**
   * The view at rb_rating must be a ScaleRatingBar or a subclass, or the unchecked cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar rbRating;

  @NonNull
  public final TextView tvRatingName;

  private ItemViewFeedbackQuestionRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFeedbackQuestionHeaderBinding lHeader, @NonNull ScaleRatingBar rbRating,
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
  public static ItemViewFeedbackQuestionRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent with attachToParent false, so the root is
    // returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFeedbackQuestionRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_feedback_question_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFeedbackQuestionRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_header;
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      id = R.id.rb_rating;
      ScaleRatingBar rbRating = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_name;
      TextView tvRatingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found.
      return new ItemViewFeedbackQuestionRatingBinding((ConstraintLayout) rootView, binding_lHeader,
          rbRating, tvRatingName);
    }
    // Example: with rb_rating absent, id stays R.id.rb_rating. tv_rating_name is never searched,
    // and the message names rb_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
