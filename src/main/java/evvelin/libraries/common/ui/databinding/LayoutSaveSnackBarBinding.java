/*
 * Wraps the save snack bar layout, which uses the same icon and text child ids as the error snack
 * bar, in a holder with typed references. Both inflate overloads inflate this class's own layout
 * and pass the root to bind. bind checks each child once and throws a NullPointerException naming
 * the first missing id.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;

public final class LayoutSaveSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView snackBarIcon;

  @NonNull
  public final TextView snackBarText;

  /**
   * Private, so holders come only from bind, once both views are known to be present.
   */
  private LayoutSaveSnackBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView snackBarIcon, @NonNull TextView snackBarText) {
    this.rootView = rootView;
    this.snackBarIcon = snackBarIcon;
    this.snackBarText = snackBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always parsed detached; with attachToParent true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_save_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveSnackBarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with the id of that view.
    int id;
    missingId: {
      id = R.id.snack_bar_icon;
      // The generic lookup casts to AppCompatImageView at this assignment, so a view of another
      // type with this id throws ClassCastException.
      AppCompatImageView snackBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackBarIcon == null) {
        break missingId;
      }

      id = R.id.snack_bar_text;
      TextView snackBarText = ViewBindings.findChildViewById(rootView, id);
      if (snackBarText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new LayoutSaveSnackBarBinding((ConstraintLayout) rootView, snackBarIcon, snackBarText);
    }
    // If the icon is missing, the text view is never checked and the message names snack_bar_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
