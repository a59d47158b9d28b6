/*
 * Holds the views of edit_profile_picture: a preview image, discard and save texts, and a nested
 * progress-bar binding from the hris feature module. inflate inflates without attaching, adds the
 * root to parent when asked, then calls bind. bind looks up discard, progress_bar, selected_pic
 * and text_Save in that order, binding the progress bar through its own bind, and throws naming
 * the first id missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;
import evvelin.features.hris.databinding.LayoutEmployeeProgressBarBinding;

/**
 * Binding for edit_profile_picture: preview of the chosen photo with discard and save.
 */
public final class EditProfilePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discard;

  /**
   * A nested binding, not a plain view, so its inner views are reached through its own fields.
   */
  @NonNull
  public final LayoutEmployeeProgressBarBinding progressBar;

  @NonNull
  public final ImageView selectedPic;

  @NonNull
  public final TextView textSave;

  private EditProfilePictureBinding(@NonNull LinearLayout rootView, @NonNull TextView discard, @NonNull LayoutEmployeeProgressBarBinding progressBar, @NonNull ImageView selectedPic, @NonNull TextView textSave) {
    this.rootView = rootView;
    this.discard = discard;
    this.progressBar = progressBar;
    this.selectedPic = selectedPic;
    this.textSave = textSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfilePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only gives layout params; a null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.edit_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfilePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discard;
      TextView discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View and passed to LayoutEmployeeProgressBarBinding.bind, which
      // checks its own inner ids and may throw for those.
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      LayoutEmployeeProgressBarBinding progressBar = LayoutEmployeeProgressBarBinding.bind(progressBarView);

      id = R.id.selected_pic;
      ImageView selectedPic = ViewBindings.findChildViewById(rootView, id);
      if (selectedPic == null) {
        break missingId;
      }

      // The id is spelled text_Save with a capital S, and the lookup needs that exact spelling in
      // the layout.
      id = R.id.text_Save;
      TextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new EditProfilePictureBinding((LinearLayout) rootView, discard, progressBar, selectedPic, textSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
