/*
 * Holds typed references to the root ConstraintLayout and the five text views of the
 * common_alert_custom_dialog_layout layout. The inflate overloads build the view tree and hand it
 * to bind, which looks up each child by id in a fixed order. It either returns a binding holding
 * all five or throws, naming the first id it could not find. The fields are final, so the
 * references stay fixed for the binding's lifetime.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;

public final class CommonAlertCustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView centerButton;

  @NonNull
  public final AppCompatTextView dialogSubTitle;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final AppCompatTextView rightButton;

  private CommonAlertCustomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView centerButton, @NonNull AppCompatTextView dialogSubTitle,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatTextView leftButton,
      @NonNull AppCompatTextView rightButton) {
    this.rootView = rootView;
    this.centerButton = centerButton;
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
  public static CommonAlertCustomDialogLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the return
    // means all five views were found. Example: if leftButton is absent, the three earlier lookups
    // succeed, id is set to R.id.leftButton, the break skips rightButton, and the message names
    // leftButton.
    missingId: {
      id = R.id.centerButton;
      AppCompatTextView centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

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

      return new CommonAlertCustomDialogLayoutBinding((ConstraintLayout) rootView, centerButton,
          dialogSubTitle, dialogTitle, leftButton, rightButton);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonAlertCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAlertCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; the view is added by hand
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_alert_custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
