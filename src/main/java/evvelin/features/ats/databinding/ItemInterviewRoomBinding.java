/*
 * Binds an interview room item: a ConstraintLayout root holding an avatar layout, a title and a
 * subtitle text view, and top and bottom Space views. Creation goes through inflate or bind, and
 * bind requires all five children. The widgets are then exposed through final public fields.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemInterviewRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * UserAvatarLayout comes from the project's common UI library; the lookup casts the found view
   * to this type, so the view with this ID in the layout must be one.
   */
  @NonNull
  public final UserAvatarLayout profileImageView;

  @NonNull
  public final AppCompatTextView textSubtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Space topSpace;

  private ItemInterviewRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull UserAvatarLayout profileImageView, @NonNull AppCompatTextView textSubtitleTextView,
      @NonNull AppCompatTextView titleTextView, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.profileImageView = profileImageView;
    this.textSubtitleTextView = textSubtitleTextView;
    this.titleTextView = titleTextView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it is attached afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_interview_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewRoomBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // The order is bottomSpace, profileImageView, textSubtitleTextView, titleTextView, topSpace.
    // If both the subtitle and topSpace are missing, only the subtitle is reported, because the
    // first break ends the search.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Children whose lookups succeeded before a failure are discarded; nothing is partially
      // bound.
      id = R.id.profileImageView;
      UserAvatarLayout profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.textSubtitleTextView;
      AppCompatTextView textSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast requires a ConstraintLayout
      // root.
      return new ItemInterviewRoomBinding((ConstraintLayout) rootView, bottomSpace, profileImageView,
          textSubtitleTextView, titleTextView, topSpace);
    }
    // id here is whichever lookup broke out last, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
