/*
 * Binds the avatar layout, whose root is a LinearLayout holding an image view and a text view, to
 * typed fields. inflate parses the layout detached, attaches it only on request, and always
 * finishes in bind. bind finds both children or throws a NullPointerException naming the first
 * absent id.
 */
package evvelin.libraries.common.ui.databinding;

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

import evvelin.libraries.common.ui.R;

public final class LayoutUserAvatarBinding implements ViewBinding {
  /**
   * Kept as LinearLayout, so getRoot returns that type, not just View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUavImage;

  @NonNull
  public final TextView tvUavInitial;

  /**
   * Private; bind is the only path that builds an instance.
   */
  private LayoutUserAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUavImage,
      @NonNull TextView tvUavInitial) {
    this.rootView = rootView;
    this.ivUavImage = ivUavImage;
    this.tvUavInitial = tvUavInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached parse first, so the parent only supplies layout parameters; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAvatarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with the id of that view.
    int id;
    // iv_uav_image is checked before tv_uav_initial, so when both are absent, only the first is
    // reported.
    missingId: {
      id = R.id.iv_uav_image;
      ImageView ivUavImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUavImage == null) {
        break missingId;
      }

      id = R.id.tv_uav_initial;
      TextView tvUavInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvUavInitial == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new LayoutUserAvatarBinding((LinearLayout) rootView, ivUavImage, tvUavInitial);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
