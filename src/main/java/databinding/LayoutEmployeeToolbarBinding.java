/*
 * Binds the toolbar row by finding its single view-all text under the given root. There is no
 * inflate method, so the row must already be part of an inflated layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for the toolbar row of employee_fragment.
 */
public final class LayoutEmployeeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employeeToolbarViewAll;

  private LayoutEmployeeToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView employeeToolbarViewAll) {
    this.rootView = rootView;
    this.employeeToolbarViewAll = employeeToolbarViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmployeeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // If the view-all text is absent, control leaves this block, and the id recorded just before
    // the lookup is turned into its resource name for the exception.
    missingId: {
      id = R.id.employee_toolbar_view_all;
      TextView employeeToolbarViewAll = ViewBindings.findChildViewById(rootView, id);
      if (employeeToolbarViewAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new LayoutEmployeeToolbarBinding((LinearLayout) rootView, employeeToolbarViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
