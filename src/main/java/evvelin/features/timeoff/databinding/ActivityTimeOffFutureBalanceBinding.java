/*
 * Binds the activity_time_off_future_balance layout to a holder that mixes plain views with nested
 * bindings. The content, error, loading and toolbar children are included layouts, so bind finds
 * each container view and wraps it in that layout's binding class. The date-picker
 * ConstraintLayout and the two period text views are kept as direct views. Either every child is
 * found and a complete holder is returned, or bind throws naming the first missing ID.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class ActivityTimeOffFutureBalanceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The content, error, loading and toolbar fields hold bindings for included layouts rather than
   * the views themselves. Their inner views are reached through these objects.
   */
  public final LayoutContentFutureTimeOffBalanceBinding content;

  public final ConstraintLayout datePickerConstraint;

  public final LayoutCommonErrorBinding error;

  public final ShimmerTimeOffFutureBalanceLayoutBinding loading;

  public final TextInputEditText tietPeriod;

  public final TextInputLayout tilPeriod;

  public final CustomToolbarBinding toolbar;

  private ActivityTimeOffFutureBalanceBinding(ConstraintLayout rootView,
      LayoutContentFutureTimeOffBalanceBinding content,
      ConstraintLayout datePickerConstraint, LayoutCommonErrorBinding error,
      ShimmerTimeOffFutureBalanceLayoutBinding loading,
      TextInputEditText tietPeriod, TextInputLayout tilPeriod,
      CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.datePickerConstraint = datePickerConstraint;
    this.error = error;
    this.loading = loading;
    this.tietPeriod = tietPeriod;
    this.tilPeriod = tilPeriod;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTimeOffFutureBalanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTimeOffFutureBalanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_off_future_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks follow the field order: content, date picker, error, loading, period edit text,
   * period layout, toolbar.
   */
  public static ActivityTimeOffFutureBalanceBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found, before the date picker and later
      // children are looked up. Any exception it raises therefore comes ahead of the checks
      // further down.
      LayoutContentFutureTimeOffBalanceBinding binding_content = LayoutContentFutureTimeOffBalanceBinding.bind(content);

      id = R.id.date_picker_constraint;
      ConstraintLayout datePickerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (datePickerConstraint == null) {
        break missingId;
      }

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
      ShimmerTimeOffFutureBalanceLayoutBinding binding_loading = ShimmerTimeOffFutureBalanceLayoutBinding.bind(loading);

      id = R.id.tiet_period;
      TextInputEditText tietPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tietPeriod == null) {
        break missingId;
      }

      id = R.id.til_period;
      TextInputLayout tilPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tilPeriod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout without a check. Binding a view whose root is another
      // type throws ClassCastException, but only after all lookups have succeeded.
      return new ActivityTimeOffFutureBalanceBinding((ConstraintLayout) rootView, binding_content,
          datePickerConstraint, binding_error, binding_loading, tietPeriod, tilPeriod,
          binding_toolbar);
    }
    // id still holds the ID that failed, for example R.id.til_period when tiet_period was found
    // but til_period was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
