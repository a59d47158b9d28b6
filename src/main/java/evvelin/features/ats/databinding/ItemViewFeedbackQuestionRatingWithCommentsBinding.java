/*
 * Exposes the rating-with-comments item layout as typed fields: a nested header binding, a
 * ScaleRatingBar and two TextViews, kept beside the ConstraintLayout root. Each inflate overload
 * leads into bind. bind looks up the children by id in a fixed order, then either builds the
 * object through the private constructor or throws naming the first id it did not find. A returned
 * binding therefore never holds a null view field.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class ItemViewFeedbackQuestionRatingWithCommentsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutFeedbackQuestionHeaderBinding lHeader;

  public final ScaleRatingBar rbRating;

  public final TextView tvComment;

  public final TextView tvRatingName;

  private ItemViewFeedbackQuestionRatingWithCommentsBinding(ConstraintLayout rootView,
      LayoutFeedbackQuestionHeaderBinding lHeader, ScaleRatingBar rbRating, TextView tvComment,
      TextView tvRatingName) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.rbRating = rbRating;
    this.tvComment = tvComment;
    this.tvRatingName = tvRatingName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewFeedbackQuestionRatingWithCommentsBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached; the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  public static ItemViewFeedbackQuestionRatingWithCommentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params. Attaching
    // is done by the addView below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_view_feedback_question_rating_with_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewFeedbackQuestionRatingWithCommentsBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.l_header;
      View lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }
      // The header's own bind runs before rb_rating is looked up, so anything it throws propagates
      // ahead of the later checks.
      LayoutFeedbackQuestionHeaderBinding binding_lHeader = LayoutFeedbackQuestionHeaderBinding.bind(lHeader);

      id = R.id.rb_rating;
      ScaleRatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_rating_name;
      TextView tvRatingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingName == null) {
        break missingId;
      }

      return new ItemViewFeedbackQuestionRatingWithCommentsBinding((ConstraintLayout) rootView,
          binding_lHeader, rbRating, tvComment, tvRatingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
