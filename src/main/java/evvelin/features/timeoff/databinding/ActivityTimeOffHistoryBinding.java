/*
 * Binds the activity_time_off_history layout on a ConstraintLayout root. It exposes a fragment
 * container as a direct view and the toolbar as a nested CustomToolbarBinding. inflate builds the
 * tree and delegates to bind, which finds the container and then the toolbar's include. bind
 * either returns the finished holder or throws naming the missing ID.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;

public final class ActivityTimeOffHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fcvTimeOffHistory;

  public final CustomToolbarBinding toolbar;

  private ActivityTimeOffHistoryBinding(ConstraintLayout rootView,
      FragmentContainerView fcvTimeOffHistory, CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fcvTimeOffHistory = fcvTimeOffHistory;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTimeOffHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTimeOffHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so bind receives the layout root
    // rather than the parent. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_time_off_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fragment container is checked first, so if both children are missing the error names
   * fcv_timeOffHistory.
   */
  public static ActivityTimeOffHistoryBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.fcv_timeOffHistory;
      FragmentContainerView fcvTimeOffHistory = ViewBindings.findChildViewById(rootView, id);
      if (fcvTimeOffHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar is wrapped in a nested binding; the fragment container stays a plain view
      // field.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTimeOffHistoryBinding((ConstraintLayout) rootView, fcvTimeOffHistory,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
