/*
 * Binds the hourly plan duration picker layout: two NumberPicker children with their labels, a
 * title, cancel and done buttons, and a Barrier and a Guideline, all exposed as final fields. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves the nine children
 * by id in order, stops at the first one missing and throws a NullPointerException with its
 * resource name. Because no nested bindings are involved, every field is a direct view reference.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class FragmentHourlyPlanDurationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are layout helpers, but bind still requires them like any other child;
   * removing either from the layout makes bind fail.
   */
  @NonNull
  public final Barrier brPicker;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, once all nine lookups have succeeded.
   */
  private FragmentHourlyPlanDurationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brPicker, @NonNull Button btnCancel, @NonNull Button btnDone,
      @NonNull Guideline glCenter, @NonNull NumberPicker npHours, @NonNull NumberPicker npMinutes,
      @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brPicker = brPicker;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.glCenter = glCenter;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHourlyPlanDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHourlyPlanDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Attaching happens
    // afterwards, and only if requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hourly_plan_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHourlyPlanDurationPickerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    // Lookups run in field order. If both np_hours and tv_title are absent, only np_hours is
    // reported, because the block exits at the first miss.
    missingId: {
      id = R.id.br_picker;
      Barrier brPicker = ViewBindings.findChildViewById(rootView, id);
      if (brPicker == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.np_hours;
      NumberPicker npHours = ViewBindings.findChildViewById(rootView, id);
      if (npHours == null) {
        break missingId;
      }

      id = R.id.np_minutes;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type fails
      // here with ClassCastException.
      return new FragmentHourlyPlanDurationPickerBinding((ConstraintLayout) rootView, brPicker,
          btnCancel, btnDone, glCenter, npHours, npMinutes, tvHours, tvMinutes, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
