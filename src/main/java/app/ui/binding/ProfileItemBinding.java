/*
 * View binding for an icon and a title inside a ConstraintLayout root. The constructor stores the
 * views as given, and getRoot returns that root unchanged whatever variant holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileItemBinding implements ViewBinding {
  /**
   * Stored only; nothing in this class reads it.
   */
  public final int variant;

  public final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  public final TextView titleText;

  public ProfileItemBinding(ConstraintLayout rootView,
      AppCompatImageView iconImage, TextView titleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public final ConstraintLayout asConstraintLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return asConstraintLayout();
  }

}
