/*
 * Wraps the success-style interview action button, whose layout root is a single Button. bind
 * skips child lookups entirely: it rejects a null root and casts, so the binding exposes only
 * getRoot().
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

public final class ViewInterviewActionSuccessButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewInterviewActionSuccessButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewActionSuccessButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterviewActionSuccessButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the returned root is the Button;
    // addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_interview_action_success_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterviewActionSuccessButtonBinding bind(@NonNull View rootView) {
    // Casting null to Button does not throw, so this check is what keeps a null root out of the
    // binding; the message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException.
    return new ViewInterviewActionSuccessButtonBinding((Button) rootView);
  }
}
