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

/**
 * Binding for the toolbar row of fragment_profile_edit (close, title, save).
 */
public final class ProfileEditToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView textEditSave;

  @NonNull
  public final TextView toolbarTitle;

  private ProfileEditToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView textEditSave, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.textEditSave = textEditSave;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.text_edit_save;
      TextView textEditSave = ViewBindings.findChildViewById(rootView, id);
      if (textEditSave == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ProfileEditToolbarBinding((LinearLayout) rootView, closeButton, textEditSave, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
