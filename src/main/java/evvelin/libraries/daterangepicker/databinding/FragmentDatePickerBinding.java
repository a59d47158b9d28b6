/*
 * Binds a date-picker layout to typed fields. inflate loads the layout resource and hands its root
 * to bind, which looks up seven required child views by ID and builds an immutable holder around
 * them. getRoot returns the root, and callers read the public final fields for the button, header,
 * calendar, divider, close icon, scroll view and title.
 */
package evvelin.libraries.daterangepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.timessquare.CalendarPickerView;

import evvelin.libraries.daterangepicker.R;

public final class FragmentDatePickerBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of any other type throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnDone;

  public final ConstraintLayout clHeader;

  public final CalendarPickerView cpvCalendar;

  public final MaterialDivider divider;

  public final AppCompatImageView ivClose;

  public final ScrollView svContent;

  public final MaterialTextView tvTitle;

  private FragmentDatePickerBinding(ConstraintLayout rootView, Button btnDone,
      ConstraintLayout clHeader, CalendarPickerView cpvCalendar,
      MaterialDivider divider, AppCompatImageView ivClose,
      ScrollView svContent, MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clHeader = clHeader;
    this.cpvCalendar = cpvCalendar;
    this.divider = divider;
    this.ivClose = ivClose;
    this.svContent = svContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDatePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, so bind
    // gets the right view while parent still supplies layout parameters; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDatePickerBinding bind(View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Each lookup leaves this block on null, so reaching the return means all seven views were
    // found. Example: if cl_header is absent, the btn_done check passes and the next check breaks
    // with id set to R.id.cl_header.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cpv_calendar;
      CalendarPickerView cpvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cpvCalendar == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDatePickerBinding((ConstraintLayout) rootView, btnDone, clHeader,
          cpvCalendar, divider, ivClose, svContent, tvTitle);
    }
    // getResourceName gives the full package:id/name form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
