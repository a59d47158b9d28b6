package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;
import evvelin.features.hris.databinding.LayoutEmployeeProgressBarBinding;

/**
 * Binding for fragment_profile_edit: the edit form, its toolbar, progress and error container.
 */
public final class ProfileEditFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final FrameLayout profileEditErrorFragmentContainer;

  @NonNull
  public final FrameLayout profileEditFrameLayout;

  @NonNull
  public final ProfileEditToolbarBinding profileEditToolbar;

  @NonNull
  public final LayoutEmployeeProgressBarBinding progressBar;

  private ProfileEditFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editContainer, @NonNull FrameLayout profileEditErrorFragmentContainer, @NonNull FrameLayout profileEditFrameLayout, @NonNull ProfileEditToolbarBinding profileEditToolbar, @NonNull LayoutEmployeeProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.editContainer = editContainer;
    this.profileEditErrorFragmentContainer = profileEditErrorFragmentContainer;
    this.profileEditFrameLayout = profileEditFrameLayout;
    this.profileEditToolbar = profileEditToolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_container;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.profileEditErrorFragmentContainer;
      FrameLayout profileEditErrorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditErrorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_frame_layout;
      FrameLayout profileEditFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFrameLayout == null) {
        break missingId;
      }

      id = R.id.profile_edit_toolbar;
      View profileEditToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditToolbarView == null) {
        break missingId;
      }
      ProfileEditToolbarBinding profileEditToolbar = ProfileEditToolbarBinding.bind(profileEditToolbarView);

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      LayoutEmployeeProgressBarBinding progressBar = LayoutEmployeeProgressBarBinding.bind(progressBarView);

      return new ProfileEditFragmentLayoutBinding((LinearLayout) rootView, editContainer, profileEditErrorFragmentContainer, profileEditFrameLayout, profileEditToolbar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
