/*
 * Wraps the error-style interview action button, a layout whose root is a single Button. bind does
 * no child lookups; it only checks for null and casts, so a wrong root type is the one way it can
 * fail besides null.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBinding;

public final class ViewInterviewActionErrorButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewInterviewActionErrorButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewActionErrorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterviewActionErrorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the Button itself because the third argument is false; attaching
    // happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_interview_action_error_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterviewActionErrorButtonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and give a binding holding null, so it
    // fails early with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewInterviewActionErrorButtonBinding((Button) rootView);
  }
}
