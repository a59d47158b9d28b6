/*
 * Binds a room-edit item whose root view is itself a TextInputLayout wrapping one edit text. bind
 * finds only the edit text by ID. It then reuses the root as the layout field, so tilType and the
 * object returned by getRoot are the same view.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInterviewEditRoomsBinding implements ViewBinding {
  /**
   * This is the same object as tilType, so changes made through either reference affect the same
   * widget.
   */
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText tietType;

  @NonNull
  public final TextInputLayout tilType;

  private ItemInterviewEditRoomsBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText tietType, @NonNull TextInputLayout tilType) {
    this.rootView = rootView;
    this.tietType = tietType;
    this.tilType = tilType;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewEditRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewEditRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interview_edit_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewEditRoomsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This is the only lookup that can fail, so R.id.tiet_type is the only ID that can appear in
      // the exception.
      id = R.id.tiet_type;
      TextInputEditText tietType = ViewBindings.findChildViewById(rootView, id);
      if (tietType == null) {
        break missingId;
      }

      // No ID lookup is done for the layout; the root is cast directly, so a root that is not a
      // TextInputLayout throws ClassCastException here rather than the missing-view exception.
      TextInputLayout tilType = (TextInputLayout) rootView;

      // The same root reference is passed twice: once cast as the root and once as tilType.
      return new ItemInterviewEditRoomsBinding((TextInputLayout) rootView, tietType, tilType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
