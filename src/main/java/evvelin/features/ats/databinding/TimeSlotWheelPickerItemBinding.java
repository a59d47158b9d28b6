/*
 * Binds one row of the time-slot wheel picker, a LinearLayout that holds an availability indicator
 * image and the slot's text. Both inflate overloads go through bind, which checks the image first
 * and the text second and throws on the first one absent, so every returned binding has both
 * fields set.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBinding;

public final class TimeSlotWheelPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvailabilityIndicator;

  @NonNull
  public final TextView txtTimeSlot;

  private TimeSlotWheelPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAvailabilityIndicator, @NonNull TextView txtTimeSlot) {
    this.rootView = rootView;
    this.imgAvailabilityIndicator = imgAvailabilityIndicator;
    this.txtTimeSlot = txtTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotWheelPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotWheelPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row takes layout parameters from parent without being attached; addView below attaches
    // it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.time_slot_wheel_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotWheelPickerItemBinding bind(@NonNull View rootView) {
    // Resolve each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_availability_indicator;
      ImageView imgAvailabilityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgAvailabilityIndicator == null) {
        break missingId;
      }

      id = R.id.txt_time_slot;
      TextView txtTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeSlot == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings above, this root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new TimeSlotWheelPickerItemBinding((LinearLayout) rootView, imgAvailabilityIndicator,
          txtTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
