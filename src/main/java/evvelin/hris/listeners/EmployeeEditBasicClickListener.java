/*
 * Handles three kinds of click on the basic employee edit screen, chosen by the mode passed at
 * construction: 0 navigates back, 1 validates and saves the form, and any other value opens a
 * bottom sheet of profile-photo actions. The save path first clears the fragment's phone and
 * mandatory error flags and marks empty required fields. It then writes trimmed input values into
 * the static EmployeeEditViewModel.pendingChanges, or the loaded User's values for fields absent
 * from the form. Work and phone numbers are delegated to the fragment. The save is launched
 * through BaseEditFragment.profileViewModel only when neither error flag is set.
 */
package evvelin.hris.listeners;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.Editable;
import android.view.View;
import android.view.ViewParent;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment;
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.heapanalytics.android.internal.HeapInternal;

import app.data.entity.UserDetails;
import app.employee.form.EmployeeFormSections;
import app.filter.BottomSheetListDialog;
import dialogs.ColorType;
import dialogs.DialogFactory;
import dialogs.DismissDialogLeftKt;
import snackbar.SnackbarHelper;
import kotlin.text.StringsKt;
import app.util.platform.StringUtils;
import app.viewmodel.EmployeeEditViewModel;
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.libraries.common.business.data.model.common.Avatar;
import evvelin.libraries.common.business.data.model.common.ChildField;
import evvelin.libraries.common.business.data.model.common.FieldGroup;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.HashMap;

import kotlin.UninitializedPropertyAccessException;

import org.json.JSONObject;

public final class EmployeeEditBasicClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 goes back, 1 saves, and anything else opens the photo
     * options sheet.
     */
    public final int mode;
    public final EmployeeEditBasicFragment fragment;

    public EmployeeEditBasicClickListener(EmployeeEditBasicFragment employeeEditBasicFragment, int mode) {
        this.mode = mode;
        this.fragment = employeeEditBasicFragment;
    }

    @Override
    public final void onClick(View view) {
        // JSONObject.put declares JSONException; it is passed on as it is.
        try {
            switch (mode) {
                case 0:
                    EmployeeEditBasicFragment employeeEditBasicFragment = fragment;
                    // Each branch reports the click to the analytics capture hook before it acts.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // With no attached activity, the click does nothing beyond the capture.
                    FragmentActivity activity = employeeEditBasicFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                case 1:
                    EmployeeEditBasicFragment employeeEditBasicFragment2 = fragment;
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // Both flags are cleared first, so each save click judges the form afresh. The
                    // mandatory checks below only ever set hasMandatoryError to true, and the
                    // final branch reads both flags.
                    employeeEditBasicFragment2.setHasPhoneError(false);
                    employeeEditBasicFragment2.setHasMandatoryError(false);
                    HashMap<String, ChildField> hashMap = employeeEditBasicFragment2.getChildFieldMap();
                    // A field is validated only when the fragment's child field map has an entry
                    // for it; a null map or a missing key skips the check. The required flag is
                    // unboxed directly here.
                    ChildField childField = hashMap != null ? hashMap.get("first_name") : null;
                    if (childField != null) {
                        Boolean bool = childField.required;
                        if (bool.booleanValue()) {
                            AppCompatEditText appCompatEditText = employeeEditBasicFragment2.getFirstNameInput();
                            Editable text = appCompatEditText != null ? appCompatEditText.getText() : null;
                            // Null text and blank text both count as empty. For example, a first
                            // name of three spaces is blank and is rejected.
                            if (text == null || StringUtils.isBlank(text)) {
                                EmployeeFormSections.hideKeyboard(employeeEditBasicFragment2.getActivity());
                                View editText = employeeEditBasicFragment2.getFirstNameInput();
                                if (editText instanceof TextInputEditText) {
                                    // The error goes on the TextInputLayout two parents up from
                                    // the edit text. Any other parent chain finds no layout and
                                    // shows no inline error.
                                    ViewParent parent = editText.getParent().getParent();
                                    TextInputLayout textInputLayout = parent instanceof TextInputLayout ? (TextInputLayout) parent : null;
                                    if (textInputLayout != null) {
                                        textInputLayout.setErrorEnabled(true);
                                    }
                                    if (textInputLayout != null) {
                                        textInputLayout.setError(employeeEditBasicFragment2.getString(R.string.error_field_mandatory));
                                    }
                                }
                                // The flag is set even when no layout was found, so the save is
                                // still blocked without a visible inline error.
                                employeeEditBasicFragment2.setHasMandatoryError(true);
                            }
                        }
                    }
                    HashMap<String, ChildField> hashMap2 = employeeEditBasicFragment2.getChildFieldMap();
                    ChildField childField2 = hashMap2 != null ? hashMap2.get("last_name") : null;
                    if (childField2 != null) {
                        Boolean bool2 = childField2.required;
                        if (bool2.booleanValue()) {
                            AppCompatEditText appCompatEditText2 = employeeEditBasicFragment2.getLastNameInput();
                            Editable text2 = appCompatEditText2 != null ? appCompatEditText2.getText() : null;
                            if (text2 == null || StringUtils.isBlank(text2)) {
                                EmployeeFormSections.hideKeyboard(employeeEditBasicFragment2.getActivity());
                                View editText2 = employeeEditBasicFragment2.getLastNameInput();
                                if (editText2 instanceof TextInputEditText) {
                                    ViewParent parent2 = editText2.getParent().getParent();
                                    TextInputLayout textInputLayout2 = parent2 instanceof TextInputLayout ? (TextInputLayout) parent2 : null;
                                    if (textInputLayout2 != null) {
                                        textInputLayout2.setErrorEnabled(true);
                                    }
                                    if (textInputLayout2 != null) {
                                        textInputLayout2.setError(employeeEditBasicFragment2.getString(R.string.error_field_mandatory));
                                    }
                                }
                                employeeEditBasicFragment2.setHasMandatoryError(true);
                            }
                        }
                    }
                    HashMap<String, ChildField> hashMap3 = employeeEditBasicFragment2.getChildFieldMap();
                    ChildField childField3 = hashMap3 != null ? hashMap3.get("job_role_id") : null;
                    if (childField3 != null) {
                        Boolean bool3 = childField3.required;
                        if (bool3.booleanValue()) {
                            CustomTextInputEditText customTextInputEditText = employeeEditBasicFragment2.getDepartmentInput();
                            if (customTextInputEditText != null) {
                                Object selectedItem = customTextInputEditText.getSelectedItem();
                                // Only a PickList selection is checked. An item id of -1 counts as
                                // nothing chosen and blocks the save, while any other id clears
                                // the picker error through setMandatoryError. A selection of
                                // another type leaves both unchanged.
                                if (selectedItem instanceof FieldGroup.PickList) {
                                    if (((FieldGroup.PickList) selectedItem).id == -1) {
                                        employeeEditBasicFragment2.setMandatoryError(true);
                                        employeeEditBasicFragment2.setHasMandatoryError(true);
                                    } else {
                                        employeeEditBasicFragment2.setMandatoryError(false);
                                    }
                                }
                            }
                        }
                    }
                    HashMap<String, ChildField> hashMap4 = employeeEditBasicFragment2.getChildFieldMap();
                    ChildField childField4 = hashMap4 != null ? hashMap4.get("designation") : null;
                    if (childField4 != null) {
                        Boolean bool4 = childField4.required;
                        if (bool4.booleanValue()) {
                            AppCompatEditText appCompatEditText3 = employeeEditBasicFragment2.getDesignationInput();
                            Editable text3 = appCompatEditText3 != null ? appCompatEditText3.getText() : null;
                            if (text3 == null || StringUtils.isBlank(text3)) {
                                // Unlike the name fields, designation is not type-checked as
                                // TextInputEditText and the keyboard is not hidden. A null view
                                // skips the inline error and also leaves hasMandatoryError unset.
                                View editText3 = employeeEditBasicFragment2.getDesignationInput();
                                if (editText3 != null) {
                                    ViewParent parent3 = editText3.getParent().getParent();
                                    TextInputLayout textInputLayout3 = parent3 instanceof TextInputLayout ? (TextInputLayout) parent3 : null;
                                    if (textInputLayout3 != null) {
                                        textInputLayout3.setErrorEnabled(true);
                                    }
                                    if (textInputLayout3 != null) {
                                        textInputLayout3.setError(employeeEditBasicFragment2.getString(R.string.error_field_mandatory));
                                    }
                                    employeeEditBasicFragment2.setHasMandatoryError(true);
                                }
                            }
                        }
                    }
                    // pendingChanges is static and is written from here on even when validation
                    // failed. A blocked save still leaves these values queued for the next
                    // attempt.
                    // nick_name lives in the nested personal_detail_attributes object. An existing
                    // object is updated in place so its other keys survive; otherwise a new one is
                    // added. A null value makes put drop the key instead of storing null.
                    JSONObject optJSONObject = EmployeeEditViewModel.pendingChanges.optJSONObject("personal_detail_attributes");
                    if (optJSONObject != null) {
                        AppCompatEditText appCompatEditText4 = employeeEditBasicFragment2.getDisplayNameInput();
                        Editable text4 = appCompatEditText4 != null ? appCompatEditText4.getText() : null;
                        String obj = text4 != null ? text4.toString() : null;
                        if (obj != null) {
                            obj = StringsKt.trim(obj).toString();
                        }
                        optJSONObject.put("nick_name", obj);
                    } else {
                        JSONObject jSONObject = new JSONObject();
                        AppCompatEditText appCompatEditText5 = employeeEditBasicFragment2.getDisplayNameInput();
                        Editable text5 = appCompatEditText5 != null ? appCompatEditText5.getText() : null;
                        String obj2 = text5 != null ? text5.toString() : null;
                        if (obj2 != null) {
                            obj2 = StringsKt.trim(obj2).toString();
                        }
                        jSONObject.put("nick_name", obj2);
                        EmployeeEditViewModel.pendingChanges.put("personal_detail_attributes", jSONObject);
                    }
                    HashMap<String, ChildField> hashMap5 = employeeEditBasicFragment2.getChildFieldMap();
                    // Presence in the child field map decides where each value comes from. A field
                    // on the form sends its trimmed input; an absent field resends the value from
                    // the loaded User, so the payload still carries it.
                    boolean hasFirstName = (hashMap5 != null ? hashMap5.get("first_name") : null) != null;
                    HashMap<String, ChildField> hashMap6 = employeeEditBasicFragment2.getChildFieldMap();
                    boolean hasMiddleName = (hashMap6 != null ? hashMap6.get("middle_name") : null) != null;
                    HashMap<String, ChildField> hashMap7 = employeeEditBasicFragment2.getChildFieldMap();
                    boolean hasLastName = (hashMap7 != null ? hashMap7.get("last_name") : null) != null;
                    HashMap<String, ChildField> hashMap8 = employeeEditBasicFragment2.getChildFieldMap();
                    boolean hasDesignation = (hashMap8 != null ? hashMap8.get("designation") : null) != null;
                    if (hasFirstName) {
                        JSONObject jSONObject2 = EmployeeEditViewModel.pendingChanges;
                        AppCompatEditText appCompatEditText6 = employeeEditBasicFragment2.getFirstNameInput();
                        Editable text6 = appCompatEditText6 != null ? appCompatEditText6.getText() : null;
                        String obj3 = text6 != null ? text6.toString() : null;
                        if (obj3 != null) {
                            obj3 = StringsKt.trim(obj3).toString();
                        }
                        // A null input, which happens when the view is missing, removes first_name
                        // from pendingChanges, since put drops a key given null.
                        jSONObject2.put("first_name", obj3);
                    } else {
                        User user = employeeEditBasicFragment2.getUser();
                        if (user != null) {
                            String str = user.firstName;
                            if (str != null) {
                                // If the User or its value is null, nothing is written, and any
                                // earlier value under this key in the static map stays. The three
                                // fields below follow the same pattern.
                                EmployeeEditViewModel.pendingChanges.put("first_name", str);
                            }
                        }
                    }
                    if (hasMiddleName) {
                        JSONObject jSONObject3 = EmployeeEditViewModel.pendingChanges;
                        AppCompatEditText appCompatEditText7 = employeeEditBasicFragment2.getMiddleNameInput();
                        Editable text7 = appCompatEditText7 != null ? appCompatEditText7.getText() : null;
                        String obj4 = text7 != null ? text7.toString() : null;
                        if (obj4 != null) {
                            obj4 = StringsKt.trim(obj4).toString();
                        }
                        jSONObject3.put("middle_name", obj4);
                    } else {
                        User user2 = employeeEditBasicFragment2.getUser();
                        if (user2 != null) {
                            String str2 = user2.middleName;
                            if (str2 != null) {
                                EmployeeEditViewModel.pendingChanges.put("middle_name", str2);
                            }
                        }
                    }
                    if (hasLastName) {
                        JSONObject jSONObject4 = EmployeeEditViewModel.pendingChanges;
                        AppCompatEditText appCompatEditText8 = employeeEditBasicFragment2.getLastNameInput();
                        Editable text8 = appCompatEditText8 != null ? appCompatEditText8.getText() : null;
                        String obj5 = text8 != null ? text8.toString() : null;
                        if (obj5 != null) {
                            obj5 = StringsKt.trim(obj5).toString();
                        }
                        jSONObject4.put("last_name", obj5);
                    } else {
                        User user3 = employeeEditBasicFragment2.getUser();
                        if (user3 != null) {
                            String str3 = user3.lastName;
                            if (str3 != null) {
                                EmployeeEditViewModel.pendingChanges.put("last_name", str3);
                            }
                        }
                    }
                    if (hasDesignation) {
                        JSONObject jSONObject5 = EmployeeEditViewModel.pendingChanges;
                        AppCompatEditText appCompatEditText9 = employeeEditBasicFragment2.getDesignationInput();
                        Editable text9 = appCompatEditText9 != null ? appCompatEditText9.getText() : null;
                        String obj6 = text9 != null ? text9.toString() : null;
                        if (obj6 != null) {
                            obj6 = StringsKt.trim(obj6).toString();
                        }
                        jSONObject5.put("designation", obj6);
                    } else {
                        User user4 = employeeEditBasicFragment2.getUser();
                        if (user4 != null) {
                            String str4 = user4.designation;
                            if (str4 != null) {
                                EmployeeEditViewModel.pendingChanges.put("designation", str4);
                            }
                        }
                    }
                    // job_role_id is read from the department picker whether or not the field is
                    // required or present in the map. A PickList id of -1 writes nothing and turns
                    // the picker error on. Any other id, for example 42, is put as a long and
                    // clears the error.
                    CustomTextInputEditText customTextInputEditText2 = employeeEditBasicFragment2.getDepartmentInput();
                    if (customTextInputEditText2 != null) {
                        Object selectedItem2 = customTextInputEditText2.getSelectedItem();
                        if (selectedItem2 instanceof FieldGroup.PickList) {
                            long jobRoleId = ((FieldGroup.PickList) selectedItem2).id;
                            if (jobRoleId != -1) {
                                EmployeeEditViewModel.pendingChanges.put("job_role_id", jobRoleId);
                                employeeEditBasicFragment2.setMandatoryError(false);
                            } else {
                                employeeEditBasicFragment2.setMandatoryError(true);
                            }
                        }
                    }
                    HashMap<String, ChildField> hashMap9 = employeeEditBasicFragment2.getChildFieldMap();
                    ChildField childField5 = hashMap9 != null ? hashMap9.get("work_numbers") : null;
                    if (childField5 != null) {
                        Boolean bool5 = childField5.required;
                        // A missing required flag counts as not required; the fragment saves the
                        // work numbers from the ChildField and that flag.
                        if (bool5 == null) {
                            bool5 = Boolean.FALSE;
                        }
                        employeeEditBasicFragment2.saveWorkNumbers(childField5, bool5.booleanValue());
                    }
                    HashMap<String, ChildField> hashMap10 = employeeEditBasicFragment2.getChildFieldMap();
                    ChildField childField6 = hashMap10 != null ? hashMap10.get("phone_numbers") : null;
                    if (childField6 != null) {
                        Boolean bool6 = childField6.required;
                        // Phone numbers follow the same rule: a null required flag is passed to
                        // savePhoneNumbers as false.
                        employeeEditBasicFragment2.savePhoneNumbers(childField6, bool6 != null ? bool6.booleanValue() : false);
                    }
                    // The save goes out only when both flags are clear. When both are set, only
                    // the invalid-field snackbar is shown, because that branch is tested before
                    // the mandatory one.
                    if (!employeeEditBasicFragment2.getHasPhoneError() && !employeeEditBasicFragment2.getHasMandatoryError()) {
                        employeeEditBasicFragment2.showProgress();
                        employeeEditBasicFragment2.getAnalytics().track(HRISAnalyticsEvents.INSTANCE.getEditUserProfileEvent());
                        // profileViewModel is a static field on BaseEditFragment; when it is null,
                        // no request is made.
                        EmployeeEditViewModel employeeEditViewModel = BaseEditFragment.profileViewModel;
                        if (employeeEditViewModel != null) {
                            // userId must be set by now, or the click throws as a Kotlin lateinit
                            // read would, before anything is sent.
                            String str5 = employeeEditBasicFragment2.userId;
                            if (str5 == null) {
                                throw new UninitializedPropertyAccessException("lateinit property userId has not been initialized");
                            }
                            String domainName = employeeEditBasicFragment2.getActivityExtra("domain_name");
                            // SaveFinishedHandler, built on this fragment, is the completion
                            // handler; the first argument and the two booleans are passed as fixed
                            // values.
                            employeeEditViewModel.launchFetch(null, str5, domainName, new SaveFinishedHandler(employeeEditBasicFragment2), true, false);
                        }
                    } else if (employeeEditBasicFragment2.getHasPhoneError()) {
                        SnackbarHelper.show(employeeEditBasicFragment2.getActivity(), employeeEditBasicFragment2.getString(R.string.edit_field_not_valid_error_save), employeeEditBasicFragment2.getBinding().snackbarAnchor);
                    } else if (employeeEditBasicFragment2.getHasMandatoryError()) {
                        SnackbarHelper.show(employeeEditBasicFragment2.getActivity(), employeeEditBasicFragment2.getString(R.string.basic_edit_error_mandatory_save), employeeEditBasicFragment2.getBinding().snackbarAnchor);
                    }
                    // The keyboard is hidden after every save click, whether the request went out
                    // or an error snackbar was shown.
                    FragmentActivity activity2 = employeeEditBasicFragment2.getActivity();
                    if (activity2 != null) {
                        EmployeeFormSections.hideKeyboard(activity2);
                        return;
                    }
                    return;
                default:
                    EmployeeEditBasicFragment employeeEditBasicFragment3 = fragment;
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    Context requireContext = employeeEditBasicFragment3.requireContext();
                    Resources resources = employeeEditBasicFragment3.getResources();
                    EmployeeEditViewModel employeeEditViewModel2 = BaseEditFragment.profileViewModel;
                    UserDetails userDetails;
                    User user5;
                    Avatar avatar;
                    // Any null link in this chain, from view model to user, is treated as no
                    // avatar.
                    if (employeeEditViewModel2 != null && (userDetails = employeeEditViewModel2.basicInfo) != null && (user5 = userDetails.user) != null) {
                        avatar = user5.avatar;
                    } else {
                        avatar = null;
                    }
                    // The option labels come from one of two string arrays, chosen by whether an
                    // avatar exists; the listener below maps positions 0, 1 and 2 onto actions.
                    String[] options = resources.getStringArray(avatar != null ? R.array.edit_picture_options : R.array.edit_picture_options_without_remove);
                    EditPictureOptionsAdapter editPictureOptionsAdapter = new EditPictureOptionsAdapter(employeeEditBasicFragment3, requireContext, options);
                    BottomSheetListDialog bottomSheetListDialog = new BottomSheetListDialog();
                    // Position 0 opens the image picker, 1 the camera, and 2 the remove-photo confirmation.
                    bottomSheetListDialog.listener = (position, itemView) -> {
                        // The sheet is dismissed first for every position, including positions
                        // with no action.
                        bottomSheetListDialog.dismiss();
                        if (position == 0) {
                            try {
                                // Launching can throw, for example ActivityNotFoundException when
                                // no app handles ACTION_PICK. The exception message is then shown
                                // as a toast and nothing else happens.
                                employeeEditBasicFragment3.getPickPhotoLauncher().launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                            } catch (Exception exception) {
                                Toast.makeText(employeeEditBasicFragment3.requireContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else if (position == 1) {
                            // Without camera permission, capture is not started here; the request
                            // carries code 1000 for the fragment's permission result callback.
                            // With permission, launchImageCapture runs at once.
                            if (ContextCompat.checkSelfPermission(employeeEditBasicFragment3.requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                employeeEditBasicFragment3.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000);
                            } else {
                                employeeEditBasicFragment3.launchImageCapture();
                            }
                        } else if (position == 2) {
                            // Builds a confirmation dialog with cancel and remove buttons, gray
                            // styling and a top margin, and passes EmployeeBasicDismissCallback on
                            // this fragment as its callback.
                            new DialogFactory(employeeEditBasicFragment3.requireContext()).createDialog(
                                    employeeEditBasicFragment3.getString(evvelin.features.ats.R.string.remove_profile_photo), "",
                                    employeeEditBasicFragment3.getString(R.string.cancel), employeeEditBasicFragment3.getString(evvelin.features.ats.R.string.remove),
                                    DismissDialogLeftKt.getDismissDialogLeft(), new EmployeeBasicDismissCallback(employeeEditBasicFragment3),
                                    ColorType.GRAY, R.dimen.edit_profile_dialog_top_margin);
                        }
                    };
                    // The adapter and title are set before show is called.
                    bottomSheetListDialog.adapter = editPictureOptionsAdapter;
                    bottomSheetListDialog.title = null;
                    // The sheet is shown through the child fragment manager, so it belongs to this
                    // fragment rather than to the activity.
                    bottomSheetListDialog.show(employeeEditBasicFragment3.getChildFragmentManager(), bottomSheetListDialog.getTag());
                    return;
            }
        } catch (Throwable throwable) {
            // Any throwable from the branches, JSONException included, leaves onClick unchanged.
            // sneakyThrow never returns; the throw keyword only lets this path end as Java
            // requires.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is. At the call site T is inferred as RuntimeException, so onClick needs no throws
        // clause.
        throw (T) thrown;
    }
}
