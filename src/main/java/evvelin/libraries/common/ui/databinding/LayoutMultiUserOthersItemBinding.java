/*
 * Binds a user row layout with an avatar, two text views and two spacers. Unlike
 * LayoutItemEmployeeCommonBinding, it has no contact icon, department view or session tag. inflate
 * and bind follow the same path as the other bindings in this package: parse detached, optionally
 * add the root to the parent, then resolve each child once and fail on the first absent id. The
 * resulting object only holds references and sets no content itself.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

public final class LayoutMultiUserOthersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView desTextView;

  @NonNull
  public final UserAvatarLayout profileImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Space topItemSpace;

  /**
   * Private, so instances exist only after bind has confirmed all five children are present.
   */
  private LayoutMultiUserOthersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull TextView desTextView,
      @NonNull UserAvatarLayout profileImageView, @NonNull TextView titleTextView,
      @NonNull Space topItemSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.desTextView = desTextView;
    this.profileImageView = profileImageView;
    this.titleTextView = titleTextView;
    this.topItemSpace = topItemSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiUserOthersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout parameters until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiUserOthersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parsing stays detached here; attaching happens only below, and only if requested, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.layout_multi_user_others_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiUserOthersItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with the id of that view.
    int id;
    // Checks run in field order: bottomSpace first, topItemSpace last. If bottomSpace and
    // titleTextView are both missing, only bottomSpace is reported.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.desTextView;
      TextView desTextView = ViewBindings.findChildViewById(rootView, id);
      if (desTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // The assignment casts to UserAvatarLayout, so a view of another class under this id throws
      // ClassCastException instead of reaching the break.
      UserAvatarLayout profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topItemSpace;
      Space topItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (topItemSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutMultiUserOthersItemBinding((ConstraintLayout) rootView, bottomSpace,
          desTextView, profileImageView, titleTextView, topItemSpace);
    }
    // id names whichever lookup above came back null first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
