package bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_employee_filter_popup: the dimmed frame that holds the employee filter.
 */
public final class FilterPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public FilterPopupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
