/*
 * Inflates or wraps one employee_content row and keeps typed references to its spacer, section
 * title, white card background, nested employee-item binding and the "More" group with its text.
 * Both inflate methods end in bind. bind looks up the six children by id in a fixed order and
 * stops at the first one that is missing. In that case it throws with that id's resource name. If
 * all are found, it builds the binding, which holds every view.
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
 * Binding for employee_content: one card row of the employee landing list (section title, the
 * white card with the employee row, and the "More" row under the last card).
 */
public final class EmployeeContentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final View topSpace;

  public final TextView sessionTitle;

  public final View backgroundWhiteView;

  /**
   * Built from the included item view, so the employee row's own children are reached through this
   * nested binding.
   */
  public final LayoutItemEmployeeBinding layoutItemEmployee;

  public final View moreGroup;

  public final TextView moreTextView;

  private EmployeeContentBinding(LinearLayout rootView, View topSpace, TextView sessionTitle,
      View backgroundWhiteView, LayoutItemEmployeeBinding layoutItemEmployee, View moreGroup,
      TextView moreTextView) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.sessionTitle = sessionTitle;
    this.backgroundWhiteView = backgroundWhiteView;
    this.layoutItemEmployee = layoutItemEmployee;
    this.moreGroup = moreGroup;
    this.moreTextView = moreTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmployeeContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that parent still supplies layout params; it is added to parent below
    // only on request, so it is attached only once.
    View root = inflater.inflate(R.layout.employee_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmployeeContentBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw below; id keeps the
    // last id tried, so the message names exactly the view that was not found.
    missingId: {
      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.sessionTitle;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      id = R.id.backgroundWhiteView;
      View backgroundWhiteView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundWhiteView == null) {
        break missingId;
      }

      id = R.id.layoutItemEmployee;
      View layoutItemEmployee = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemEmployee == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the item layout before moreGroup is
      // even looked up.
      LayoutItemEmployeeBinding binding_layoutItemEmployee = LayoutItemEmployeeBinding.bind(layoutItemEmployee);

      id = R.id.moreGroup;
      View moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws ClassCastException
      // here.
      return new EmployeeContentBinding((LinearLayout) rootView, topSpace, sessionTitle,
          backgroundWhiteView, binding_layoutItemEmployee, moreGroup, moreTextView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
