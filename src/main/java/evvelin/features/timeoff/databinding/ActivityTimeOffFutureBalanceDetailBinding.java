/*
 * Binds the activity_time_off_future_balance_detail layout. All four children (content, error,
 * loading and toolbar) are included layouts, held as nested bindings on a ConstraintLayout root.
 * inflate builds the tree and delegates to bind, which finds each child's container by ID and
 * immediately binds it with that layout's binding class. A complete holder is returned only when
 * all four containers exist; otherwise bind throws naming the first ID, in that order, that could
 * not be found.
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

public final class ActivityTimeOffFutureBalanceDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * No plain child views are exposed. Every inner view is reached through one of these four nested
   * bindings.
   */
  public final LayoutFutureBalanceDetailContentBinding content;

  public final LayoutCommonErrorBinding error;

  public final ShimmerLayoutFutureBalanceDetailBinding loading;

  public final CustomToolbarBinding toolbar;

  private ActivityTimeOffFutureBalanceDetailBinding(ConstraintLayout rootView,
      LayoutFutureBalanceDetailContentBinding content,
      LayoutCommonErrorBinding error,
      ShimmerLayoutFutureBalanceDetailBinding loading,
      CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTimeOffFutureBalanceDetailBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTimeOffFutureBalanceDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_off_future_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each nested bind runs before the next lookup. If content binds and error is missing, the
   * content binding is built and then discarded when the exception is thrown.
   */
  public static ActivityTimeOffFutureBalanceDetailBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutFutureBalanceDetailContentBinding binding_content = LayoutFutureBalanceDetailContentBinding.bind(content);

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
      ShimmerLayoutFutureBalanceDetailBinding binding_loading = ShimmerLayoutFutureBalanceDetailBinding.bind(loading);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTimeOffFutureBalanceDetailBinding((ConstraintLayout) rootView, binding_content,
          binding_error, binding_loading, binding_toolbar);
    }
    // The message names the missing ID in the package:type/name form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
