/*
 * Handles clicks on a custom-field edit screen, with the constructor's type code choosing the
 * action: 0 asks to confirm a delete, 1 goes back, 2 saves, and any other value clears the form
 * and shows the progress bar. A save walks the views of the complex field container in step with
 * the complex field's child rows, gathering each row's value into one JSON object and flagging
 * invalid reference phone numbers. When no error flag is set, that object is merged into the
 * static pending-changes JSON of EmployeeEditViewModel, and launchFetch is started on the shared
 * static profile view model with the fields under the same attributes key, reporting back through
 * CustomFieldSaveCallback. Checked JSON exceptions are rethrown unchecked so onClick keeps its
 * signature.
 */
package evvelin.hris.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.fragment.CustomFieldEditFragment;
import com.ralrolor.evvelin.hris.model.UIFieldInfo;
import com.ralrolor.evvelin.hris.util.CustomFieldUtil;
import com.ralrolor.evvelin.hris.viewModel.ChildRow;
import com.ralrolor.evvelin.hris.viewModel.ComplexField;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.heapanalytics.android.internal.HeapInternal;

import dialogs.DialogFactory;
import validation.PhoneNumberValidator;
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.ChildField;
import app.viewmodel.EmployeeEditViewModel;
import snackbar.SnackbarHelper;
import app.employee.form.EmployeeFormSections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CustomFieldClickListener2 implements View.OnClickListener {
    public final int type;
    /**
     * The fragment every branch reads from and acts on; a save also depends on its error flags,
     * user value, complex field and position.
     */
    public final CustomFieldEditFragment fragment;

    public CustomFieldClickListener2(CustomFieldEditFragment customFieldEditFragment, int type) {
        this.type = type;
        this.fragment = customFieldEditFragment;
    }

    @Override
    public final void onClick(View view) {
        // The whole body sits in one try so that any checked exception from the JSON calls leaves
        // through sneakyThrow unchanged.
        try {
            int type = this.type;
            boolean isAddress = false;
            if (type == 0) {
                CustomFieldEditFragment customFieldEditFragment = this.fragment;
                // Each branch reports the click to the Heap capture call before doing its own
                // work.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                DialogFactory dialogFactory = new DialogFactory(customFieldEditFragment.requireContext());
                String message = customFieldEditFragment.getString(R.string.cf_delete_confirmation);
                String okText = customFieldEditFragment.getString(R.string.cf_ok);
                String cancelText = customFieldEditFragment.getString(R.string.cf_cancel);
                // Of the two callbacks passed here, the lambda only dismisses the dialog and
                // returns Unit, while CustomFieldDeleteCallback wraps the fragment; this branch
                // deletes nothing itself, so any deletion happens only through that callback.
                dialogFactory.createDialog(message, "", cancelText, okText, dialog -> {
                    dialog.dismiss();
                    return kotlin.Unit.INSTANCE;
                }, new CustomFieldDeleteCallback(customFieldEditFragment), dialogs.ColorType.GRAY, R.dimen.edit_profile_dialog_top_margin);
            } else if (type == 1) {
                Fragment fragment = this.fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                FragmentActivity activity = fragment.getActivity();
                // With no attached activity getActivity returns null, and the back click then does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
            } else if (type == 2) {
                CustomFieldEditFragment customFieldEditFragment2 = this.fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Both error flags are cleared before the rows are read, so each save judges only
                // the current input; the phone flag is set again below when a reference number
                // fails validation.
                customFieldEditFragment2.setHasMandatoryError(false);
                customFieldEditFragment2.setHasPhoneError(false);
                JSONObject userValue;
                // An existing user value is reused and written into in place, so keys that no row
                // overwrites keep their old values; without one, or when it is null, the save
                // starts from an empty object.
                if (customFieldEditFragment2.getHasUserValue()) {
                    userValue = customFieldEditFragment2.userValue;
                    if (userValue == null) {
                        userValue = new JSONObject();
                    }
                } else {
                    userValue = new JSONObject();
                }
                // If the edit container or the complex field container is missing, no rows are
                // read and userValue goes on to the save step as it stands.
                View containerView = customFieldEditFragment2.getBinding().editContainer;
                if (containerView != null) {
                    LinearLayout linearLayout = (LinearLayout) containerView.findViewById(R.id.complex_field_container);
                    if (linearLayout != null) {
                        ArrayList<ChildRow> childFields;
                        // childFields stays null when there is no complex field; every view row
                        // then gets a null ChildRow and rowIndex only counts.
                        ComplexField complexField = customFieldEditFragment2.getComplexField();
                        if (complexField != null) {
                            childFields = complexField.getChildFields();
                        } else {
                            childFields = null;
                        }
                        int childCount = linearLayout.getChildCount();
                        // rowIndex walks childFields separately from childIndex, because one
                        // dependent view row can consume up to four ChildRow entries; childFields
                        // is read by position, so it needs an entry for every row consumed.
                        // Example: views A, D, B where D holds three value views, with childFields
                        // a, d1, d2, d3, b, map A to a, D to d1, d2 and d3 (rowIndex reaches 3,
                        // then 4 after the loop step), and B to b.
                        int rowIndex = 0;
                        for (int childIndex = 0; childIndex < childCount; childIndex++) {
                            ChildRow childRow;
                            String fieldName;
                            Object phoneText;
                            View childAt = linearLayout.getChildAt(childIndex);
                            if (childFields != null) {
                                childRow = childFields.get(rowIndex);
                            } else {
                                childRow = null;
                            }
                            if (childRow != null) {
                                fieldName = childRow.getFieldName();
                            } else {
                                fieldName = null;
                            }
                            // Objects.equals tolerates a null field name, so rows without a
                            // ChildRow fall through to the other branch.
                            if (Objects.equals(fieldName, "addReference")) {
                                JSONArray references = new JSONArray();
                                LinearLayout referenceContainer = (LinearLayout) childAt.findViewById(R.id.reference_container);
                                // Every reference view adds one entry, even when both its fields
                                // are blank, so the array length matches the number of reference
                                // rows shown.
                                int referenceCount = referenceContainer.getChildCount();
                                for (int referenceIndex = 0; referenceIndex < referenceCount; referenceIndex++) {
                                    View referenceView = referenceContainer.getChildAt(referenceIndex);
                                    JSONObject reference = new JSONObject();
                                    TextInputEditText textInputEditText = (TextInputEditText) referenceView.findViewById(R.id.phone_no);
                                    TextInputLayout textInputLayout = (TextInputLayout) referenceView.findViewById(R.id.phone_no_layout);
                                    if (textInputEditText != null) {
                                        phoneText = textInputEditText.getText();
                                    } else {
                                        phoneText = null;
                                    }
                                    String phoneNumber = String.valueOf(phoneText);
                                    // Blank numbers skip validation; a nonblank one that fails
                                    // PhoneNumberValidator sets the phone error and shows the
                                    // message on its layout, but is still stored below.
                                    boolean isEmpty = phoneNumber.length() == 0;
                                    if (!isEmpty) {
                                        if (!PhoneNumberValidator.INSTANCE.isValid(phoneNumber)) {
                                            customFieldEditFragment2.setHasPhoneError(true);
                                            textInputLayout.setErrorEnabled(true);
                                            textInputLayout.setError(customFieldEditFragment2.getString(R.string.cf_error_phone_no));
                                        }
                                    }
                                    TextInputEditText nameEditText = (TextInputEditText) referenceView.findViewById(R.id.reference_name);
                                    Object nameText;
                                    if (nameEditText != null) {
                                        nameText = nameEditText.getText();
                                    } else {
                                        nameText = null;
                                    }
                                    // Each reference becomes an object with name and
                                    // contact_number keys, kept in the order the views appear.
                                    reference.put("name", String.valueOf(nameText));
                                    reference.put("contact_number", phoneNumber);
                                    references.put(reference);
                                }
                                // The new references array replaces any earlier one in userValue.
                                userValue.put("references", references);
                            } else {
                                // A row counts as dependent only when its ChildRow says so and its
                                // view is a LinearLayout; otherwise it is read as a single value
                                // row.
                                if ((childRow != null ? childRow.getDependent() : false) && (childAt instanceof LinearLayout)) {
                                    // A dependent row holds up to four fields, each using the next child row
                                    View childAt3 = ((LinearLayout) childAt).getChildAt(0);
                                    if (childAt3 != null) {
                                        View valueView = childAt3.findViewById(R.id.emp_value);
                                        if (valueView != null) {
                                            // The first nested field uses the current rowIndex;
                                            // each later one advances it before reading its
                                            // ChildRow.
                                            Object collectFieldValue = customFieldEditFragment2.collectFieldValue(valueView, childRow, childAt3, userValue);
                                            userValue.put(customFieldEditFragment2.getRowKey(childRow), collectFieldValue);
                                        }
                                    }
                                    View childAt4 = ((LinearLayout) childAt).getChildAt(1);
                                    if (childAt4 != null) {
                                        View valueView = childAt4.findViewById(R.id.emp_value);
                                        if (valueView != null) {
                                            ChildRow childRow2;
                                            // rowIndex advances only when this nested view exists
                                            // and has a value view, so absent slots consume no
                                            // ChildRow entry.
                                            if (childFields != null) {
                                                rowIndex++;
                                                childRow2 = childFields.get(rowIndex);
                                            } else {
                                                childRow2 = null;
                                            }
                                            Object collectFieldValue2 = customFieldEditFragment2.collectFieldValue(valueView, childRow2, childAt4, userValue);
                                            userValue.put(customFieldEditFragment2.getRowKey(childRow2), collectFieldValue2);
                                        }
                                    }
                                    View childAt5 = ((LinearLayout) childAt).getChildAt(2);
                                    if (childAt5 != null) {
                                        View valueView = childAt5.findViewById(R.id.emp_value);
                                        if (valueView != null) {
                                            ChildRow childRow3;
                                            if (childFields != null) {
                                                rowIndex++;
                                                childRow3 = childFields.get(rowIndex);
                                            } else {
                                                childRow3 = null;
                                            }
                                            Object collectFieldValue3 = customFieldEditFragment2.collectFieldValue(valueView, childRow3, childAt5, userValue);
                                            userValue.put(customFieldEditFragment2.getRowKey(childRow3), collectFieldValue3);
                                        }
                                    }
                                    View childAt6 = ((LinearLayout) childAt).getChildAt(3);
                                    if (childAt6 != null) {
                                        View valueView = childAt6.findViewById(R.id.emp_value);
                                        if (valueView != null) {
                                            ChildRow childRow4;
                                            if (childFields != null) {
                                                rowIndex++;
                                                childRow4 = childFields.get(rowIndex);
                                            } else {
                                                childRow4 = null;
                                            }
                                            Object collectFieldValue4 = customFieldEditFragment2.collectFieldValue(valueView, childRow4, childAt6, userValue);
                                            userValue.put(customFieldEditFragment2.getRowKey(childRow4), collectFieldValue4);
                                        }
                                    }
                                } else {
                                    View valueView = childAt.findViewById(R.id.emp_value);
                                    String rowKey = customFieldEditFragment2.getRowKey(childRow);
                                    // The key is computed even when the value view is missing, but
                                    // nothing is stored for the row in that case.
                                    if (valueView != null) {
                                        userValue.put(rowKey, customFieldEditFragment2.collectFieldValue(valueView, childRow, childAt, userValue));
                                    }
                                }
                            }
                            // Moves past the last ChildRow this view row consumed: one for a plain
                            // or reference row, up to four for a dependent row.
                            rowIndex++;
                        }
                    }
                }
                // Saving happens only when neither flag is set; otherwise one snackbar explains
                // why, with the mandatory message chosen when both flags are set.
                if (!customFieldEditFragment2.getHasPhoneError() && !customFieldEditFragment2.getHasMandatoryError()) {
                    String attributesKey = CustomFieldUtil.getAttributesKey(customFieldEditFragment2.getType());
                    // pendingChanges is updated only while the static profile view model exists.
                    if (BaseEditFragment.profileViewModel != null) {
                        Integer position = customFieldEditFragment2.getPosition();
                        // A missing position becomes -1, which below means append instead of
                        // replace.
                        int intValue = position != null ? position.intValue() : -1;
                        if (customFieldEditFragment2.getType().equals("address")) {
                            isAddress = true;
                        }
                        // Personal details live in one JSON object instead of an array; it is
                        // created and stored on first use so later saves merge into it.
                        if (attributesKey.equals("personal_detail_attributes")) {
                            JSONObject optJSONObject = EmployeeEditViewModel.pendingChanges.optJSONObject(attributesKey);
                            if (optJSONObject == null) {
                                optJSONObject = new JSONObject();
                                EmployeeEditViewModel.pendingChanges.put(attributesKey, optJSONObject);
                            }
                            // An address save copies the five residential fields; if the pending
                            // object already has same_as_residential true, the same five values
                            // are mirrored into the communication fields. Example: with that flag
                            // true, a saved city value is written to both city and
                            // communication_city.
                            if (isAddress) {
                                optJSONObject.put("street", userValue.optString("street"));
                                optJSONObject.put("state", userValue.optString("state"));
                                optJSONObject.put("city", userValue.optString("city"));
                                optJSONObject.put("country_code", userValue.optString("country_code"));
                                optJSONObject.put("zip_code", userValue.optString("zip_code"));
                                if (optJSONObject.optBoolean("same_as_residential")) {
                                    optJSONObject.put("communication_street", userValue.optString("street"));
                                    optJSONObject.put("communication_state", userValue.optString("state"));
                                    optJSONObject.put("communication_city", userValue.optString("city"));
                                    optJSONObject.put("communication_country_code", userValue.optString("country_code"));
                                    optJSONObject.put("communication_zip_code", userValue.optString("zip_code"));
                                }
                            } else {
                                // Any other save into personal details writes the five
                                // communication fields and the same_as_residential flag from the
                                // user value, with missing keys taking the defaults of optString
                                // and optBoolean.
                                optJSONObject.put("communication_street", userValue.optString("communication_street"));
                                optJSONObject.put("communication_state", userValue.optString("communication_state"));
                                optJSONObject.put("communication_city", userValue.optString("communication_city"));
                                optJSONObject.put("communication_country_code", userValue.optString("communication_country_code"));
                                optJSONObject.put("communication_zip_code", userValue.optString("communication_zip_code"));
                                optJSONObject.put("same_as_residential", userValue.optBoolean("same_as_residential"));
                            }
                        } else {
                            // Other attribute keys hold a JSON array; if pendingChanges has none
                            // yet, this save writes nothing there.
                            JSONArray optJSONArray = EmployeeEditViewModel.pendingChanges.optJSONArray(attributesKey);
                            if (intValue >= 0) {
                                if (optJSONArray != null) {
                                    // A known position replaces that element, and org.json pads
                                    // the array with nulls when the index is past its end.
                                    // Example: position 2 on a one-element array leaves index 1
                                    // null and puts userValue at index 2.
                                    optJSONArray.put(intValue, userValue);
                                }
                            } else if (optJSONArray != null) {
                                // With no position the value is appended as a new entry.
                                optJSONArray.put(userValue);
                            }
                        }
                    }
                    String userId = customFieldEditFragment2.getUserId();
                    String sectionId = customFieldEditFragment2.getSectionId();
                    // launchFetch needs both ids; without either, pending changes may still be
                    // updated but no analytics event, progress or launchFetch call follows.
                    if (userId != null && sectionId != null) {
                        Analytics analytics = customFieldEditFragment2.analytics;
                        analytics.track(HRISAnalyticsEvents.INSTANCE.getEditUserProfileEvent());
                        customFieldEditFragment2.showProgress();
                        EmployeeEditViewModel profileViewModel = BaseEditFragment.profileViewModel;
                        if (profileViewModel != null) {
                            List<UIFieldInfo> uiFieldInfoList = customFieldEditFragment2.getUiFieldInfoList();
                            // Only UI fields whose child field name maps to the same attributes
                            // key as this screen's type are passed to launchFetch; fields of other
                            // sections are left out.
                            Collection sameKeyFields = new ArrayList();
                            Iterator it = uiFieldInfoList.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                ChildField childField = ((UIFieldInfo) next).getChildField();
                                if (Objects.equals(CustomFieldUtil.getAttributesKey(childField != null ? childField.name : null), attributesKey)) {
                                    sameKeyFields.add(next);
                                }
                            }
                            List list = (List) sameKeyFields;
                            String domainName = customFieldEditFragment2.getActivityExtra("domain_name");
                            // The result comes back through CustomFieldSaveCallback wrapped around
                            // this fragment, and the domain comes from the activity's domain_name
                            // extra.
                            profileViewModel.launchFetch(list, userId, domainName, new CustomFieldSaveCallback(customFieldEditFragment2), false, true);
                        }
                    }
                } else if (customFieldEditFragment2.getHasMandatoryError()) {
                    FragmentActivity activity = customFieldEditFragment2.getActivity();
                    if (activity != null) {
                        EmployeeFormSections.hideKeyboard(activity);
                    }
                    SnackbarHelper.show(customFieldEditFragment2.getActivity(), customFieldEditFragment2.getString(R.string.basic_edit_error_mandatory_save), customFieldEditFragment2.getBinding().anchorView);
                } else if (customFieldEditFragment2.getHasPhoneError()) {
                    FragmentActivity activity = customFieldEditFragment2.getActivity();
                    if (activity != null) {
                        EmployeeFormSections.hideKeyboard(activity);
                    }
                    SnackbarHelper.show(customFieldEditFragment2.getActivity(), customFieldEditFragment2.getString(R.string.edit_field_not_valid_error_save), customFieldEditFragment2.getBinding().anchorView);
                }
                // The keyboard is hidden after every save attempt, whether it passed validation or
                // not.
                FragmentActivity activity = customFieldEditFragment2.getActivity();
                if (activity != null) {
                    EmployeeFormSections.hideKeyboard(activity);
                }
            } else {
                // Any other type code turns the form into a loading state: its views are removed,
                // the edit frame is hidden and the progress bar shown, with nothing saved or
                // navigated here.
                BaseEditFragment baseEditFragment = this.fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                baseEditFragment.getBinding().editContainer.removeAllViews();
                baseEditFragment.getBinding().profileEditFrameLayout.setVisibility(View.GONE);
                baseEditFragment.getBinding().progressBar.getRoot().setVisibility(View.VISIBLE);
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow keeps the original exception type, so a JSONException
            // from the puts reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions such as JSONException without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime, so the throwable leaves as
        // itself; the RuntimeException return type only lets callers write throw so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
