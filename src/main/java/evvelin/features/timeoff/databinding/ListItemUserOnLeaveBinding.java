/*
 * Binds the list_item_user_on_leave layout to typed fields. inflate builds the view tree and hands
 * it to bind, which finds the leave date text, user image and user name children by id. It stores
 * them with the ConstraintLayout root. A binding is only built when all three children were found,
 * so callers can use its fields without null checks.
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

import androidx.viewbinding.ViewBinding;

public final class ListItemUserOnLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView leaveDate;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final MaterialTextView userName;

  private ListItemUserOnLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView leaveDate, @NonNull AppCompatImageView userImage,
      @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.leaveDate = leaveDate;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserOnLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserOnLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without attaching the view. Attaching, if asked for, happens in the next step, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.list_item_user_on_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserOnLeaveBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.leave_date;
      // findChildViewById searches below rootView and returns null, rather than throwing, when the
      // id is absent.
      MaterialTextView leaveDate = ViewBindings.findChildViewById(rootView, id);
      if (leaveDate == null) {
        break missingId;
      }

      id = R.id.user_image;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemUserOnLeaveBinding((ConstraintLayout) rootView, leaveDate, userImage,
          userName);
    }
    // Lookups run in field order, so the first missing child is the one reported. For example, if
    // leave_date is found but user_image is absent, the message names user_image and user_name is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
