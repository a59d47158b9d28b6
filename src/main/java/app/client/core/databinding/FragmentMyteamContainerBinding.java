/*
 * Wraps an inflated my-team container layout whose root is itself the FrameLayout, so binding
 * needs no child lookups, only a cast of the root.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for fragment_myteam_container: the frame that holds the my-team pages.
 */
public final class FragmentMyteamContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMyteamContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyteamContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyteamContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent still lets the inflater build layout params for the root, while the add
    // happens only when asked; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_myteam_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyteamContainerBinding bind(@NonNull View rootView) {
    // A null root fails at once with an exception naming rootView; a root that is not a
    // FrameLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentMyteamContainerBinding((FrameLayout) rootView);
  }
}
