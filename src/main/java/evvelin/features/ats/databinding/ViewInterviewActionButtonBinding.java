/*
 * Wraps the interview action button layout, whose root is itself a Button with no children to
 * resolve. inflate creates it and bind only casts the root, so there is no missing-view path.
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

public final class ViewInterviewActionButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewInterviewActionButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterviewActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the Button, not the parent, is returned; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_interview_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterviewActionButtonBinding bind(@NonNull View rootView) {
    // Casting null to Button succeeds, so this check is what rejects a null root, throwing with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than Button throws ClassCastException here.
    return new ViewInterviewActionButtonBinding((Button) rootView);
  }
}
