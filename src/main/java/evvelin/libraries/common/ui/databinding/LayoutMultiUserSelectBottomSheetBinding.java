/*
 * Binds a sheet layout made of a title row with a close icon and a background view, plus two
 * included sub-layouts. Each include is found as a plain View and wrapped at once by its own
 * binding's bind before the next lookup runs. The result therefore holds nested bindings for the
 * includes and direct references for the rest. The order of lookups decides which absent id the
 * exception reports.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;

public final class LayoutMultiUserSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with the bottomSheetLine id, not a direct view reference.
   */
  @NonNull
  public final BottomSheetLineBinding bottomSheetLine;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Nested binding built from the view with the commonLayoutMultiUser id; callers reach that
   * include's children through it.
   */
  @NonNull
  public final LayoutCommonMultiUserBinding commonLayoutMultiUser;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final Space titleBottomSpace;

  private LayoutMultiUserSelectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetLineBinding bottomSheetLine, @NonNull ImageView closeIcon,
      @NonNull LayoutCommonMultiUserBinding commonLayoutMultiUser, @NonNull TextView title,
      @NonNull View titleBackground, @NonNull Space titleBottomSpace) {
    this.rootView = rootView;
    this.bottomSheetLine = bottomSheetLine;
    this.closeIcon = closeIcon;
    this.commonLayoutMultiUser = commonLayoutMultiUser;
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
  public static LayoutMultiUserSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiUserSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parses detached; the parent only shapes the root's layout parameters, and attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.layout_multi_user_select_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiUserSelectBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with the id of that view.
    int id;
    // Order matters: bottomSheetLine is checked and bound first, so if it and closeIcon are both
    // absent, the message names bottomSheetLine.
    missingId: {
      id = R.id.bottomSheetLine;
      View bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }
      // The nested bind runs right away, before closeIcon is looked up, so it runs even when a
      // later lookup fails and the whole call throws.
      BottomSheetLineBinding binding_bottomSheetLine = BottomSheetLineBinding.bind(bottomSheetLine);

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.commonLayoutMultiUser;
      View commonLayoutMultiUser = ViewBindings.findChildViewById(rootView, id);
      if (commonLayoutMultiUser == null) {
        break missingId;
      }
      // Bound immediately as well; title, titleBackground and titleBottomSpace are checked only
      // after this returns.
      LayoutCommonMultiUserBinding binding_commonLayoutMultiUser = LayoutCommonMultiUserBinding.bind(commonLayoutMultiUser);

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

      // The cast requires a ConstraintLayout root; the nested bindings are stored as returned, not
      // rebuilt.
      return new LayoutMultiUserSelectBottomSheetBinding((ConstraintLayout) rootView,
          binding_bottomSheetLine, closeIcon, binding_commonLayoutMultiUser, title, titleBackground,
          titleBottomSpace);
    }
    // Only ids from this method's six lookups can appear in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
