/*
 * Holds typed references to the views of the view_hourly_selection layout: start-day, middle-days
 * and end-day sections with date labels, time and duration inputs and error texts. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id and either returns a binding that holds all of them or throws, naming the
 * first id it could not find. Callers then reach the inputs through the public fields and the root
 * through getRoot.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a returned
 * binding has already been found non-null.
 */
public final class ViewHourlySelectionBinding implements ViewBinding {
  /**
   * The view getRoot returns; it is the same object as clRoot, since bind casts the one rootView
   * for both.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clEndDay;

  public final ConstraintLayout clMiddleDays;

  /**
   * Not looked up by id: it is the layout's root, cast to LinearLayout.
   */
  public final LinearLayout clRoot;

  public final ConstraintLayout clStartDay;

  public final TextInputEditText tietEndDayDuration;

  public final TextInputEditText tietEndDayTime;

  public final TextInputEditText tietStartDayDuration;

  public final TextInputEditText tietStartDayTime;

  public final TextInputLayout tilEndDayDuration;

  public final TextInputLayout tilEndDayTime;

  public final TextInputLayout tilStartDayDuration;

  public final TextInputLayout tilStartDayTime;

  public final TextView tvEndDayDate;

  public final TextView tvEndDayError;

  public final TextView tvMiddleDaysDate;

  public final TextView tvStartDayDate;

  public final TextView tvStartDayError;

  private ViewHourlySelectionBinding(LinearLayout rootView,
      ConstraintLayout clEndDay, ConstraintLayout clMiddleDays,
      LinearLayout clRoot, ConstraintLayout clStartDay,
      TextInputEditText tietEndDayDuration, TextInputEditText tietEndDayTime,
      TextInputEditText tietStartDayDuration, TextInputEditText tietStartDayTime,
      TextInputLayout tilEndDayDuration, TextInputLayout tilEndDayTime,
      TextInputLayout tilStartDayDuration, TextInputLayout tilStartDayTime,
      TextView tvEndDayDate, TextView tvEndDayError,
      TextView tvMiddleDaysDate, TextView tvStartDayDate,
      TextView tvStartDayError) {
    this.rootView = rootView;
    this.clEndDay = clEndDay;
    this.clMiddleDays = clMiddleDays;
    this.clRoot = clRoot;
    this.clStartDay = clStartDay;
    this.tietEndDayDuration = tietEndDayDuration;
    this.tietEndDayTime = tietEndDayTime;
    this.tietStartDayDuration = tietStartDayDuration;
    this.tietStartDayTime = tietStartDayTime;
    this.tilEndDayDuration = tilEndDayDuration;
    this.tilEndDayTime = tilEndDayTime;
    this.tilStartDayDuration = tilStartDayDuration;
    this.tilStartDayTime = tilStartDayTime;
    this.tvEndDayDate = tvEndDayDate;
    this.tvEndDayError = tvEndDayError;
    this.tvMiddleDaysDate = tvMiddleDaysDate;
    this.tvStartDayDate = tvStartDayDate;
    this.tvStartDayError = tvStartDayError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is left detached, and layout params declared on the layout's root
   * element are not applied.
   */
  public static ViewHourlySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHourlySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards; parent is passed only so the
    // inflater can build layout params for the root. attachToParent true needs a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_hourly_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts below throw ClassCastException before any
   * binding is made.
   */
  public static ViewHourlySelectionBinding bind(View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the block, id still
    // holds the missing view's id for the error message.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below;
    // only a run in which all lookups succeed reaches the return.
    missingId: {
      id = R.id.cl_endDay;
      ConstraintLayout clEndDay = ViewBindings.findChildViewById(rootView, id);
      if (clEndDay == null) {
        break missingId;
      }

      id = R.id.cl_middleDays;
      ConstraintLayout clMiddleDays = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleDays == null) {
        break missingId;
      }

      // clRoot needs no null check, since it is the root itself rather than a child.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.cl_startDay;
      ConstraintLayout clStartDay = ViewBindings.findChildViewById(rootView, id);
      if (clStartDay == null) {
        break missingId;
      }

      id = R.id.tiet_endDayDuration;
      TextInputEditText tietEndDayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tietEndDayDuration == null) {
        break missingId;
      }

      id = R.id.tiet_endDayTime;
      TextInputEditText tietEndDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tietEndDayTime == null) {
        break missingId;
      }

      id = R.id.tiet_startDayDuration;
      TextInputEditText tietStartDayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tietStartDayDuration == null) {
        break missingId;
      }

      id = R.id.tiet_startDayTime;
      TextInputEditText tietStartDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tietStartDayTime == null) {
        break missingId;
      }

      id = R.id.til_endDayDuration;
      TextInputLayout tilEndDayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tilEndDayDuration == null) {
        break missingId;
      }

      id = R.id.til_endDayTime;
      TextInputLayout tilEndDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tilEndDayTime == null) {
        break missingId;
      }

      id = R.id.til_startDayDuration;
      TextInputLayout tilStartDayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tilStartDayDuration == null) {
        break missingId;
      }

      id = R.id.til_startDayTime;
      TextInputLayout tilStartDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tilStartDayTime == null) {
        break missingId;
      }

      id = R.id.tv_endDayDate;
      TextView tvEndDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDayDate == null) {
        break missingId;
      }

      id = R.id.tv_endDayError;
      TextView tvEndDayError = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDayError == null) {
        break missingId;
      }

      id = R.id.tv_middleDaysDate;
      TextView tvMiddleDaysDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleDaysDate == null) {
        break missingId;
      }

      id = R.id.tv_startDayDate;
      TextView tvStartDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDayDate == null) {
        break missingId;
      }

      id = R.id.tv_startDayError;
      TextView tvStartDayError = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDayError == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as clRoot.
      return new ViewHourlySelectionBinding((LinearLayout) rootView, clEndDay, clMiddleDays, clRoot,
          clStartDay, tietEndDayDuration, tietEndDayTime, tietStartDayDuration, tietStartDayTime,
          tilEndDayDuration, tilEndDayTime, tilStartDayDuration, tilStartDayTime, tvEndDayDate,
          tvEndDayError, tvMiddleDaysDate, tvStartDayDate, tvStartDayError);
    }
    // Turns the failing id into its full resource name, so the message names the view by its
    // layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in a fixed order and stop at the first failure, so only one missing id is
    // reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
