/*
 * Wraps the error snack bar layout so callers reach its icon and its text view through typed
 * fields instead of searching the view tree each time. Both inflate overloads end in bind, which
 * looks up each required child once. If a child is absent, bind throws a NullPointerException
 * naming the first absent id. Otherwise it builds a holder whose fields never change and whose
 * root must be a ConstraintLayout.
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

public final class LayoutErrorSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView snackBarIcon;

  @NonNull
  public final TextView snackBarText;

  /**
   * Private, so the only way to get an instance is through bind, after both children have been
   * found; that is what keeps the non-null fields accurate.
   */
  private LayoutErrorSnackBarBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutErrorSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always parsed detached (false), so the parent only supplies layout parameters,
    // and is attached separately below when asked. Passing attachToParent as true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_error_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorSnackBarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with the id of that view.
    int id;
    missingId: {
      id = R.id.snack_bar_icon;
      AppCompatImageView snackBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackBarIcon == null) {
        break missingId;
      }

      id = R.id.snack_bar_text;
      TextView snackBarText = ViewBindings.findChildViewById(rootView, id);
      if (snackBarText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutErrorSnackBarBinding((ConstraintLayout) rootView, snackBarIcon, snackBarText);
    }
    // id still holds the value set before the failed lookup. For example, if only the text view is
    // absent, the message names the snack_bar_text resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
