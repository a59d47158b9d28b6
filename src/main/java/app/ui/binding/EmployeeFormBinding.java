package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is always the LinearLayout in rootView. The contact views are reached through the
 * nested contactSection binding, not through fields of their own.
 */
public final class EmployeeFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CircleImageView avatarImage;

  public final VisibilityContactBinding contactSection;

  public final LinearLayout contentLayout;

  public final TextInputLayout inputLayout;

  public final AppCompatImageView iconImage;

  public final FrameLayout frameLayout;

  public final RelativeLayout relativeLayout;

  /**
   * Arguments are stored as given with no null checks, so callers must pass views that are already
   * resolved.
   */
  public EmployeeFormBinding(LinearLayout rootView, LinearLayout contentLayout,
      TextInputLayout inputLayout, CustomTextInputEditText customEditText,
      TextInputEditText firstEditText, TextInputLayout firstInputLayout,
      TextInputEditText secondEditText, TextInputLayout secondInputLayout,
      RelativeLayout relativeLayout, TextView textView, TextInputEditText thirdEditText,
      TextInputLayout thirdInputLayout, FrameLayout frameLayout, AppCompatImageView iconImage,
      TextInputEditText fourthEditText, TextInputLayout fourthInputLayout,
      TextInputEditText fifthEditText, TextInputLayout fifthInputLayout,
      VisibilityContactBinding contactSection, CircleImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contactSection = contactSection;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
