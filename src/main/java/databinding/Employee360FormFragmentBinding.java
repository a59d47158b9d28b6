/*
 * Holds the views of employee360_form_fragment: a FrameLayout root with a progress bar and the
 * recycler list of form sections. inflate inflates without attaching, adds the root to parent when
 * asked, then calls bind. bind requires emp360_progress_bar and then employee360_sections, and
 * throws naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for employee360_form_fragment: the employee form host with its progress bar and sections list.
 */
public final class Employee360FormFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a ProgressBar in the layout; another view class with this id makes the typed lookup
   * throw ClassCastException.
   */
  @NonNull
  public final ProgressBar emp360ProgressBar;

  @NonNull
  public final RecyclerView employee360Sections;

  private Employee360FormFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar emp360ProgressBar,
      @NonNull RecyclerView employee360Sections) {
    this.rootView = rootView;
    this.emp360ProgressBar = emp360ProgressBar;
    this.employee360Sections = employee360Sections;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Employee360FormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Employee360FormFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only gives layout params; a null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.employee360_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Employee360FormFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both ids reports emp360_progress_bar.
      id = R.id.emp360_progress_bar;
      ProgressBar emp360ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (emp360ProgressBar == null) {
        break missingId;
      }

      id = R.id.employee360_sections;
      RecyclerView employee360Sections = ViewBindings.findChildViewById(rootView, id);
      if (employee360Sections == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new Employee360FormFragmentBinding((FrameLayout) rootView, emp360ProgressBar, employee360Sections);
    }
    // Only reached by a break, with id holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
