/*
 * Binds an interviewers field whose root is a TextInputLayout holding one edit text. bind treats
 * the root itself as the header layout and looks up only the name field by ID. As a result,
 * interviewersHead and getRoot return the same view.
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

public final class ItemInterviewersBinding implements ViewBinding {
  /**
   * Shares its object with interviewersHead, since bind passes the same root reference for both.
   */
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout interviewersHead;

  @NonNull
  public final TextInputEditText interviewersName;

  private ItemInterviewersBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout interviewersHead, @NonNull TextInputEditText interviewersName) {
    this.rootView = rootView;
    this.interviewersHead = interviewersHead;
    this.interviewersName = interviewersName;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interviewers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewersBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast sits inside the labelled block but cannot break out of it; a root of another
      // type throws ClassCastException instead of the missing-view exception.
      TextInputLayout interviewersHead = (TextInputLayout) rootView;

      // This is the only lookup that can fail, so the exception can only name interviewers_name.
      id = R.id.interviewers_name;
      TextInputEditText interviewersName = ViewBindings.findChildViewById(rootView, id);
      if (interviewersName == null) {
        break missingId;
      }

      // The root is cast again and passed alongside interviewersHead, so the two fields refer to
      // the same widget.
      return new ItemInterviewersBinding((TextInputLayout) rootView, interviewersHead,
          interviewersName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
