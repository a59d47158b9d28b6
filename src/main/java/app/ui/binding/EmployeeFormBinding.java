/*
 * View binding for the edit_basic_info form. bind wraps the root LinearLayout, looks up each named
 * view in turn and stores it in a mutable public field, and groups the name pronunciation controls
 * in a RecordRow. Every lookup goes through find, which throws on the first absent id, so bind
 * never returns a partly filled object. The twenty-argument constructor keeps only the root and
 * seven other views, and bind passes null for all of those except the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrolor.evvelin.R;

/**
 * The root is always the LinearLayout in rootView. The name pronunciation row's views are reached
 * through recordRowEmployee, which bind sets; edit_basic_info has no contact section, so bind
 * leaves contactSection null.
 */
public final class EmployeeFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CircleImageView avatarImage;

  public final VisibilityContactBinding contactSection;

  public final LinearLayout contentLayout;

  public final TextInputLayout inputLayout;

  public final AppCompatImageView iconImage;

  public final FrameLayout frameLayout;

  public final RelativeLayout relativeLayout;

  /**
   * Parameters are stored by name, not by position; for example the last parameter becomes
   * avatarImage and the second becomes contentLayout, and every other parameter is not kept.
   */
  public EmployeeFormBinding(LinearLayout rootView, LinearLayout contentLayout,
      TextInputLayout inputLayout, CustomTextInputEditText customEditText,
      TextInputEditText firstEditText, TextInputLayout firstInputLayout,
      TextInputEditText secondEditText, TextInputLayout secondInputLayout,
      RelativeLayout relativeLayout, TextView textView, TextInputEditText thirdEditText,
      TextInputLayout thirdInputLayout, FrameLayout frameLayout, AppCompatImageView iconImage,
      TextInputEditText fourthEditText, TextInputLayout fourthInputLayout,
      TextInputEditText fifthEditText, TextInputLayout fifthInputLayout,
      VisibilityContactBinding contactSection, CircleImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contactSection = contactSection;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
  }

  // The views of edit_basic_info as EmployeeEditBasicFragment names them; set by bind.
  public LinearLayout container;
  /**
   * Non-final so that bind can fill them after construction; they stay null on any instance built
   * only through the constructor.
   */
  public TextInputEditText displayName, firstName, middleName, lastName, designation;
  public TextInputLayout displayNameLayout, firstNameLayout, middleNameLayout, lastNameLayout, designationLayout;
  public TextInputLayout departmentNameLayout;
  public CustomTextInputEditText departmentNameValue;
  public View editProfilePictureLayout;
  public CircleImageView userProfilePic;
  public ImageView imgEditPic;
  public View imgEditLayout;
  /**
   * Set by bind to a RecordRow whose fields find has already checked for null.
   */
  public RecordRow recordRowEmployee;

  /** The name pronunciation row: record, listen, edit, and the retry of a failed download. */
  public static final class RecordRow {
    public View recordNew, listenRow, editRecordIcon, retry;
    public LinearLayout downloadError;
    // The play control of the listen row: its label, its volume button and the playing animation.
    public TextView visibilityText;
    public View empKeyLayout, playAnimationView;
  }

  /** Binds edit_basic_info; throws NullPointerException when one of its views is missing. */
  public static EmployeeFormBinding bind(View view) {
    // Casting first means a root that is not a LinearLayout throws ClassCastException before any
    // lookup runs.
    LinearLayout root = (LinearLayout) view;
    // Null goes into every slot except the root; the views are then assigned one field at a time
    // below.
    EmployeeFormBinding b = new EmployeeFormBinding(root, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null);
    // Lookups run in this order, so the exception names the first id that is absent from the
    // layout.
    b.container = find(root, R.id.container);
    b.displayName = find(root, R.id.display_name);
    b.displayNameLayout = find(root, R.id.display_name_layout);
    b.firstName = find(root, R.id.first_name);
    b.firstNameLayout = find(root, R.id.first_name_layout);
    b.middleName = find(root, R.id.middle_name);
    b.middleNameLayout = find(root, R.id.middle_name_layout);
    b.lastName = find(root, R.id.last_name);
    b.lastNameLayout = find(root, R.id.last_name_layout);
    b.designation = find(root, R.id.designation);
    b.designationLayout = find(root, R.id.designation_layout);
    b.departmentNameLayout = find(root, R.id.department_name_layout);
    b.departmentNameValue = find(root, R.id.department_name_value);
    b.editProfilePictureLayout = find(root, R.id.edit_profile_picture_layout);
    b.userProfilePic = find(root, R.id.user_profile_pic);
    b.imgEditPic = find(root, R.id.img_edit_pic);
    b.imgEditLayout = find(root, R.id.img_edit_layout);
    // If any row lookup throws, both the row and b are discarded, because b is returned only at
    // the end.
    RecordRow row = new RecordRow();
    row.recordNew = find(root, R.id.record_new);
    row.listenRow = find(root, R.id.listen_row);
    row.editRecordIcon = find(root, R.id.edit_record_icon);
    row.retry = find(root, R.id.retry);
    row.downloadError = find(root, R.id.download_error);
    row.visibilityText = find(root, R.id.play_recording_text);
    row.empKeyLayout = find(root, R.id.play_button);
    row.playAnimationView = find(root, R.id.play_animation_view);
    b.recordRowEmployee = row;
    return b;
  }

  /**
   * findViewById searches the whole tree, root included, and returns the first match. The cast to
   * T is unchecked, so a view of the wrong type shows up as a ClassCastException at the assignment
   * in bind.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      // getResourceName gives the full resource name for the message, and it throws
      // Resources.NotFoundException for an id that the resources do not define.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
