/*
 * Binds a card layout for a forwarded request: status and comment text views plus a user avatar,
 * inside a ConstraintLayout root. inflate creates the layout and forwards its root to bind, which
 * resolves the three children by id in a fixed order and throws a NullPointerException naming the
 * first one missing.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

public final class LayoutForwardedCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView forwardComment;

  public final TextView forwardStatus;

  /**
   * Typed as UserAvatarLayout and bound from the user_comment id; a view of a different class
   * under that id fails with ClassCastException in bind.
   */
  public final UserAvatarLayout userComment;

  private LayoutForwardedCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forwardComment, @NonNull TextView forwardStatus,
      @NonNull UserAvatarLayout userComment) {
    this.rootView = rootView;
    this.forwardComment = forwardComment;
    this.forwardStatus = forwardStatus;
    this.userComment = userComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForwardedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForwardedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the card root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_forwarded_card, parent, false);
    // parent is dereferenced without a check, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForwardedCardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name the one that failed.
    int id;
    missingId: {
      id = R.id.forward_comment;
      TextView forwardComment = ViewBindings.findChildViewById(rootView, id);
      if (forwardComment == null) {
        break missingId;
      }

      id = R.id.forward_status;
      TextView forwardStatus = ViewBindings.findChildViewById(rootView, id);
      if (forwardStatus == null) {
        break missingId;
      }

      id = R.id.user_comment;
      UserAvatarLayout userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      // Assumes the card's root element is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new LayoutForwardedCardBinding((ConstraintLayout) rootView, forwardComment,
          forwardStatus, userComment);
    }
    // Example: with forward_comment present but forward_status missing, the break leaves id at
    // R.id.forward_status, so the message names that id and user_comment is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
