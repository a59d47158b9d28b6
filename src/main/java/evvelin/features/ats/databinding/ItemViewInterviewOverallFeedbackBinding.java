/*
 * Gives typed access to the interview overall feedback item layout: twelve child views plus a
 * ConstraintLayout root. They mix containers, images, text and a UserAvatarLayout from the shared
 * UI library. bind resolves the twelve ids in a fixed sequence, from cl_decision down to
 * ual_avatar, and hands them to the private constructor in field order. No nested binding is
 * involved, so every reference points directly into this layout's tree. A binding is returned only
 * when all lookups succeed; otherwise a NullPointerException names the first id in that sequence
 * that had no view.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

public final class ItemViewInterviewOverallFeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clDecision;

  public final ConstraintLayout clInterviewerInfo;

  public final ImageView ivArrow;

  public final ImageView ivDecision;

  public final LinearLayout llOverallComment;

  public final TextView tvComment;

  public final TextView tvDecision;

  public final TextView tvName;

  public final TextView tvOverallComment;

  public final TextView tvOverallRecommendation;

  public final TextView tvSubmittedOn;

  public final UserAvatarLayout ualAvatar;

  /**
   * Parameters follow the field order exactly. Swapping two arguments of the same type, such as
   * two TextViews, would compile yet wire the wrong views.
   */
  private ItemViewInterviewOverallFeedbackBinding(ConstraintLayout rootView,
      ConstraintLayout clDecision, ConstraintLayout clInterviewerInfo, ImageView ivArrow,
      ImageView ivDecision, LinearLayout llOverallComment, TextView tvComment, TextView tvDecision,
      TextView tvName, TextView tvOverallComment, TextView tvOverallRecommendation,
      TextView tvSubmittedOn, UserAvatarLayout ualAvatar) {
    this.rootView = rootView;
    this.clDecision = clDecision;
    this.clInterviewerInfo = clInterviewerInfo;
    this.ivArrow = ivArrow;
    this.ivDecision = ivDecision;
    this.llOverallComment = llOverallComment;
    this.tvComment = tvComment;
    this.tvDecision = tvDecision;
    this.tvName = tvName;
    this.tvOverallComment = tvOverallComment;
    this.tvOverallRecommendation = tvOverallRecommendation;
    this.tvSubmittedOn = tvSubmittedOn;
    this.ualAvatar = ualAvatar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewInterviewOverallFeedbackBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemViewInterviewOverallFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is left to the addView call, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_view_interview_overall_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewInterviewOverallFeedbackBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_decision;
      ConstraintLayout clDecision = ViewBindings.findChildViewById(rootView, id);
      if (clDecision == null) {
        break missingId;
      }

      id = R.id.cl_interviewer_info;
      ConstraintLayout clInterviewerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInterviewerInfo == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_decision;
      ImageView ivDecision = ViewBindings.findChildViewById(rootView, id);
      if (ivDecision == null) {
        break missingId;
      }

      id = R.id.ll_overall_comment;
      LinearLayout llOverallComment = ViewBindings.findChildViewById(rootView, id);
      if (llOverallComment == null) {
        break missingId;
      }

      // If tv_comment and tv_name were both missing, id would hold R.id.tv_comment when the break
      // fires. The message then names tv_comment, and the later lookups never run.
      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_decision;
      TextView tvDecision = ViewBindings.findChildViewById(rootView, id);
      if (tvDecision == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_overall_comment;
      TextView tvOverallComment = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallComment == null) {
        break missingId;
      }

      id = R.id.tv_overall_recommendation;
      TextView tvOverallRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_submitted_on;
      TextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
        break missingId;
      }

      id = R.id.ual_avatar;
      // UserAvatarLayout comes from the common UI library. A view with this id of another type
      // throws ClassCastException at this assignment instead of breaking out.
      UserAvatarLayout ualAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ualAvatar == null) {
        break missingId;
      }

      // All twelve locals are non-null at this point. The root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ItemViewInterviewOverallFeedbackBinding((ConstraintLayout) rootView, clDecision,
          clInterviewerInfo, ivArrow, ivDecision, llOverallComment, tvComment, tvDecision, tvName,
          tvOverallComment, tvOverallRecommendation, tvSubmittedOn, ualAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
