/*
 * Binds a row layout that pairs a delete icon with an embedded employee row. The embedded part is
 * found by id as a plain View and then passed to LayoutItemEmployeeCommonBinding.bind. The outer
 * binding therefore holds a nested binding instead of the inner text and avatar views themselves,
 * and callers reach those through employeeView.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;

public final class LayoutMultiUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  /**
   * Nested binding whose root is the view found under the employeeView id; that bind casts it, so
   * it must be a ConstraintLayout.
   */
  @NonNull
  public final LayoutItemEmployeeCommonBinding employeeView;

  private LayoutMultiUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull LayoutItemEmployeeCommonBinding employeeView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.employeeView = employeeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiUserItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with the id of that view.
    int id;
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.employeeView;
      // Kept as a plain View because only its presence is checked here; the nested bind enforces
      // the child views and the root type.
      View employeeView = ViewBindings.findChildViewById(rootView, id);
      if (employeeView == null) {
        break missingId;
      }
      // A failure inside the nested bind throws straight from there with the inner id. For
      // example, a missing titleTextView is reported as titleTextView, not employeeView, and never
      // reaches the break below.
      LayoutItemEmployeeCommonBinding binding_employeeView = LayoutItemEmployeeCommonBinding.bind(employeeView);

      return new LayoutMultiUserItemBinding((ConstraintLayout) rootView, deleteImageView,
          binding_employeeView);
    }
    // Only deleteImageView or employeeView can be named here.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
