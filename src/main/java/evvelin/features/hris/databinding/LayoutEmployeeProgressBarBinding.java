/*
 * Binds the layout_employee_progress_bar layout, a ConstraintLayout with a background View and a
 * ProgressBar. bind() finds both children by id and builds the binding, or throws a
 * NullPointerException naming the missing id; inflate() inflates the layout and passes its root to
 * bind(). DraftModeContentBinding calls bind() on its included progress bar view.
 */
package evvelin.features.hris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.hris.R;

public final class LayoutEmployeeProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View found at R.id.progressBarBackground; because it is typed as View, callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final ProgressBar progressBarView;

  private LayoutEmployeeProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View progressBarBackground, @NonNull ProgressBar progressBarView) {
    this.rootView = rootView;
    this.progressBarBackground = progressBarBackground;
    this.progressBarView = progressBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmployeeProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmployeeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned root is the layout itself; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_employee_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmployeeProgressBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.progressBarBackground;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.progressBarView;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      return new LayoutEmployeeProgressBarBinding((ConstraintLayout) rootView,
          progressBarBackground, progressBarView);
    }
    // Reached only after a break, where id is R.id.progressBarBackground or R.id.progressBarView,
    // whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
