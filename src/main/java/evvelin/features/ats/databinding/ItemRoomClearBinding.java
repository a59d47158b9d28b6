/*
 * Binds a room-clear item that has no child fields, only a ConstraintLayout root. bind does
 * nothing beyond a null check and a cast, so it never throws the missing-view exception.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class ItemRoomClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRoomClearBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches the row if asked.
    View root = inflater.inflate(R.layout.item_room_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomClearBinding bind(@NonNull View rootView) {
    // An explicit null check runs despite the annotation, so a null root fails with the message
    // "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-ConstraintLayout root throws ClassCastException here; no children are checked at all.
    return new ItemRoomClearBinding((ConstraintLayout) rootView);
  }
}
