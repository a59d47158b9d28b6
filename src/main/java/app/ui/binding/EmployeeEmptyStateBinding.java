/*
 * Holds the views of the empty-section row: inflate builds the row and hands it to bind, which
 * finds the "View all" text and wraps both, and a missing text view raises a NullPointerException
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for employee_empty_state: the single row the employee landing list shows when a section
 * has nobody in it, with a "View all" link.
 */
public final class EmployeeEmptyStateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView viewAllText;

  private EmployeeEmptyStateBinding(LinearLayout rootView, TextView viewAllText) {
    this.rootView = rootView;
    this.viewAllText = viewAllText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmployeeEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here still lets the parent supply layout parameters, while the add itself
    // happens in the explicit addView below.
    View root = inflater.inflate(R.layout.employee_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmployeeEmptyStateBinding bind(View rootView) {
    int id = R.id.viewAllText;
    TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
    if (viewAllText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with a ClassCastException if the row's root is not a LinearLayout.
    return new EmployeeEmptyStateBinding((LinearLayout) rootView, viewAllText);
  }
}
