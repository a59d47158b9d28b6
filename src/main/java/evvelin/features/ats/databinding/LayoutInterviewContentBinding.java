/*
 * Binds layout_interview_content, whose root is itself the FrameLayout exposed as flContent, so
 * bind performs no child lookups. Whether it comes from inflate or from bind, the holder's
 * getRoot() and flContent are the same object.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class LayoutInterviewContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private LayoutInterviewContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_interview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterviewContentBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below and be stored, because casting
    // null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the content container, so adding children to flContent adds them
    // directly to the root.
    FrameLayout flContent = (FrameLayout) rootView;

    return new LayoutInterviewContentBinding((FrameLayout) rootView, flContent);
  }
}
