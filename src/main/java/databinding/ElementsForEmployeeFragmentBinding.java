/*
 * Holds the views of the employee_fragment layout, whose name differs from this class's name: a
 * LinearLayout root with a nested content binding, a nested toolbar binding and a plain shade
 * view. inflate inflates without attaching, adds the root to parent when asked, then calls bind.
 * bind checks employee_content_layout, layout_employee_toolbar and
 * employee_toolbar_animation_shade in that order, binding the first two through their own bind
 * methods, and throws naming the first id missing.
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
import bindings.EmployeeContentLayoutBinding;
import com.ralrolor.evvelin.R;

/**
 * Binding for employee_fragment: the people landing screen.
 */
public final class ElementsForEmployeeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the bindings package, not this one, so its bind rules live there.
   */
  @NonNull
  public final EmployeeContentLayoutBinding employeeContentLayout;

  @NonNull
  public final LayoutEmployeeToolbarBinding layoutEmployeeToolbar;

  /** Shade below the toolbar, shown while the search card is fully in view. */
  @NonNull
  public final View employeeToolbarAnimationShade;

  private ElementsForEmployeeFragmentBinding(@NonNull LinearLayout rootView, @NonNull EmployeeContentLayoutBinding employeeContentLayout, @NonNull LayoutEmployeeToolbarBinding layoutEmployeeToolbar, @NonNull View employeeToolbarAnimationShade) {
    this.rootView = rootView;
    this.employeeContentLayout = employeeContentLayout;
    this.layoutEmployeeToolbar = layoutEmployeeToolbar;
    this.employeeToolbarAnimationShade = employeeToolbarAnimationShade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementsForEmployeeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementsForEmployeeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The resource is employee_fragment; renaming the layout means changing this line as well as
    // the ids below.
    View root = inflater.inflate(R.layout.employee_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementsForEmployeeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.employee_content_layout;
      // Found as a plain View and passed to EmployeeContentLayoutBinding.bind, which may throw for
      // ids missing inside it before the toolbar is ever checked.
      View employeeContentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (employeeContentLayoutView == null) {
        break missingId;
      }
      EmployeeContentLayoutBinding employeeContentLayout = EmployeeContentLayoutBinding.bind(employeeContentLayoutView);

      id = R.id.layout_employee_toolbar;
      View layoutEmployeeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeToolbarView == null) {
        break missingId;
      }
      // A missing id inside the toolbar layout is reported by LayoutEmployeeToolbarBinding.bind,
      // not by this method's message.
      LayoutEmployeeToolbarBinding layoutEmployeeToolbar = LayoutEmployeeToolbarBinding.bind(layoutEmployeeToolbarView);

      // Typed as View, so any view class with this id is accepted; only its absence makes bind
      // throw.
      id = R.id.employee_toolbar_animation_shade;
      View employeeToolbarAnimationShade = ViewBindings.findChildViewById(rootView, id);
      if (employeeToolbarAnimationShade == null) {
        break missingId;
      }
      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ElementsForEmployeeFragmentBinding((LinearLayout) rootView, employeeContentLayout, layoutEmployeeToolbar, employeeToolbarAnimationShade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
