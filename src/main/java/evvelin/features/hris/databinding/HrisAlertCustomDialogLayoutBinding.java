/*
 * Binds the hris_alert_custom_dialog_layout, a ConstraintLayout holding a title, a subtitle, and
 * left and right buttons, all AppCompatTextViews. inflate() creates the view tree and passes its
 * root to bind(), which looks up the four children by id and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package evvelin.features.hris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.hris.R;

public final class HrisAlertCustomDialogLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); bind() casts the given view to ConstraintLayout once all children
   * are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogSubTitle;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final AppCompatTextView rightButton;

  private HrisAlertCustomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogSubTitle, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatTextView leftButton, @NonNull AppCompatTextView rightButton) {
    this.rootView = rootView;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogTitle = dialogTitle;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrisAlertCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrisAlertCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView rather than by the inflater, so bind() receives the
    // inflated root and not the parent; a null parent is only allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.hris_alert_custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrisAlertCustomDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run subtitle, title, left, right; if several are missing, the exception names the
      // first in this order, here dialogSubTitle.
      id = R.id.dialogSubTitle;
      AppCompatTextView dialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubTitle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.leftButton;
      AppCompatTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new HrisAlertCustomDialogLayoutBinding((ConstraintLayout) rootView, dialogSubTitle,
          dialogTitle, leftButton, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
