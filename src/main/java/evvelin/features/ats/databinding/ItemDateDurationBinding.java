/*
 * Binds a date-and-duration row whose root is a ConstraintLayout holding a divider, a guideline
 * and two labelled text fields, one for the interview date and one for the duration. Callers
 * either inflate the layout through one of the two inflate overloads or hand an existing root to
 * bind. Both paths end in bind, which finds all six children by ID and stores them in final
 * fields. Callers then reach the widgets through the public fields, and the row itself through
 * getRoot.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDateDurationBinding implements ViewBinding {
  /**
   * Kept private so the root is only reachable through getRoot, which returns it as its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputLayout interviewDate;

  @NonNull
  public final TextInputEditText interviewDateVal;

  @NonNull
  public final TextInputLayout interviewDuration;

  @NonNull
  public final TextInputEditText interviewDurationVal;

  /**
   * Only bind calls this, after every child lookup has already succeeded, so none of the fields
   * can be null.
   */
  private ItemDateDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerHorizontal, @NonNull Guideline guideline,
      @NonNull TextInputLayout interviewDate, @NonNull TextInputEditText interviewDateVal,
      @NonNull TextInputLayout interviewDuration,
      @NonNull TextInputEditText interviewDurationVal) {
    this.rootView = rootView;
    this.dividerHorizontal = dividerHorizontal;
    this.guideline = guideline;
    this.interviewDate = interviewDate;
    this.interviewDateVal = interviewDateVal;
    this.interviewDuration = interviewDuration;
    this.interviewDurationVal = interviewDurationVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // here; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_date_duration, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateDurationBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the ID that failed;
    // for example, if the guideline is absent, id still holds R.id.guideline and the divider that
    // was already found is thrown away.
    missingId: {
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.interview_date;
      TextInputLayout interviewDate = ViewBindings.findChildViewById(rootView, id);
      if (interviewDate == null) {
        break missingId;
      }

      id = R.id.interview_date_val;
      TextInputEditText interviewDateVal = ViewBindings.findChildViewById(rootView, id);
      if (interviewDateVal == null) {
        break missingId;
      }

      id = R.id.interview_duration;
      TextInputLayout interviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (interviewDuration == null) {
        break missingId;
      }

      id = R.id.interview_duration_val;
      TextInputEditText interviewDurationVal = ViewBindings.findChildViewById(rootView, id);
      if (interviewDurationVal == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemDateDurationBinding((ConstraintLayout) rootView, dividerHorizontal, guideline,
          interviewDate, interviewDateVal, interviewDuration, interviewDurationVal);
    }
    // Turns the numeric ID into its full resource name, so the exception message names the missing
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
