/*
 * Binds the activity_time_off_policy_detail layout on a ConstraintLayout root. The holder has
 * nested bindings for the error and loading includes, a RecyclerView, and the toolbar include.
 * inflate builds the tree and delegates to bind, which looks up the four children in that order,
 * wraps each include in its binding class and keeps the RecyclerView as a plain view. bind either
 * returns a complete holder or throws naming the first ID it could not find.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class ActivityTimeOffPolicyDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutCommonErrorBinding error;

  public final ShimmerLayoutTimeOffPolicyBinding loading;

  /**
   * This is the only child kept as a plain view; bind sets no adapter or layout manager on it.
   */
  public final RecyclerView rvPolicyTimeOff;

  public final CustomToolbarBinding toolbar;

  private ActivityTimeOffPolicyDetailBinding(ConstraintLayout rootView,
      LayoutCommonErrorBinding error,
      ShimmerLayoutTimeOffPolicyBinding loading, RecyclerView rvPolicyTimeOff,
      CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.rvPolicyTimeOff = rvPolicyTimeOff;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTimeOffPolicyDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTimeOffPolicyDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_off_policy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Error and loading are bound before the RecyclerView is checked, so an exception from either
   * nested bind comes before that lookup.
   */
  public static ActivityTimeOffPolicyDetailBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      LayoutCommonErrorBinding binding_error = LayoutCommonErrorBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ShimmerLayoutTimeOffPolicyBinding binding_loading = ShimmerLayoutTimeOffPolicyBinding.bind(loading);

      id = R.id.rv_policyTimeOff;
      RecyclerView rvPolicyTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (rvPolicyTimeOff == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Because the cast is unchecked, a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after every child lookup has passed.
      return new ActivityTimeOffPolicyDetailBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, rvPolicyTimeOff, binding_toolbar);
    }
    // For a missing RecyclerView, the message gives rv_policyTimeOff as a fully qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
