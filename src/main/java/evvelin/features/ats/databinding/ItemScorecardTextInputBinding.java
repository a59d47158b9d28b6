/*
 * Binds a scorecard text input item: a ConstraintLayout root holding a TextInputLayout and its
 * edit text. bind looks up the edit text first and the layout second. The item is built only if
 * both are found, and the widgets are then exposed through public fields.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class ItemScorecardTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before tilText, so when both are missing the exception names tiet_text.
   */
  @NonNull
  public final TextInputEditText tietText;

  /**
   * Found by its own ID rather than taken from the root, unlike the room-edit and interviewers
   * bindings, because here the root is a ConstraintLayout.
   */
  @NonNull
  public final TextInputLayout tilText;

  private ItemScorecardTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText tietText, @NonNull TextInputLayout tilText) {
    this.rootView = rootView;
    this.tietText = tietText;
    this.tilText = tilText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScorecardTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScorecardTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only shapes the layout params of the root.
    View root = inflater.inflate(R.layout.item_scorecard_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScorecardTextInputBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // At most two IDs can be reported: tiet_text, or til_text when the edit text was found but the
    // layout was not.
    missingId: {
      id = R.id.tiet_text;
      TextInputEditText tietText = ViewBindings.findChildViewById(rootView, id);
      if (tietText == null) {
        break missingId;
      }

      // findChildViewById casts the found view to TextInputLayout, so a view of another type with
      // this ID throws ClassCastException.
      id = R.id.til_text;
      TextInputLayout tilText = ViewBindings.findChildViewById(rootView, id);
      if (tilText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root element.
      return new ItemScorecardTextInputBinding((ConstraintLayout) rootView, tietText, tilText);
    }
    // Resolves the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
