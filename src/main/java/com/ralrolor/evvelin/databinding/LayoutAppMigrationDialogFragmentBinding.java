/*
 * Binds the move-to-new-app dialog layout. bind finds the reinstall button, the close icon and the
 * two text views under the root and keeps them in final fields beside the LinearLayout root.
 * inflate creates the view first and then goes through bind, so both paths check for the same four
 * views.
 */
package com.ralrolor.evvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for layout_app_migration_dialog_fragment: the move-to-new-app dialog.
 */
public final class LayoutAppMigrationDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReinstall;

  @NonNull
  public final ImageView closeDialogButton;

  @NonNull
  public final TextView migrationDialogDescTextView;

  @NonNull
  public final TextView migrationDialogStepsTextView;

  private LayoutAppMigrationDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button buttonReinstall, @NonNull ImageView closeDialogButton, @NonNull TextView migrationDialogDescTextView, @NonNull TextView migrationDialogStepsTextView) {
    this.rootView = rootView;
    this.buttonReinstall = buttonReinstall;
    this.closeDialogButton = closeDialogButton;
    this.migrationDialogDescTextView = migrationDialogDescTextView;
    this.migrationDialogStepsTextView = migrationDialogStepsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppMigrationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppMigrationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false gives the root the parent's layout params and leaves the adding to the
    // next step.
    View root = inflater.inflate(R.layout.layout_app_migration_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppMigrationDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first view that was not found.
    missingId: {
      id = R.id.button_reinstall;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      Button buttonReinstall = ViewBindings.findChildViewById(rootView, id);
      if (buttonReinstall == null) {
        break missingId;
      }

      id = R.id.close_dialog_button;
      ImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.migration_dialog_desc_text_view;
      TextView migrationDialogDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (migrationDialogDescTextView == null) {
        break missingId;
      }

      id = R.id.migration_dialog_steps_text_view;
      TextView migrationDialogStepsTextView = ViewBindings.findChildViewById(rootView, id);
      if (migrationDialogStepsTextView == null) {
        break missingId;
      }

      // This line is reached only when all four views were found; the root is cast to LinearLayout
      // here.
      return new LayoutAppMigrationDialogFragmentBinding((LinearLayout) rootView, buttonReinstall, closeDialogButton, migrationDialogDescTextView, migrationDialogStepsTextView);
    }
    // For example, if close_dialog_button is absent, id still holds R.id.close_dialog_button, and
    // its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
