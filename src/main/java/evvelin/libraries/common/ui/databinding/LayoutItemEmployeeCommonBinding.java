/*
 * Binds the employee row layout, exposing its avatar, icon, text views and spacers as fields so
 * callers can fill a row without repeated lookups. inflate parses the layout detached, optionally
 * adds it to a parent, and then hands the root to bind. bind resolves eight children in a fixed
 * order and stops at the first one missing, so the error names only that view.
 * LayoutMultiUserItemBinding calls this bind on its embedded employee view, so a child missing
 * here also makes binding that outer row fail, with this class's id in the message.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

/**
 * Every field is set exactly once, in the private constructor, and is never reassigned.
 */
public final class LayoutItemEmployeeCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView departTextView;

  @NonNull
  public final TextView desTextView;

  /**
   * Typed as UserAvatarLayout, so the lookup in bind only succeeds for a view of that class under
   * this id.
   */
  @NonNull
  public final UserAvatarLayout profileImageView;

  @NonNull
  public final TextView sessionTag;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Space topItemSpace;

  private LayoutItemEmployeeCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ImageView contactIcon, @NonNull TextView departTextView,
      @NonNull TextView desTextView, @NonNull UserAvatarLayout profileImageView,
      @NonNull TextView sessionTag, @NonNull TextView titleTextView, @NonNull Space topItemSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contactIcon = contactIcon;
    this.departTextView = departTextView;
    this.desTextView = desTextView;
    this.profileImageView = profileImageView;
    this.sessionTag = sessionTag;
    this.titleTextView = titleTextView;
    this.topItemSpace = topItemSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEmployeeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters generated from one; whoever adds
    // it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEmployeeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parsing with the parent but without attaching lets the root take layout parameters suited to
    // that parent, without being added to it twice.
    View root = inflater.inflate(R.layout.layout_item_employee_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEmployeeCommonBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with the id of that view.
    int id;
    // Lookups run in the order below. For example, with both contactIcon and sessionTag absent,
    // the exception reports contactIcon, and sessionTag is never checked.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.contactIcon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.departTextView;
      TextView departTextView = ViewBindings.findChildViewById(rootView, id);
      if (departTextView == null) {
        break missingId;
      }

      id = R.id.desTextView;
      TextView desTextView = ViewBindings.findChildViewById(rootView, id);
      if (desTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // The generic lookup casts to the declared type at this assignment. A view with this id but
      // of another class throws ClassCastException here rather than taking the missing-view path.
      UserAvatarLayout profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.sessionTag;
      TextView sessionTag = ViewBindings.findChildViewById(rootView, id);
      if (sessionTag == null) {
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

      // The root must be a ConstraintLayout, or this cast throws before any binding is returned.
      return new LayoutItemEmployeeCommonBinding((ConstraintLayout) rootView, bottomSpace, contactIcon,
          departTextView, desTextView, profileImageView, sessionTag, titleTextView, topItemSpace);
    }
    // Only one of the eight ids above can appear here: the first one that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
