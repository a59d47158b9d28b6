/*
 * Wraps the inflated employee form layout and exposes only its root, which must be a LinearLayout;
 * inflate builds the view and then passes it to bind.
 */
package com.ralrolor.evvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for fragment_employee_form; the fragment looks its views up itself.
 */
public final class FragmentEmployeeFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEmployeeFormBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent for layout params; the root is
    // added to the parent afterwards only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_employee_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeFormBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new FragmentEmployeeFormBinding((LinearLayout) rootView);
  }
}
