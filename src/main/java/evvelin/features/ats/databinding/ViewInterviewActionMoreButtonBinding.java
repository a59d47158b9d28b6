/*
 * Wraps the "more" interview action button, a layout made of a single Button root. inflate hands
 * the new view to bind, which performs no lookups and only checks for null before casting to
 * Button.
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

public final class ViewInterviewActionMoreButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewInterviewActionMoreButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewActionMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterviewActionMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the explicit addView below attaches it and fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_interview_action_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterviewActionMoreButtonBinding bind(@NonNull View rootView) {
    // A null root would cast without error, so this is the point that rejects it, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Button fails here with ClassCastException.
    return new ViewInterviewActionMoreButtonBinding((Button) rootView);
  }
}
