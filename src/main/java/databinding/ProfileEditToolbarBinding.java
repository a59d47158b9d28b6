/*
 * Finds the four views of the edit toolbar and exposes them under nine public names, so screens
 * written against different names share one binding. bind looks each view up in order and stops at
 * the first missing one.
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

/**
 * Binding for the toolbar row of fragment_profile_edit (back, title, subtitle, save). The edit
 * screens name the same views differently: back/backButton is the back arrow, closeButton/saveButton/
 * textEditSave the save action, title/toolbarTitle the title and subtitle/userName the user's name.
 */
public final class ProfileEditToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView textEditSave;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Four views come in, and back, closeButton, saveButton, title and userName are filled from
   * them, so no alias can be null once the lookups succeed.
   */
  private ProfileEditToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView textEditSave, @NonNull TextView toolbarTitle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.back = backButton;
    // closeButton and saveButton are both the save text, a TextView. A click listener set through
    // one replaces a listener set through the other, because they are the same view.
    this.closeButton = textEditSave;
    this.saveButton = textEditSave;
    this.title = toolbarTitle;
    this.subtitle = subtitle;
    this.userName = subtitle;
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
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      // The subtitle comes from the edit_user_name id, which is why userName and subtitle are the
      // same view.
      id = R.id.edit_user_name;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Arguments follow the constructor's order: back, save,
      // title, subtitle.
      return new ProfileEditToolbarBinding((LinearLayout) rootView, backButton, textEditSave, toolbarTitle, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
