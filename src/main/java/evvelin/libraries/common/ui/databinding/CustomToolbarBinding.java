/*
 * Binds the custom_toolbar layout, whose root is a MaterialToolbar, to typed fields for two image
 * buttons, three text views and a constraint Barrier. Either inflate overload creates the tree and
 * passes it to bind. bind resolves all six children by id and fails on the first one that is
 * absent.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import evvelin.libraries.common.ui.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final ImageButton customMenuImg;

  @NonNull
  public final TextView customMenuTxt;

  @NonNull
  public final TextView customSubtitle;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final Barrier menuBarrier;

  private CustomToolbarBinding(@NonNull MaterialToolbar rootView, @NonNull ImageButton backIcon,
      @NonNull ImageButton customMenuImg, @NonNull TextView customMenuTxt,
      @NonNull TextView customSubtitle, @NonNull TextView customTitle,
      @NonNull Barrier menuBarrier) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.customMenuImg = customMenuImg;
    this.customMenuTxt = customMenuTxt;
    this.customSubtitle = customSubtitle;
    this.customTitle = customTitle;
    this.menuBarrier = menuBarrier;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: back_icon, custom_menu_img, custom_menu_txt, custom_subtitle,
    // custom_title, menu_barrier. The break on the first null skips the rest and leaves id at that
    // missing view.
    missingId: {
      id = R.id.back_icon;
      ImageButton backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.custom_menu_img;
      ImageButton customMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (customMenuImg == null) {
        break missingId;
      }

      id = R.id.custom_menu_txt;
      TextView customMenuTxt = ViewBindings.findChildViewById(rootView, id);
      if (customMenuTxt == null) {
        break missingId;
      }

      id = R.id.custom_subtitle;
      TextView customSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customSubtitle == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.menu_barrier;
      // The Barrier is looked up like any other child, so a layout without menu_barrier fails
      // binding even though a Barrier is a layout helper rather than visible content.
      Barrier menuBarrier = ViewBindings.findChildViewById(rootView, id);
      if (menuBarrier == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a MaterialToolbar throws
      // ClassCastException here, after all children were found.
      return new CustomToolbarBinding((MaterialToolbar) rootView, backIcon, customMenuImg,
          customMenuTxt, customSubtitle, customTitle, menuBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind can run on the detached tree; when
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
