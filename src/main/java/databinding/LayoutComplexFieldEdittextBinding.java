/*
 * Wraps one inflated text-field row and exposes its outer TextInputLayout and inner edit text.
 * inflate builds the row from its layout and hands the root to bind, which finds both children by
 * id and throws if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrolor.evvelin.R;

/**
 * Binding for layout_complex_field_edittext: one labelled text field of a complex custom field.
 */
public final class LayoutComplexFieldEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout empLayout;

  @NonNull
  public final TextInputEditText empValue;

  private LayoutComplexFieldEdittextBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout empLayout, @NonNull TextInputEditText empValue) {
    this.rootView = rootView;
    this.empLayout = empLayout;
    this.empValue = empValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComplexFieldEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is inflated detached, and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComplexFieldEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the call returns the row root
    // rather than the parent. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_complex_field_edittext, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComplexFieldEdittextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id that
    // was not found, and the exception below names that view.
    missingId: {
      id = R.id.emp_layout;
      TextInputLayout empLayout = ViewBindings.findChildViewById(rootView, id);
      if (empLayout == null) {
        break missingId;
      }

      id = R.id.emp_value;
      TextInputEditText empValue = ViewBindings.findChildViewById(rootView, id);
      if (empValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutComplexFieldEdittextBinding((LinearLayout) rootView, empLayout, empValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
