/*
 * Exposes a row layout with a ConstraintLayout root holding an included common employee layout and
 * an ImageView. bind wraps the child found under commonUserLayout in that layout's own binding, so
 * the employee views are reached through commonUserLayout. It then finds nextImageView, and throws
 * naming the first absent ID.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.LayoutItemEmployeeCommonBinding;

public final class ItemForwardUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View. Its root is the child found under commonUserLayout.
   */
  @NonNull
  public final LayoutItemEmployeeCommonBinding commonUserLayout;

  @NonNull
  public final ImageView nextImageView;

  private ItemForwardUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemEmployeeCommonBinding commonUserLayout,
      @NonNull ImageView nextImageView) {
    this.rootView = rootView;
    this.commonUserLayout = commonUserLayout;
    this.nextImageView = nextImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the row root itself. addView below attaches it only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_forward_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.commonUserLayout;
      View commonUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonUserLayout == null) {
        break missingId;
      }
      // Wrapping happens before nextImageView is searched, so the nested binding is built even
      // when the later lookup then fails.
      LayoutItemEmployeeCommonBinding binding_commonUserLayout = LayoutItemEmployeeCommonBinding.bind(commonUserLayout);

      id = R.id.nextImageView;
      ImageView nextImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      return new ItemForwardUserBinding((ConstraintLayout) rootView, binding_commonUserLayout,
          nextImageView);
    }
    // Example: if nextImageView is absent, id is R.id.nextImageView and the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
