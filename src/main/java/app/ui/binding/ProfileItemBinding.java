package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileItemBinding implements f5.a_2 {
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
    // getRoot ignores variant. Every instance returns its ConstraintLayout root, so the variant
    // value never changes the root type.
    return asConstraintLayout();
  }

}
