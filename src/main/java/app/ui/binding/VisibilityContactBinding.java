/*
 * View binding for a contact row with a visibility toggle. bind looks up ten child views in a
 * fixed order and builds a variant 0 instance whose root is the LinearLayout. A second constructor
 * builds variant 1 for another layout: its ConstraintLayout root goes into deleteContact and its
 * other views fill the fields in a different order from their names. getRoot returns rootView for
 * variant 0 and casts deleteContact back to ConstraintLayout for any other variant. The broad View
 * and TextView field types let the views of both layouts fit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VisibilityContactBinding implements ViewBinding {
  /**
   * 0 for the layout bind reads, 1 for the constructor that takes a ConstraintLayout first;
   * getRoot treats any nonzero value like 1.
   */
  public final int variant;

  public final LinearLayout rootView;

  public final View deleteContact;

  public final View empKeyLayout;

  public final View phoneDropdown;

  public final View phoneNumber;

  public final View phoneNumberLayout;

  public final LinearLayout relLayout;

  public final ImageView visibilityIcon;

  public final LinearLayout visibilityLayout;

  public final TextView visibilitySwitch;

  public final TextView visibilityText;

  /**
   * Fields are filled by position, not by name: for example firstButton goes to visibilityIcon,
   * the LottieAnimationView to phoneDropdown and thirdText to visibilitySwitch.
   */
  public VisibilityContactBinding(ConstraintLayout constraintRoot, LinearLayout linearLayout,
      ImageButton firstButton, ImageButton secondButton, LinearLayout secondLinearLayout,
      TextView firstText, TextView secondText, LottieAnimationView animationView,
      LinearLayout thirdLinearLayout, ImageButton thirdButton, TextView thirdText) {
    this.variant = 1;
    // The ConstraintLayout root is kept here, and getRoot casts it back for variant 1; rootView
    // holds an inner LinearLayout instead.
    this.deleteContact = constraintRoot;
    this.rootView = linearLayout;
    this.visibilityIcon = firstButton;
    this.empKeyLayout = secondButton;
    this.relLayout = secondLinearLayout;
    this.visibilityText = firstText;
    this.phoneNumberLayout = secondText;
    this.phoneDropdown = animationView;
    this.visibilityLayout = thirdLinearLayout;
    this.phoneNumber = thirdButton;
    this.visibilitySwitch = thirdText;
  }

  /**
   * Variant 0: each parameter goes into the field with the same name.
   */
  public VisibilityContactBinding(LinearLayout rootView,
      ImageView deleteContact, TextInputLayout empKeyLayout,
      CustomTextInputEditText phoneDropdown, TextInputEditText phoneNumber,
      TextInputLayout phoneNumberLayout, LinearLayout relLayout,
      ImageView visibilityIcon, LinearLayout visibilityLayout,
      SwitchCompat visibilitySwitch, TextView visibilityText) {
    this.variant = 0;
    this.rootView = rootView;
    this.deleteContact = deleteContact;
    this.empKeyLayout = empKeyLayout;
    this.phoneDropdown = phoneDropdown;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.relLayout = relLayout;
    this.visibilityIcon = visibilityIcon;
    this.visibilityLayout = visibilityLayout;
    this.visibilitySwitch = visibilitySwitch;
    this.visibilityText = visibilityText;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return (ConstraintLayout) deleteContact;
    }
  }

  /**
   * id is set before each lookup, so after a break it names the first missing view. The casts also
   * require the listed types, so a view that is present but has another type throws
   * ClassCastException instead.
   */
  public static VisibilityContactBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.delete_contact;
      ImageView deleteContact = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteContact == null) {
        break missingId;
      }

      id = R.id.emp_key;
      TextInputLayout empKeyLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (empKeyLayout == null) {
        break missingId;
      }

      id = R.id.phone_dropdown;
      // phone_dropdown must be a CustomTextInputEditText, not just any TextInputEditText.
      CustomTextInputEditText phoneDropdown = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneDropdown == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      LinearLayout relLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.visibility_icon;
      ImageView visibilityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      id = R.id.visibility_layout;
      LinearLayout visibilityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (visibilityLayout == null) {
        break missingId;
      }

      id = R.id.visibility_switch;
      // SwitchCompat is a TextView subclass, so it fits the TextView field visibilitySwitch.
      SwitchCompat visibilitySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (visibilitySwitch == null) {
        break missingId;
      }

      id = R.id.visibility_text;
      TextView visibilityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visibilityText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all ten lookups have succeeded.
      return new VisibilityContactBinding((LinearLayout) rootView, deleteContact, empKeyLayout,
          phoneDropdown, phoneNumber, phoneNumberLayout, relLayout, visibilityIcon,
          visibilityLayout, visibilitySwitch, visibilityText);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
