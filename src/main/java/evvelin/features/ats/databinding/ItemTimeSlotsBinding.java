/*
 * Holds the eight views of the item_time_slots layout under a ConstraintLayout root: a divider, a
 * no-slot text, an availability checkbox, a FrameLayout container, a TimeSlotsWheelPicker, a title
 * and two indicator TextViews. Every child is a plain view with no nested sub-binding. inflate
 * creates the tree and calls bind, which checks all eight ids in a fixed order and throws on the
 * first absent one. A returned holder therefore always has every field set.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;
import evvelin.features.ats.ui.editInterview.view.custom.TimeSlotsWheelPicker;

public final class ItemTimeSlotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type with id divider_horizontal satisfies bind without a
   * cast.
   */
  @NonNull
  public final View dividerHorizontal;

  /**
   * The cast in bind requires the inflated view with id noSlotText to be an AppCompatTextView or a
   * subclass; a plain TextView would throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView noSlotText;

  @NonNull
  public final CheckBox showAvailableSlots;

  @NonNull
  public final FrameLayout timeSlotsContainerLayout;

  /**
   * bind casts directly to TimeSlotsWheelPicker, so the layout must declare that class, or a
   * subclass, for this id.
   */
  @NonNull
  public final TimeSlotsWheelPicker timeSlotsPickerView;

  @NonNull
  public final TextView titleTimeSlots;

  @NonNull
  public final TextView txtIndicatorAvailable;

  @NonNull
  public final TextView txtIndicatorBusy;

  private ItemTimeSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerHorizontal, @NonNull AppCompatTextView noSlotText,
      @NonNull CheckBox showAvailableSlots, @NonNull FrameLayout timeSlotsContainerLayout,
      @NonNull TimeSlotsWheelPicker timeSlotsPickerView, @NonNull TextView titleTimeSlots,
      @NonNull TextView txtIndicatorAvailable, @NonNull TextView txtIndicatorBusy) {
    this.rootView = rootView;
    this.dividerHorizontal = dividerHorizontal;
    this.noSlotText = noSlotText;
    this.showAvailableSlots = showAvailableSlots;
    this.timeSlotsContainerLayout = timeSlotsContainerLayout;
    this.timeSlotsPickerView = timeSlotsPickerView;
    this.titleTimeSlots = titleTimeSlots;
    this.txtIndicatorAvailable = txtIndicatorAvailable;
    this.txtIndicatorBusy = txtIndicatorBusy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView runs only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      // This is the one id written in camel case. The R.id constant follows the XML name exactly,
      // so renaming the id in the layout changes this reference.
      id = R.id.noSlotText;
      AppCompatTextView noSlotText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noSlotText == null) {
        break missingId;
      }

      id = R.id.show_available_slots;
      CheckBox showAvailableSlots = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showAvailableSlots == null) {
        break missingId;
      }

      id = R.id.time_slots_container_layout;
      FrameLayout timeSlotsContainerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsContainerLayout == null) {
        break missingId;
      }

      id = R.id.time_slots_picker_view;
      // A view of any other class at time_slots_picker_view throws ClassCastException here, before
      // the remaining three ids are checked.
      TimeSlotsWheelPicker timeSlotsPickerView = (TimeSlotsWheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsPickerView == null) {
        break missingId;
      }

      id = R.id.title_time_slots;
      TextView titleTimeSlots = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTimeSlots == null) {
        break missingId;
      }

      id = R.id.txt_indicator_available;
      TextView txtIndicatorAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIndicatorAvailable == null) {
        break missingId;
      }

      id = R.id.txt_indicator_busy;
      TextView txtIndicatorBusy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIndicatorBusy == null) {
        break missingId;
      }

      return new ItemTimeSlotsBinding((ConstraintLayout) rootView, dividerHorizontal, noSlotText,
          showAvailableSlots, timeSlotsContainerLayout, timeSlotsPickerView, titleTimeSlots,
          txtIndicatorAvailable, txtIndicatorBusy);
    }
    // Example: if only txt_indicator_busy is missing, all seven earlier lookups succeed, id ends
    // as R.id.txt_indicator_busy, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
