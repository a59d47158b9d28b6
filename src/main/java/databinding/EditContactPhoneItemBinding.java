/*
 * Holds the views of one edit_contact_phone_item row: a type dropdown, the number field and its
 * layout, a visibility group of icon, switch and text, and a delete icon. inflate inflates without
 * attaching, adds the root to parent when asked, then calls bind. bind looks up eight ids in order
 * and returns the binding only if every one is found; otherwise it throws naming the first id that
 * is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText;

/**
 * Binding for edit_contact_phone_item: one phone number row (type, number, visibility, delete).
 */
public final class EditContactPhoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id delete_contact, not an id matching this field's name.
   */
  @NonNull
  public final ImageView deleteItem;

  /**
   * The view with id phone_dropdown must be a CustomTextInputEditText; assigning the lookup result
   * to this type throws ClassCastException if the layout holds another view class.
   */
  @NonNull
  public final CustomTextInputEditText phoneDropdown;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final LinearLayout visibilityLayout;

  @NonNull
  public final SwitchCompat visibilitySwitch;

  @NonNull
  public final TextView visibilityText;

  /**
   * Private, so bind is the only way to get an instance, and it passes no null views.
   */
  private EditContactPhoneItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteItem, @NonNull CustomTextInputEditText phoneDropdown, @NonNull TextInputEditText phoneNumber, @NonNull TextInputLayout phoneNumberLayout, @NonNull ImageView visibilityIcon, @NonNull LinearLayout visibilityLayout, @NonNull SwitchCompat visibilitySwitch, @NonNull TextView visibilityText) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.phoneDropdown = phoneDropdown;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.visibilityIcon = visibilityIcon;
    this.visibilityLayout = visibilityLayout;
    this.visibilitySwitch = visibilitySwitch;
    this.visibilityText = visibilityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditContactPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditContactPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached with parent only supplying layout params; when
    // attachToParent is true parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.edit_contact_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditContactPhoneItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just tried, which the code after the
    // block turns into the error message.
    missingId: {
      // Checked first, so a layout missing both delete_contact and phone_number reports
      // delete_contact.
      id = R.id.delete_contact;
      ImageView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.phone_dropdown;
      CustomTextInputEditText phoneDropdown = ViewBindings.findChildViewById(rootView, id);
      if (phoneDropdown == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.visibility_icon;
      ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      id = R.id.visibility_layout;
      LinearLayout visibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLayout == null) {
        break missingId;
      }

      // The view with this id must be a SwitchCompat, otherwise the typed assignment throws
      // ClassCastException.
      id = R.id.visibility_switch;
      SwitchCompat visibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (visibilitySwitch == null) {
        break missingId;
      }

      id = R.id.visibility_text;
      TextView visibilityText = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new EditContactPhoneItemBinding((LinearLayout) rootView, deleteItem, phoneDropdown, phoneNumber, phoneNumberLayout, visibilityIcon, visibilityLayout, visibilitySwitch, visibilityText);
    }
    // getResourceName returns the package:type/entry form, so a missing phone_number gives a
    // message ending in ":id/phone_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
