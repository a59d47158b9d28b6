/*
 * Binds the list_timeoff_pending_request row. Its root is a SwipeRevealLayout holding approve and
 * reject texts, an arrow image, a main ConstraintLayout and an included pending-request user
 * block. bind looks up each child by id in field order. The included block is passed to
 * LayoutCommonPendingRequestUserBinding.bind and kept as a nested binding rather than a raw view.
 * The swipe container is exposed twice, through getRoot and through swipeLayout, and both point at
 * the same root object.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.swipereveallayout.SwipeRevealLayout;

import androidx.viewbinding.ViewBinding;

public final class ListTimeoffPendingRequestBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final MaterialTextView approveTxt;

  @NonNull
  public final AppCompatImageView leftArrowImg;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Nested binding for the included layout; its inner views are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutCommonPendingRequestUserBinding pendingCommonLayout;

  @NonNull
  public final MaterialTextView rejectTxt;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  /**
   * bind passes the root for both rootView and swipeLayout, so the two are the same object.
   */
  private ListTimeoffPendingRequestBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull MaterialTextView approveTxt, @NonNull AppCompatImageView leftArrowImg,
      @NonNull ConstraintLayout mainLayout,
      @NonNull LayoutCommonPendingRequestUserBinding pendingCommonLayout,
      @NonNull MaterialTextView rejectTxt, @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.approveTxt = approveTxt;
    this.leftArrowImg = leftArrowImg;
    this.mainLayout = mainLayout;
    this.pendingCommonLayout = pendingCommonLayout;
    this.rejectTxt = rejectTxt;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTimeoffPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTimeoffPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_timeoff_pending_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTimeoffPendingRequestBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.approve_txt;
      MaterialTextView approveTxt = ViewBindings.findChildViewById(rootView, id);
      if (approveTxt == null) {
        break missingId;
      }

      id = R.id.left_arrow_img;
      AppCompatImageView leftArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImg == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pendingCommonLayout;
      // Looked up as a plain View because it is an included layout; the nested binding built next
      // gives its children their types.
      View pendingCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingCommonLayout == null) {
        break missingId;
      }
      // This runs before reject_txt is checked. An exception from the nested bind therefore
      // propagates out first, and in that case a missing reject_txt goes unreported.
      LayoutCommonPendingRequestUserBinding binding_pendingCommonLayout = LayoutCommonPendingRequestUserBinding.bind(pendingCommonLayout);

      id = R.id.reject_txt;
      MaterialTextView rejectTxt = ViewBindings.findChildViewById(rootView, id);
      if (rejectTxt == null) {
        break missingId;
      }

      // No lookup is needed because swipeLayout is the root itself, so it can never be the missing
      // id.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      return new ListTimeoffPendingRequestBinding((SwipeRevealLayout) rootView, approveTxt,
          leftArrowImg, mainLayout, binding_pendingCommonLayout, rejectTxt, swipeLayout);
    }
    // id holds whichever of approve_txt, left_arrow_img, mainLayout, pendingCommonLayout or
    // reject_txt failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
