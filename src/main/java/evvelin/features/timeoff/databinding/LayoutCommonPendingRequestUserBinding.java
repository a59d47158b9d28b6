/*
 * Binds the row layout for a pending time-off request to typed references: a user avatar, title,
 * date, leave-type icon and label, a leave description, and two Space views at the top and bottom.
 * inflate creates the layout and passes its root to bind, and bind can also wrap a root that was
 * inflated elsewhere. bind checks the eight children in a fixed order and throws on the first one
 * missing, naming it, so a returned binding never holds a null view.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

public final class LayoutCommonPendingRequestUserBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout and returned unchanged by
   * getRoot.
   */
  private final ConstraintLayout rootView;

  public final Space bottomSpace;

  public final MaterialTextView dateTextView;

  public final MaterialTextView leaveDescriptionTextView;

  public final AppCompatImageView leaveTypeImage;

  public final MaterialTextView leaveTypeTextView;

  public final UserAvatarLayout profileImageView;

  public final MaterialTextView titleTextView;

  public final Space topItemSpace;

  /**
   * Reachable only through bind, which guarantees each argument was found before construction.
   */
  private LayoutCommonPendingRequestUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull MaterialTextView dateTextView,
      @NonNull MaterialTextView leaveDescriptionTextView,
      @NonNull AppCompatImageView leaveTypeImage, @NonNull MaterialTextView leaveTypeTextView,
      @NonNull UserAvatarLayout profileImageView, @NonNull MaterialTextView titleTextView,
      @NonNull Space topItemSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.dateTextView = dateTextView;
    this.leaveDescriptionTextView = leaveDescriptionTextView;
    this.leaveTypeImage = leaveTypeImage;
    this.leaveTypeTextView = leaveTypeTextView;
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
  public static LayoutCommonPendingRequestUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonPendingRequestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the row root; attachment, when asked for, is
    // done separately with addView.
    View root = inflater.inflate(R.layout.layout_common_pending_request_user, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPendingRequestUserBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below can report which id was missing.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.leaveDescriptionTextView;
      MaterialTextView leaveDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.leaveTypeImage;
      AppCompatImageView leaveTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeImage == null) {
        break missingId;
      }

      id = R.id.leaveTypeTextView;
      MaterialTextView leaveTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // findChildViewById only checks presence; a view of another class under this id would fail
      // at this assignment with ClassCastException rather than through the missing-id path.
      UserAvatarLayout profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topItemSpace;
      Space topItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (topItemSpace == null) {
        break missingId;
      }

      // Casting the root assumes the row layout's top element is a ConstraintLayout; any other
      // type throws ClassCastException here.
      return new LayoutCommonPendingRequestUserBinding((ConstraintLayout) rootView, bottomSpace,
          dateTextView, leaveDescriptionTextView, leaveTypeImage, leaveTypeTextView, profileImageView,
          titleTextView, topItemSpace);
    }
    // Example: if bottomSpace and dateTextView are found but leaveDescriptionTextView is not, id
    // holds R.id.leaveDescriptionTextView at the break, so the message names that resource and the
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
