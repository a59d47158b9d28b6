/*
 * Finds and holds the views of the profile edit screen: the form container, two frame containers,
 * the toolbar and progress bar as nested bindings, the card frame and three action texts. inflate
 * builds the layout and passes its root to bind, which makes nine lookups in a fixed order and
 * throws on the first missing view. The constructor then fills five alias fields from views it
 * already has, so fourteen public fields point at nine looked-up views and the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;
import evvelin.features.hris.databinding.LayoutEmployeeProgressBarBinding;

/**
 * Binding for fragment_profile_edit: the edit form, its toolbar, progress and error container.
 * The edit screens name some views differently: container is editContainer, toolbar is
 * profileEditToolbar, and parentLayout/anchorView/snackbarAnchor are the root (snackbars anchor there).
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

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProfileEditToolbarBinding toolbar;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View anchorView;

  @NonNull
  public final View snackbarAnchor;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView updateBtn;

  /**
   * Takes ten arguments but sets fifteen fields. The alias fields have no parameters of their own,
   * so they cannot be set to different views.
   */
  private ProfileEditFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editContainer, @NonNull FrameLayout profileEditErrorFragmentContainer, @NonNull FrameLayout profileEditFrameLayout, @NonNull ProfileEditToolbarBinding profileEditToolbar, @NonNull LayoutEmployeeProgressBarBinding progressBar, @NonNull FrameLayout cardView, @NonNull TextView editButton, @NonNull TextView cancelButton, @NonNull TextView updateBtn) {
    this.rootView = rootView;
    this.editContainer = editContainer;
    this.profileEditErrorFragmentContainer = profileEditErrorFragmentContainer;
    this.profileEditFrameLayout = profileEditFrameLayout;
    this.profileEditToolbar = profileEditToolbar;
    this.progressBar = progressBar;
    // These assignments copy references, so container and editContainer are the same LinearLayout
    // object, and a change made through one is seen through the other.
    this.container = editContainer;
    this.toolbar = profileEditToolbar;
    // parentLayout, anchorView and snackbarAnchor all equal getRoot(). anchorView and
    // snackbarAnchor are typed View, so they expose only View methods.
    this.parentLayout = rootView;
    this.anchorView = rootView;
    this.snackbarAnchor = rootView;
    this.cardView = cardView;
    this.editButton = editButton;
    this.cancelButton = cancelButton;
    this.updateBtn = updateBtn;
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
    // Inflated detached so that the call returns the screen root rather than the parent. Attaching
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, a layout that has every view before
    // card_view but lacks card_view breaks out with id set to card_view, and the exception names
    // that view.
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
      // The toolbar's own bind requires the back, save, title and user-name views, and throws its
      // own exception if one is missing.
      ProfileEditToolbarBinding profileEditToolbar = ProfileEditToolbarBinding.bind(profileEditToolbarView);

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // LayoutEmployeeProgressBarBinding.bind runs on the found view, so whatever that binding
      // requires is checked there, not here.
      LayoutEmployeeProgressBarBinding progressBar = LayoutEmployeeProgressBarBinding.bind(progressBarView);

      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.update_btn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException before a
      // binding is returned.
      return new ProfileEditFragmentLayoutBinding((LinearLayout) rootView, editContainer, profileEditErrorFragmentContainer, profileEditFrameLayout, profileEditToolbar, progressBar, cardView, editButton, cancelButton, updateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
