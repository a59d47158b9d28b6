/*
 * Builds the employee edit form each time the observed list of field descriptions changes. The
 * first entry is taken off the list and used as a header that sets the toolbar title and the
 * displayed user name. Then, depending on the flag given at construction, the fragment either
 * reloads its data and watches its loading state, or the remaining entries are laid out as rows.
 * Complex fields get whole sections from fragment helpers. Plain fields get a layout chosen by
 * data type, are prefilled with their value, and are wired to change listeners. The fragment's
 * stored field list is replaced before rows are built, because some rows look up sibling fields in
 * it.
 */
package evvelin.hris.listeners;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.apimodel.FieldType;
import app.data.entity.UserDetails;
import databinding.ProfileEditFragmentLayoutBinding;
import databinding.ProfileEditCardBinding;
import app.viewmodel.EmployeeEditViewModel;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;
import com.ralrolor.evvelin.hris.model.UIFieldInfo;
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText;
import com.ralrolor.evvelin.hris.view.MultiSelectionDropDown;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.common.ChildField;
import evvelin.libraries.common.business.data.model.common.FieldGroup;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.common.UserPersonalDetail;
import evvelin.libraries.common.business.data.model.hris.SocialProfiles;

import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Ref.ObjectRef;
import support.CommonUtils;
import app.util.platform.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmployeeFieldsObserver implements Observer<ArrayList<UIFieldInfo>> {

    /**
     * Fragment that owns the views, the binding and the helper methods this observer calls; every
     * view built here is added under its edit container.
     */
    public final EmployeeEditFragment fragment;

    /**
     * Chooses the branch in onChanged: true reloads data and observes the loading flag without
     * building rows, false builds the form rows from the delivered list.
     */
    public final boolean shouldLoadData;

    /**
     * Both values are fixed for the observer's lifetime, so each delivery takes the same branch.
     */
    public EmployeeFieldsObserver(EmployeeEditFragment employeeEditFragment, boolean shouldLoadData) {
        this.fragment = employeeEditFragment;
        this.shouldLoadData = shouldLoadData;
    }

    /**
     * Receives the list from the observed LiveData and mutates it, since the header entry is
     * removed before the rest is stored or rendered. The header step runs in both branches; an
     * empty list skips it and leaves the title untouched.
     */
    @Override
    public final void onChanged(ArrayList<UIFieldInfo> uiFieldInfoList) {
        EmployeeEditFragment employeeEditFragment = this.fragment;
        boolean shouldLoad = this.shouldLoadData;
        ArrayList<UIFieldInfo> fieldInfos = uiFieldInfoList;
        if (!fieldInfos.isEmpty()) {
            // remove(0) shifts the list, so the header entry is neither stored on the fragment nor
            // rendered as a row below.
            UIFieldInfo header = fieldInfos.remove(0);
            employeeEditFragment.setDefaultText(header.getLabel());
            TextView toolbarTitle = (TextView) employeeEditFragment.requireView().findViewById(R.id.toolbar_title);
            TextView userNameView = (TextView) employeeEditFragment.requireView().findViewById(R.id.edit_user_name);
            // The title is "Edit " followed by whatever setDefaultText stored; for a header
            // labelled "Personal" it reads "Edit Personal".
            StringBuilder title = new StringBuilder("Edit ");
            title.append(employeeEditFragment.getDefaultText());
            HeapInternal.suppress_android_widget_TextView_setText(toolbarTitle, title.toString());
            Context requireContext = employeeEditFragment.requireContext();
            Object[] nameArgs = new Object[2];
            EmployeeEditViewModel.Companion viewModelCompanion = EmployeeEditViewModel.Companion;
            // Read from a static on the view model; when no user is set, both format arguments are
            // null and the formatted name is built from nulls.
            User user = EmployeeEditViewModel.currentUser;
            nameArgs[0] = user != null ? user.firstName : null;
            nameArgs[1] = user != null ? user.lastName : null;
            String string = requireContext.getString(evvelin.features.ats.R.string.user_name_employee, nameArgs);
            HeapInternal.suppress_android_widget_TextView_setText(userNameView, string);
        }
        // In this branch the list is not rendered or stored; loadData runs first, then the
        // fragment's loading flag is observed for the view lifecycle with mode 1 of
        // EmployeeEditObserver.
        if (shouldLoad) {
            employeeEditFragment.loadData();
            employeeEditFragment.getActivityViewModel().isLoading.observe(employeeEditFragment.getViewLifecycleOwner(), new EmployeeEditObserver(employeeEditFragment, 1));
        } else {
            ProfileEditFragmentLayoutBinding customFieldEditBinding = employeeEditFragment.getBinding();
            CommonUtils.checkNotNull(customFieldEditBinding);
            View view = customFieldEditBinding.editContainer;
            view.setVisibility(View.VISIBLE);
            // The container is made visible, stretched to full width with zero margins and given a
            // grey background before any rows are added to it.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(ContextCompat.getColor(employeeEditFragment.requireContext(), R.color.grey_ec));
            // Stored before the loop because the multi-dropdown and manager rows below look up the
            // team_id and root_user fields through getUiFieldInfoList while the rows are still
            // being built.
            employeeEditFragment.uiFieldInfoList = fieldInfos;
            ProfileEditFragmentLayoutBinding customFieldEditBinding2 = employeeEditFragment.getBinding();
            CommonUtils.checkNotNull(customFieldEditBinding2);
            LinearLayout linearLayout = customFieldEditBinding2.editContainer;
            // Only bottom padding is set on the container, six dp converted to pixels for the
            // current density.
            linearLayout.setPadding(0, 0, 0, employeeEditFragment.getResources().getDimensionPixelSize(R.dimen.six_dp));
            // One params instance is reused for every plain row added below, giving each row
            // twelve dp above and eight dp below.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin = employeeEditFragment.getResources().getDimensionPixelSize(evvelin.features.ats.R.dimen.twelve_dp);
            layoutParams2.bottomMargin = employeeEditFragment.getResources().getDimensionPixelSize(R.dimen.eight_dp);
            // The current card is kept in a Kotlin ObjectRef so that addChildCardIfNeeded can work
            // with the same holder; plain rows are always added to whatever card the holder holds
            // at that moment.
            ObjectRef headerLayout = new ObjectRef();
            // Inflated without a parent, so the card only joins the screen when it is added to the
            // container, as at the end of this method.
            headerLayout.element = ProfileEditCardBinding.bind(employeeEditFragment.getLayoutInflater().inflate(R.layout.profile_edit_card, (ViewGroup) null, false));
            for (UIFieldInfo fieldInfo : fieldInfos) {
                // Complex fields build a whole section into the current card, surrounded by two
                // addChildCardIfNeeded calls; plain fields add a single row.
                if (fieldInfo.isComplexField()) {
                    EmployeeEditFragment.addChildCardIfNeeded(headerLayout, linearLayout, employeeEditFragment);
                    complexField:
                    {
                        // A complex field builds nothing unless it has both a field group and a
                        // child field, and the shared profile view model and its basic info are
                        // present; the card helper calls around this block still run.
                        if (fieldInfo.getFieldGroup() != null && fieldInfo.getChildField() != null) {
                            EmployeeEditViewModel employeeEditViewModel = BaseEditFragment.profileViewModel;
                            if (employeeEditViewModel != null) {
                                UserDetails userDetails = employeeEditViewModel.basicInfo;
                                if (userDetails != null) {
                                    ChildField childField = fieldInfo.getChildField();
                                    CommonUtils.checkNotNull(childField);
                                    String name = childField.name;
                                    if (name != null) {
                                        // Matches the child name the way a switch on a string
                                        // does: its hash is compared first, and equals then
                                        // confirms the name. A name that is null or matches none
                                        // of the three cases breaks out of the block and reaches
                                        // buildCustomSection below.
                                        int hashCode = name.hashCode();
                                        if (hashCode != -1803017095) {
                                            if (hashCode != -191967108) {
                                                if (hashCode == -111256804 && name.equals("work_numbers")) {
                                                    ChildField childField2 = fieldInfo.getChildField();
                                                    CommonUtils.checkNotNull(childField2);
                                                    // Work numbers come from the user's additional
                                                    // detail and are paired with the work phone types;
                                                    // the personal phone_numbers case below uses the
                                                    // personal detail and the other phone types list.
                                                    employeeEditFragment.addPhoneNumberSection(childField2, userDetails.user.additionalDetail.work_numbers, ((ProfileEditCardBinding) headerLayout.element).editChildContainer, employeeEditFragment.getWorkPhoneTypes(), false, false);
                                                    break complexField;
                                                }
                                            } else if (name.equals("social_profiles")) {
                                                // Inflates a social media editor into the card. Its
                                                // new-item view adds a blank entry on each click,
                                                // and saved profiles are then added one entry each.
                                                ViewGroup viewGroup = ((ProfileEditCardBinding) headerLayout.element).editChildContainer;
                                                UserPersonalDetail personalDetail = userDetails.user.personalDetail;
                                                View inflate = View.inflate(employeeEditFragment.getContext(), R.layout.edit_social_media_layout, null);
                                                LinearLayout addSocialItems = (LinearLayout) inflate.findViewById(R.id.add_new_social_media_item);
                                                LinearLayout newSocialItem = (LinearLayout) inflate.findViewById(R.id.new_social_item);
                                                if (newSocialItem != null) {
                                                    // Each click passes an empty string, so every tap
                                                    // appends another blank social media entry to the
                                                    // same container.
                                                    newSocialItem.setOnClickListener(v -> employeeEditFragment.addSocialMediaItem(addSocialItems, ""));
                                                }
                                                if (viewGroup != null) {
                                                    viewGroup.addView(inflate);
                                                }
                                                if (personalDetail != null) {
                                                    List<SocialProfiles> socialProfilesList = personalDetail.socialProfilesList;
                                                    if (socialProfilesList != null) {
                                                        // Only profiles with a non-blank url are shown
                                                        ArrayList<SocialProfiles> profilesWithUrl = new ArrayList<>();
                                                        for (Object obj : socialProfilesList) {
                                                            String url = ((SocialProfiles) obj).url;
                                                            if (url != null && !StringUtils.isBlank(url)) {
                                                                profilesWithUrl.add((SocialProfiles) obj);
                                                            }
                                                        }
                                                        for (SocialProfiles socialProfiles : profilesWithUrl) {
                                                            employeeEditFragment.addSocialMediaItem(addSocialItems, socialProfiles.url);
                                                        }
                                                    }
                                                }
                                                break complexField;
                                            }
                                        } else if (name.equals("phone_numbers")) {
                                            ChildField childField3 = fieldInfo.getChildField();
                                            CommonUtils.checkNotNull(childField3);
                                            employeeEditFragment.addPhoneNumberSection(childField3, userDetails.user.personalDetail.phoneNumbers, ((ProfileEditCardBinding) headerLayout.element).editChildContainer, employeeEditFragment.getPhoneTypes(), true, false);
                                            break complexField;
                                        }
                                    }
                                    // Fallback for any other child name: a generic custom section
                                    // is built from the child field and its group into the current
                                    // card.
                                    LinearLayout editChildContainer = ((ProfileEditCardBinding) headerLayout.element).editChildContainer;
                                    ChildField childField4 = fieldInfo.getChildField();
                                    CommonUtils.checkNotNull(childField4);
                                    FieldGroup fieldGroup = fieldInfo.getFieldGroup();
                                    CommonUtils.checkNotNull(fieldGroup);
                                    employeeEditFragment.buildCustomSection(editChildContainer, childField4, fieldGroup, true, null);
                                }
                            }
                        }
                    }
                    // Called again after the section, with the same holder and container as before
                    // it.
                    EmployeeEditFragment.addChildCardIfNeeded(headerLayout, linearLayout, employeeEditFragment);
                } else {
                    // First, middle and last name fields get no view of their own
                    boolean shouldRender;
                    // Rendering is on by default; it is turned off only when the child field has a
                    // non-null name equal to first_name, middle_name or last_name.
                    if (fieldInfo.getChildField() != null) {
                        ChildField childField5 = fieldInfo.getChildField();
                        CommonUtils.checkNotNull(childField5);
                        if (childField5.name != null) {
                            ChildField childField6 = fieldInfo.getChildField();
                            CommonUtils.checkNotNull(childField6);
                            String childName = childField6.name;
                            if (childName != null) {
                                // The hash is checked first and equals confirms it, so a different
                                // name with a colliding hash still renders.
                                int childNameHash = childName.hashCode();
                                boolean isNamePart;
                                if (childNameHash != -160985414) {
                                    if (childNameHash != 421072629) {
                                        isNamePart = childNameHash == 2013122196 && childName.equals("last_name");
                                    } else {
                                        isNamePart = childName.equals("middle_name");
                                    }
                                } else {
                                    isNamePart = childName.equals("first_name");
                                }
                                shouldRender = !isNamePart;
                            } else {
                                shouldRender = true;
                            }
                        } else {
                            shouldRender = true;
                        }
                    } else {
                        shouldRender = true;
                    }
                    if (shouldRender) {
                        Context context = employeeEditFragment.getContext();
                        int dataType = fieldInfo.getDataType();
                        // Defaults to the label layout. It stays the label layout for LABEL, for
                        // the four manager and HR types, and for any type not listed. Only
                        // NO_MANAGER switches to the switch layout at the end of the chain.
                        int layoutRes = R.layout.employee_form_label;
                        // Each branch compares the raw type id with a FieldType id; DROPDOWN and
                        // STANDARD_DROPDOWN share one layout, and so do URL and URL_SET.
                        if (dataType == FieldType.TEXT.getId()) {
                            layoutRes = R.layout.employee_form_edit_text;
                        } else {
                            if (dataType == FieldType.STANDARD_MULTI_DROPDOWN.getId()) {
                                layoutRes = R.layout.employee_form_multi_selection;
                            } else {
                                boolean isDropdown;
                                if (dataType == FieldType.STANDARD_DROPDOWN.getId()) {
                                    isDropdown = true;
                                } else {
                                    isDropdown = dataType == FieldType.DROPDOWN.getId();
                                }
                                if (isDropdown) {
                                    layoutRes = R.layout.employee_form_dropdown;
                                } else {
                                    if (dataType == FieldType.EMAIL.getId()) {
                                        layoutRes = R.layout.employee_form_email;
                                    } else {
                                        if (dataType == FieldType.PHONE_NUMBER.getId()) {
                                            layoutRes = R.layout.employee_form_phone_number;
                                        } else {
                                            if (dataType == FieldType.CHECKBOX.getId()) {
                                                layoutRes = R.layout.employee_form_check_box;
                                            } else {
                                                if (dataType == FieldType.PARAGRAPH.getId()) {
                                                    layoutRes = R.layout.employee_form_paragraph;
                                                } else {
                                                    if (dataType == FieldType.DATE_TIME.getId()) {
                                                        layoutRes = R.layout.employee_form_date_time;
                                                    } else {
                                                        if (dataType == FieldType.NUMBER.getId()) {
                                                            layoutRes = R.layout.employee_form_number;
                                                        } else {
                                                            boolean isUrl;
                                                            if (dataType == FieldType.URL.getId()) {
                                                                isUrl = true;
                                                            } else {
                                                                isUrl = dataType == FieldType.URL_SET.getId();
                                                            }
                                                            if (isUrl) {
                                                                layoutRes = R.layout.employee_form_url;
                                                            } else {
                                                                if (dataType == FieldType.RADIO.getId()) {
                                                                    layoutRes = R.layout.employee_form_radio;
                                                                } else {
                                                                    if (dataType != FieldType.LABEL.getId()) {
                                                                        if (dataType == FieldType.TIME.getId()) {
                                                                            layoutRes = R.layout.employee_form_time;
                                                                        } else {
                                                                            boolean isManagerField;
                                                                            if (dataType == FieldType.REPORTING_MANAGER.getId()) {
                                                                                isManagerField = true;
                                                                            } else {
                                                                                isManagerField = dataType == FieldType.HR_INCHARGE.getId();
                                                                            }
                                                                            if (!isManagerField) {
                                                                                isManagerField = dataType == FieldType.L2_MANAGER.getId();
                                                                            }
                                                                            if (!isManagerField) {
                                                                                isManagerField = dataType == FieldType.L2_HR_INCHARGE.getId();
                                                                            }
                                                                            if (!isManagerField) {
                                                                                if (dataType == FieldType.NO_MANAGER.getId()) {
                                                                                    layoutRes = R.layout.employee_form_switch;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Every chosen layout is expected to hold a view with the emp_value id,
                        // since that view is used without a null check below; emp_key is optional.
                        View rowView = View.inflate(context, layoutRes, null);
                        // The row's enabled state follows the field's editable flag from the
                        // start; the HR branch below may enable the row's children again.
                        employeeEditFragment.setViewEnabled(rowView, fieldInfo.getEditable());
                        View keyField = rowView.findViewById(R.id.emp_key);
                        View valueField = rowView.findViewById(R.id.emp_value);
                        ChildField childField7 = fieldInfo.getChildField();
                        if (childField7 != null) {
                            // The value view takes the child field's numeric id, which is why the
                            // later lookups for the HR info icon and the checkbox search by that
                            // id rather than by emp_value.
                            valueField.setId((int) childField7.id);
                        }
                        if (keyField != null) {
                            employeeEditFragment.applyRequiredLabel(fieldInfo, keyField);
                        }
                        // The four reporting and HR manager keys open a picker through
                        // FieldClickListener mode 0, whatever their data type.
                        if (CommonUtils.equalsNullSafe(fieldInfo.getMyKey(), "reporting_to_id") || CommonUtils.equalsNullSafe(fieldInfo.getMyKey(), "hr_incharge_id") || CommonUtils.equalsNullSafe(fieldInfo.getMyKey(), "user_l2_managers") || CommonUtils.equalsNullSafe(fieldInfo.getMyKey(), "user_l2_hr_managers")) {
                            valueField.setOnClickListener(new FieldClickListener(employeeEditFragment, valueField, fieldInfo, 0));
                            // For a read-only HR field, the row's children are enabled again, an
                            // info icon is drawn at the end of the value, full opacity is
                            // restored, and one shared touch listener is set on both the value
                            // view and the row.
                            if ((CommonUtils.equalsNullSafe(fieldInfo.getMyKey(), "hr_incharge_id") || CommonUtils.equalsNullSafe(fieldInfo.getMyKey(), "user_l2_hr_managers")) && !fieldInfo.getEditable()) {
                                employeeEditFragment.setChildrenEnabled(true, (ViewGroup) rowView);
                                ChildField childField8 = fieldInfo.getChildField();
                                if (childField8 != null) {
                                    TextView infoTextView = (TextView) valueField.findViewById((int) childField8.id);
                                    infoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_black_24dp, 0);
                                    infoTextView.setAlpha(1.0f);
                                }
                                EmployeeAutoHrbpTouchListener employeeAutoHrbpTouchListener = new EmployeeAutoHrbpTouchListener(employeeEditFragment, fieldInfo);
                                valueField.setOnTouchListener(employeeAutoHrbpTouchListener);
                                rowView.setOnTouchListener(employeeAutoHrbpTouchListener);
                            }
                        }
                        // Any text-based value view gets the trimmed value; a null value is passed
                        // through unchanged as the text.
                        if (valueField instanceof TextView) {
                            TextView valueTextView = (TextView) valueField;
                            String value = fieldInfo.getValue();
                            if (value != null) {
                                // Trim leading and trailing characters up to the space character
                                int end = value.length() - 1;
                                int start = 0;
                                boolean startFound = false;
                                while (start <= end) {
                                    // A character counts as blank when its code is at most 32, as
                                    // with String.trim. Example: "  Ana " moves start to 2, then
                                    // end from 5 to 4, giving subSequence(2, 5) = "Ana". An
                                    // all-blank value ends with start past end and gives "".
                                    boolean isWhitespace = CommonUtils.compareInts(value.charAt(!startFound ? start : end), 32) <= 0;
                                    if (!startFound) {
                                        if (!isWhitespace) {
                                            startFound = true;
                                        } else {
                                            start++;
                                        }
                                    } else if (!isWhitespace) {
                                        break;
                                    } else {
                                        end--;
                                    }
                                }
                                value = value.subSequence(start, end + 1).toString();
                            }
                            HeapInternal.suppress_android_widget_TextView_setText(valueTextView, value);
                        }
                        int dataType2 = fieldInfo.getDataType();
                        if (!(dataType2 == FieldType.TEXT.getId() || dataType2 == FieldType.EMAIL.getId() || dataType2 == FieldType.PHONE_NUMBER.getId() || dataType2 == FieldType.PARAGRAPH.getId() || dataType2 == FieldType.NUMBER.getId() || dataType2 == FieldType.URL.getId() || dataType2 == FieldType.URL_SET.getId())) {
                            if (dataType2 == FieldType.RADIO.getId()) {
                                if (valueField instanceof RadioGroup) {
                                    List<FieldGroup.PickList> pickList = fieldInfo.getPickList();
                                    if (pickList != null) {
                                        for (FieldGroup.PickList option : pickList) {
                                            // Each option is inflated as its own radio button and
                                            // moved into the group. It is given a fresh generated
                                            // id so the ids don't clash, and its tag is the option
                                            // id.
                                            View radioRow = View.inflate(employeeEditFragment.getContext(), R.layout.employee_form_single_radio_button, null);
                                            RadioButton radioButton = (RadioButton) radioRow.findViewById(R.id.emp_value);
                                            radioButton.setId(View.generateViewId());
                                            radioButton.setTag(Long.valueOf(option.id));
                                            HeapInternal.suppress_android_widget_TextView_setText(radioButton, option.value);
                                            radioButton.setPadding(20, 10, 0, 10);
                                            radioButton.setGravity(Gravity.CENTER);
                                            radioButton.setButtonDrawable(employeeEditFragment.getResources().getDrawable(R.drawable.radiobutton_drawable));
                                            ((RadioGroup) valueField).addView(radioButton);
                                            // The option whose value equals the field's current
                                            // value is checked, and its generated id is kept as
                                            // the old value, so a change can be detected later.
                                            if (CommonUtils.equalsNullSafe(fieldInfo.getValue(), option.value)) {
                                                ((RadioGroup) valueField).check(radioButton.getId());
                                                fieldInfo.setOldValue(radioButton.getId());
                                            }
                                        }
                                    }
                                    ((RadioGroup) valueField).setOnCheckedChangeListener(new EditRadioCheckedListener(employeeEditFragment, 0));
                                }
                            } else {
                                if (dataType2 == FieldType.CHECKBOX.getId()) {
                                    View checkBoxContainer = (LinearLayout) rowView;
                                    ChildField childField9 = fieldInfo.getChildField();
                                    if (childField9 != null) {
                                        CheckBox checkBox = (CheckBox) checkBoxContainer.findViewById((int) childField9.id);
                                        if (checkBox != null) {
                                            employeeEditFragment.applyRequiredLabel(fieldInfo, checkBox);
                                            String checkedValue = fieldInfo.getValue();
                                            // Boolean.parseBoolean is true only for "true" in any
                                            // letter case, so "yes", "1" or a null value all leave
                                            // the box unchecked.
                                            checkBox.setChecked(checkedValue != null ? Boolean.parseBoolean(checkedValue) : false);
                                            // The initial checked state is saved as the old value
                                            // before the change listener is attached, so setting
                                            // the prefill does not reach that listener.
                                            fieldInfo.setOldValue(checkBox.isChecked());
                                            checkBox.setOnCheckedChangeListener(new EmployeeEditCheckedListener(employeeEditFragment, 1));
                                        }
                                    }
                                } else {
                                    boolean isDropdownField;
                                    if (dataType2 == FieldType.STANDARD_DROPDOWN.getId()) {
                                        isDropdownField = true;
                                    } else {
                                        isDropdownField = dataType2 == FieldType.DROPDOWN.getId();
                                    }
                                    if (isDropdownField) {
                                        // Assumes the dropdown layout's emp_value view is a
                                        // CustomTextInputEditText; without a pick list, the field
                                        // gets no items or listeners.
                                        CustomTextInputEditText dropdownField = (CustomTextInputEditText) valueField;
                                        List<FieldGroup.PickList> dropdownOptions = fieldInfo.getPickList();
                                        if (dropdownOptions != null) {
                                            List simpleItems = CollectionsKt.toMutableList(dropdownOptions);
                                            ArrayList<String> itemValues = new ArrayList<>();
                                            Iterator iterator = simpleItems.iterator();
                                            while (iterator.hasNext()) {
                                                // Collects the option labels in pick list order, so
                                                // an index into itemValues matches the same position
                                                // in simpleItems.
                                                CollectionsKt.addAll(itemValues, CollectionsKt.listOf(new String[]{((FieldGroup.PickList) iterator.next()).value}));
                                            }
                                            dropdownField.setClearItemEnabled(fieldInfo.isRequired());
                                            // country_of_birth uses type 5 and gets the parent
                                            // fragment manager; every other dropdown uses type 1.
                                            if (CommonUtils.equalsNullSafe(fieldInfo.getMyKey(), "country_of_birth")) {
                                                dropdownField.setType(5);
                                                FragmentManager parentFragmentManager = employeeEditFragment.getParentFragmentManager();
                                                boolean required = fieldInfo.isRequired();
                                                dropdownField.setFragmentManager(parentFragmentManager);
                                                dropdownField.setClearItemEnabled(required);
                                            } else {
                                                dropdownField.setType(1);
                                            }
                                            dropdownField.setSimpleFieldItems(simpleItems);
                                            // Example: labels ["Single", "Married"] with value
                                            // "Married" select index 1; a value not in the list,
                                            // or null, passes -1.
                                            dropdownField.setItemSelection(itemValues.indexOf(fieldInfo.getValue()));
                                            // Gender and marital status get a listener that holds
                                            // the dropdown itself; all other dropdowns get one
                                            // that holds the label list for mapping a selection
                                            // back to an option.
                                            if (!CommonUtils.equalsNullSafe(fieldInfo.getMyKey(), "gender") && !CommonUtils.equalsNullSafe(fieldInfo.getMyKey(), "marital_status")) {
                                                dropdownField.setListener(new PickListSelectionListener(itemValues, fieldInfo, employeeEditFragment));
                                            } else {
                                                dropdownField.setListener(new GenderMaritalSelectionListener(dropdownField, fieldInfo, employeeEditFragment));
                                                dropdownField.setOnTouchListener(new EmployeeEditTouchListener(employeeEditFragment));
                                            }
                                            dropdownField.setOnTouchListener(new EmployeeEditTouchListener(employeeEditFragment));
                                        }
                                    } else {
                                        if (dataType2 == FieldType.STANDARD_MULTI_DROPDOWN.getId()) {
                                            List<FieldGroup.PickList> multiOptions = fieldInfo.getPickList();
                                            if (multiOptions != null) {
                                                // The current team is left out of the options
                                                ArrayList<FieldGroup.PickList> availableOptions = new ArrayList<>();
                                                for (FieldGroup.PickList option : multiOptions) {
                                                    String optionValue = option.value;
                                                    UIFieldInfo teamField = employeeEditFragment.findFieldByKey("team_id", employeeEditFragment.getUiFieldInfoList());
                                                    if (!CommonUtils.equalsNullSafe(optionValue, teamField != null ? teamField.getValue() : null)) {
                                                        availableOptions.add(option);
                                                    }
                                                }
                                                // The filtered options drive both the displayed
                                                // labels and the listener, so positions in the
                                                // dropdown match positions in availableOptions.
                                                if (valueField instanceof MultiSelectionDropDown) {
                                                    MultiSelectionDropDown multiSelectionDropDown = (MultiSelectionDropDown) valueField;
                                                    multiSelectionDropDown.setTitle(fieldInfo.getLabel());
                                                    multiSelectionDropDown.setListener(new MultiSelectionChangeListener(fieldInfo, employeeEditFragment, availableOptions, multiSelectionDropDown, valueField));
                                                    ArrayList<String> optionValues = new ArrayList<>();
                                                    for (FieldGroup.PickList option : availableOptions) {
                                                        CollectionsKt.addAll(optionValues, CollectionsKt.listOf(option.value));
                                                    }
                                                    multiSelectionDropDown.setItems(optionValues);
                                                    employeeEditFragment.setSelectedOptions(fieldInfo, availableOptions, multiSelectionDropDown);
                                                }
                                            }
                                        } else {
                                            if (dataType2 == FieldType.NO_MANAGER.getId()) {
                                                if (valueField instanceof SwitchCompat) {
                                                    SwitchCompat switchCompat = (SwitchCompat) valueField;
                                                    // Switch text is cleared so only the toggle shows;
                                                    // the checked state is parsed like the checkbox, and
                                                    // the listener is attached after it is set.
                                                    HeapInternal.suppress_android_widget_TextView_setText(switchCompat, null);
                                                    String switchValue = fieldInfo.getValue();
                                                    switchCompat.setChecked(switchValue != null ? Boolean.parseBoolean(switchValue) : false);
                                                    switchCompat.setOnCheckedChangeListener(new EmployeeEditCheckedListener(employeeEditFragment, 0));
                                                }
                                            } else {
                                                if (dataType2 == FieldType.TIME.getId()) {
                                                    // Time fields use the three-argument
                                                    // FieldClickListener constructor, while date-time
                                                    // fields use mode 2 of the four-argument one.
                                                    valueField.setOnClickListener(new FieldClickListener(valueField, employeeEditFragment, fieldInfo));
                                                } else {
                                                    if (dataType2 == FieldType.DATE_TIME.getId()) {
                                                        valueField.setOnClickListener(new FieldClickListener(employeeEditFragment, valueField, fieldInfo, 2));
                                                    } else {
                                                        boolean isManagerPicker;
                                                        // Only the reporting manager and L2 manager types
                                                        // are checked here; the HR types fall through
                                                        // without any extra wiring.
                                                        if (dataType2 == FieldType.REPORTING_MANAGER.getId()) {
                                                            isManagerPicker = true;
                                                        } else {
                                                            isManagerPicker = dataType2 == FieldType.L2_MANAGER.getId();
                                                        }
                                                        if (isManagerPicker) {
                                                            UIFieldInfo rootUserField = employeeEditFragment.findFieldByKey("root_user", employeeEditFragment.getUiFieldInfoList());
                                                            if (rootUserField != null) {
                                                                String rootUserValue = rootUserField.getValue();
                                                                if (rootUserValue != null) {
                                                                    ViewParent parent = valueField.getParent();
                                                                    ViewParent grandParent = parent != null ? parent.getParent() : null;
                                                                    // The value view's grandparent is enabled only when
                                                                    // root_user does not parse as true; root_user "true"
                                                                    // disables it, and a grandparent that is not a
                                                                    // LinearLayout is passed as null.
                                                                    employeeEditFragment.setViewEnabled(grandParent instanceof LinearLayout ? (LinearLayout) grandParent : null, !Boolean.parseBoolean(rootUserValue));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (valueField instanceof EditText) {
                            HeapInternal.instrument_android_widget_TextView_addTextChangedListener((EditText) valueField, new EmployeeEditTextWatcher(employeeEditFragment));
                        }
                        int dataType3 = fieldInfo.getDataType();
                        if (dataType3 == FieldType.PARAGRAPH.getId()) {
                            // Paragraph fields share one static touch listener on their value
                            // view, set after all type-specific wiring.
                            valueField.setOnTouchListener(ViewTouchListener.employeeEditTouch);
                        }
                        // Each row is tagged with its field info, so code holding the row view can
                        // get back the field it was built from.
                        rowView.setTag(fieldInfo);
                        ((ProfileEditCardBinding) headerLayout.element).editChildContainer.addView(rowView, layoutParams2);
                    }
                }
            }
            // The last card is attached only if it holds at least one row, so a form whose fields
            // were all skipped adds no empty card.
            LinearLayout editChildContainer = ((ProfileEditCardBinding) headerLayout.element).editChildContainer;
            if (editChildContainer.getChildCount() != 0) {
                linearLayout.addView(((ProfileEditCardBinding) headerLayout.element).getRoot());
            }
        }
    }
}
