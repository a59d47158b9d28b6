/*
 * Binds the activity_time_off_history_statement layout, whose three children are all included
 * layouts: an error layout, the statement content and the toolbar. Each is held as a nested
 * binding on a ConstraintLayout root. inflate builds the tree and delegates to bind, which finds
 * each child's container by ID, binds it and moves on. A missing container stops the sequence and
 * produces an exception naming that ID.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class ActivityTimeOffHistoryStatementBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * errorLayout uses the shared LayoutCommonErrorBinding, while the statement content uses a
   * binding class from this package.
   */
  public final LayoutCommonErrorBinding errorLayout;

  public final LayoutTimeoffHistoryStatementBinding timeoffHistoryStatementContent;

  public final CustomToolbarBinding toolbar;

  private ActivityTimeOffHistoryStatementBinding(ConstraintLayout rootView,
      LayoutCommonErrorBinding errorLayout,
      LayoutTimeoffHistoryStatementBinding timeoffHistoryStatementContent,
      CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.timeoffHistoryStatementContent = timeoffHistoryStatementContent;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTimeOffHistoryStatementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTimeOffHistoryStatementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_off_history_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run errorLayout, then timeoff_history_statement_content, then toolbar. If both error
   * and content are missing, only errorLayout is reported.
   */
  public static ActivityTimeOffHistoryStatementBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutCommonErrorBinding binding_errorLayout = LayoutCommonErrorBinding.bind(errorLayout);

      id = R.id.timeoff_history_statement_content;
      View timeoffHistoryStatementContent = ViewBindings.findChildViewById(rootView, id);
      if (timeoffHistoryStatementContent == null) {
        break missingId;
      }
      // The content include is bound only after the error include has been found and bound. An
      // exception from either nested bind therefore comes before the toolbar is looked up.
      LayoutTimeoffHistoryStatementBinding binding_timeoffHistoryStatementContent = LayoutTimeoffHistoryStatementBinding.bind(timeoffHistoryStatementContent);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTimeOffHistoryStatementBinding((ConstraintLayout) rootView,
          binding_errorLayout, binding_timeoffHistoryStatementContent, binding_toolbar);
    }
    // id still holds the failed lookup, for example R.id.toolbar when only the toolbar include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
