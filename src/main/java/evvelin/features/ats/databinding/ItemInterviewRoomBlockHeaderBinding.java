/*
 * Binds a block header item for the interview room list: a ConstraintLayout root with one title
 * text view. Inflation and binding follow the same two-step path, inflate and then bind, and
 * binding fails with the resource name if the title view is absent.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInterviewRoomBlockHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView blockTitleTextView;

  private ItemInterviewRoomBlockHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView blockTitleTextView) {
    this.rootView = rootView;
    this.blockTitleTextView = blockTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewRoomBlockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewRoomBlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView below does the attaching when it is
    // asked for.
    View root = inflater.inflate(R.layout.item_interview_room_block_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewRoomBlockHeaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // With a single required child, the failure message can only name blockTitleTextView.
    missingId: {
      id = R.id.blockTitleTextView;
      AppCompatTextView blockTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (blockTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException before the
      // binding is built.
      return new ItemInterviewRoomBlockHeaderBinding((ConstraintLayout) rootView, blockTitleTextView);
    }
    // The resource name is resolved only on the failure path, so a successful bind never looks up
    // resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
