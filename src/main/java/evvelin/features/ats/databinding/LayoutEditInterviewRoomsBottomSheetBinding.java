/*
 * Binds layout_edit_interview_rooms_bottom_sheet, a ConstraintLayout with a title area, a close
 * icon, a sheet line, and three included sub-layouts for content, error and loading. Plain views
 * are stored directly. Each included layout is found as a View by its id and then wrapped by its
 * own binding's bind, so the holder exposes nested holders for those parts. bind works through the
 * eight ids in a fixed order and stops at the first missing one with a NullPointerException naming
 * it. Nothing here chooses which of content, error or loading is shown.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;
import evvelin.libraries.common.ui.databinding.BottomSheetLineBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonMultiUserBinding;

public final class LayoutEditInterviewRoomsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder built by BottomSheetLineBinding.bind from the view found under id
   * bottomSheetLine.
   */
  @NonNull
  public final BottomSheetLineBinding bottomSheetLine;

  @NonNull
  public final ImageView closeIcon;

  /**
   * A nested holder; the included views are reached through it, for example content.getRoot() for
   * the included root.
   */
  @NonNull
  public final LayoutCommonMultiUserBinding content;

  @NonNull
  public final LayoutCommonErrorBinding error;

  /**
   * A nested holder from this package, built from the view with id loading.
   */
  @NonNull
  public final LayoutInterviewLoadingBinding loading;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final Space titleBottomSpace;

  private LayoutEditInterviewRoomsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetLineBinding bottomSheetLine, @NonNull ImageView closeIcon,
      @NonNull LayoutCommonMultiUserBinding content, @NonNull LayoutCommonErrorBinding error,
      @NonNull LayoutInterviewLoadingBinding loading, @NonNull TextView title,
      @NonNull View titleBackground, @NonNull Space titleBottomSpace) {
    this.rootView = rootView;
    this.bottomSheetLine = bottomSheetLine;
    this.closeIcon = closeIcon;
    this.content = content;
    this.error = error;
    this.loading = loading;
    this.title = title;
    this.titleBackground = titleBackground;
    this.titleBottomSpace = titleBottomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditInterviewRoomsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditInterviewRoomsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The root is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_interview_rooms_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditInterviewRoomsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetLine;
      // Looked up as a plain View, since the inner view types belong to the nested binding.
      View bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }
      // The nested bind runs right after the null check. Its own checks, and any exception they
      // throw, therefore happen before the later ids at this level are looked up.
      BottomSheetLineBinding bindingbottomSheetLine = BottomSheetLineBinding.bind(bottomSheetLine);

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Same two-step pattern: find the included root, then let LayoutCommonMultiUserBinding bind
      // its inner views.
      LayoutCommonMultiUserBinding bindingcontent = LayoutCommonMultiUserBinding.bind(content);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      LayoutCommonErrorBinding bindingerror = LayoutCommonErrorBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapping happens per include, so each nested holder is complete before the next id is
      // tried.
      LayoutInterviewLoadingBinding bindingloading = LayoutInterviewLoadingBinding.bind(loading);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBackground;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.titleBottomSpace;
      Space titleBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSpace == null) {
        break missingId;
      }

      // The constructor receives the nested holders, not the raw included views. The root cast
      // requires a ConstraintLayout.
      return new LayoutEditInterviewRoomsBottomSheetBinding((ConstraintLayout) rootView,
          bindingbottomSheetLine, closeIcon, bindingcontent, bindingerror, bindingloading, title,
          titleBackground, titleBottomSpace);
    }
    // This line handles only ids looked up at this level. A nested bind call that throws leaves
    // the method before reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
