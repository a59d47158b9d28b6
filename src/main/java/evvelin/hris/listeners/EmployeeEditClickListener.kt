/*
 * Validates and saves the employee edit form when a button is clicked: mode 0 only asks the
 * fragment to confirm leaving, and any other mode walks every entry in fragment.uiFieldInfoList.
 * For each entry it first writes complex fields out: social links go into
 * EmployeeEditViewModel.pendingChanges, and work and phone numbers go through fragment helpers. It
 * then finds the entry's row by tag, clears old errors, checks the required and format rules, and
 * copies the on-screen value into newValue. Two error flags on the fragment and one local flag
 * gather results across the loop and choose the outcome afterwards: start the save, show a
 * mandatory-field snackbar, or show an invalid-value snackbar. The fragment must have a view and
 * context attached, since requireView and requireContext are called throughout.
 */
package evvelin.hris.listeners

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText
import com.ralrolor.evvelin.hris.view.MultiSelectionDropDown
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents
import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.data.model.common.User
import app.apimodel.FieldType
import app.viewmodel.EmployeeEditViewModel
import app.hris.customfields.DateValidators
import app.employee.form.EmployeeFormSections
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil.hideKeyboard
import snackbar.SnackbarHelper
import app.dates.parseDate
import app.interview.DateFormatUtils
import java.util.Date
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

/**
 * Click listener whose behaviour is fixed by mode when it is built. It keeps no state of its own:
 * it reads and writes the fragment's public members (uiFieldInfoList, hasPhoneError,
 * hasMandatoryError, binding) and calls the fragment's helpers for showing errors, saving numbers
 * and updating dates.
 */
class EmployeeEditClickListener(
    private val fragment: EmployeeEditFragment,
    private val mode: Int
) : View.OnClickListener {

    /**
     * The clicked view is not used; what happens depends only on mode, so one instance serves one
     * button.
     */
    override fun onClick(view: View) {
        when (mode) {
            // Mode 0 goes straight to confirmExit with no validation and no change to
            // pendingChanges or newValue.
            0 -> {
                fragment.confirmExit()
            }
            else -> {
                // The keyboard is hidden and progress is shown before the loop. Both error paths
                // at the end call hideProgress. The save path leaves progress showing and hands an
                // EmployeeSaveFinishedHandler for the fragment to launchFetch instead.
                fragment.activity?.let {
                    hideKeyboard(it)
                }
                fragment.showProgress()
                // Both fragment flags are reset on every click, so errors from an earlier attempt
                // cannot block a corrected form; the loop below only ever sets them to true.
                fragment.hasPhoneError = false
                fragment.hasMandatoryError = false
                // Despite its name, this flag starts true and means "no format error seen yet".
                // Any invalid email, phone number, URL or date sets it to false, and it stays
                // false for the rest of the loop. Fields later in the list then skip the newValue
                // copy below.
                var isUrlError = true
                for (uiFieldInfo in fragment.uiFieldInfoList) {
                    // Complex fields are handled here and then still go through the generic row
                    // lookup and checks below; there is no early continue.
                    if (uiFieldInfo.isComplexField == true) {
                        val fieldInfoKey = uiFieldInfo.childField?.name ?: ""
                        // fieldInfoKey falls back to an empty string when there is no child field,
                        // so such entries match none of the three keys.
                        if (fieldInfoKey == FieldType.SOCIAL_PROFILE.infoKey) {
                            val container =
                                fragment.requireView()
                                    .findViewById<LinearLayout>(R.id.add_new_social_media_item)
                            // If the social media container is not in the view, no social links
                            // are written to pendingChanges for this click.
                            if (container != null) {
                                // Collects the rows whose link is missing or blank. They are left
                                // out of the JSON array and removed from the container once the
                                // array is stored.
                                val nonNullSocialLinks = mutableListOf<View>()
                                val socialLinksArray = JSONArray()
                                val socialLinksCount = container.childCount
                                // Rows are read in container order, so the JSON array keeps the
                                // order in which the links appear on screen.
                                for (index in 0 until socialLinksCount) {
                                    val singleSocialView = container.getChildAt(index)
                                    val socialMediaUrl =
                                        singleSocialView.findViewById<EditText>(R.id.social_media_link)
                                    val socialMediaLayout =
                                        singleSocialView.findViewById<TextInputLayout>(R.id.social_media_layout)
                                    val jsonObject = JSONObject()
                                    val socialMediaLink =
                                        socialMediaUrl?.text?.toString()?.trim()
                                    // A row with no link view, or with only whitespace, counts as
                                    // blank because the text is trimmed first.
                                    if (socialMediaLink == null || socialMediaLink.isBlank()) {
                                        nonNullSocialLinks.add(singleSocialView)
                                    } else {
                                        // An invalid social URL sets hasPhoneError, not the local
                                        // flag, which sends the save to the invalid-value snackbar
                                        // at the end. The link is still added to the array.
                                        if (!Patterns.WEB_URL.matcher(socialMediaLink).matches()) {
                                            fragment.hasPhoneError = true
                                            socialMediaLayout?.isErrorEnabled = true
                                            socialMediaLayout?.setError(fragment.getString(R.string.cf_error_url))
                                        }
                                        val socialMediaParts =
                                            socialMediaLink.split(".")
                                        jsonObject.put("url", socialMediaLink)
                                        // The network is recognised from the dot-separated parts of the link
                                        val socialKey = if (socialMediaParts.isNotEmpty()) {
                                            // Parts must equal a network word exactly, and the
                                            // checks run top to bottom with the first hit winning.
                                            // So plus.google.com is named plus rather than google,
                                            // and a host such as linkedin-jobs.com falls through
                                            // to web.
                                            when {
                                                socialMediaParts.contains("linkedin") -> {
                                                    "linkedin"
                                                }
                                                socialMediaParts.contains("facebook") -> {
                                                    "facebook"
                                                }
                                                socialMediaParts.contains("twitter") -> {
                                                    "twitter"
                                                }
                                                socialMediaParts.contains("behance") -> {
                                                    "behance"
                                                }
                                                socialMediaParts.contains("tumblr") -> {
                                                    "tumblr"
                                                }
                                                socialMediaParts.contains("wordpress") -> {
                                                    "wordpress"
                                                }
                                                socialMediaParts.contains("angel") -> {
                                                    "angel"
                                                }
                                                socialMediaParts.contains("pinterest") -> {
                                                    "pinterest"
                                                }
                                                socialMediaParts.contains("producthunt") -> {
                                                    "producthunt"
                                                }
                                                socialMediaParts.contains("medium") -> {
                                                    "medium"
                                                }
                                                socialMediaParts.contains("plus") -> {
                                                    "plus"
                                                }
                                                socialMediaParts.contains("google") -> {
                                                    "google"
                                                }
                                                else -> {
                                                    "web"
                                                }
                                            }
                                        } else {
                                            "web"
                                        }
                                        // Each stored entry has exactly two keys, url (the trimmed
                                        // text) and name (the network word or web).
                                        jsonObject.put("name", socialKey)
                                        socialLinksArray.put(jsonObject)
                                    }
                                }
                                // pendingChanges is reached through the class rather than an
                                // instance, so it is shared state outside this fragment that later
                                // code reads when saving.
                                val mAttrs =
                                    EmployeeEditViewModel.pendingChanges.optJSONObject(FieldType.SOCIAL_PROFILE.attributesName)
                                // JSONObject.put returns the same object rather than null. The
                                // fallback block therefore runs only when no attributes object
                                // exists under SOCIAL_PROFILE.attributesName, and otherwise the
                                // array is written into the existing object.
                                if (mAttrs == null || mAttrs.put(
                                        FieldType.SOCIAL_PROFILE.infoKey,
                                        socialLinksArray
                                    ) == null
                                ) {
                                    val jsonObject = JSONObject()
                                    jsonObject.put(FieldType.SOCIAL_PROFILE.infoKey, socialLinksArray)
                                    // The new object is stored under the literal key
                                    // personal_detail_attributes, not under
                                    // SOCIAL_PROFILE.attributesName. It holds only the social
                                    // profile array.
                                    EmployeeEditViewModel.pendingChanges.put(
                                        "personal_detail_attributes",
                                        jsonObject
                                    )
                                }
                                // Blank rows are removed only after the array has been built, so
                                // removing views does not shift the indexes used in the loop
                                // above.
                                fragment.removeViews(container, nonNullSocialLinks)
                            }
                        } else if (fieldInfoKey == FieldType.WORK_NUMBERS.infoKey) {
                            // childField cannot be null here because its name just matched, so the
                            // non-null assertion holds. The required flag defaults to false when
                            // the child field does not give one.
                            fragment.saveWorkNumbers(
                                uiFieldInfo.childField!!,
                                uiFieldInfo.childField?.required ?: false
                            )
                        } else if (fieldInfoKey == FieldType.PHONE_NUMBERS.infoKey) {
                            fragment.savePhoneNumbers(
                                uiFieldInfo.childField!!,
                                uiFieldInfo.childField?.required ?: false
                            )
                        }
                    }
                    // Each field's row is found by having the uiFieldInfo object itself as its
                    // view tag. Entries without such a row skip all validation and value copying.
                    val vwChange = fragment.requireView().findViewWithTag<LinearLayout>(uiFieldInfo)
                    if (vwChange != null) {
                        // The value view's id comes from childField.id converted with toInt. With
                        // no child field or id, valueView is null and every type check below fails
                        // quietly.
                        val valueView =
                            uiFieldInfo.childField?.id?.let { vwChange.findViewById<View>(it.toInt()) }
                        val errorLayout =
                            vwChange.findViewById<View>(R.id.error_layout)
                        val errorTextView = vwChange.findViewById<View>(R.id.error_text)
                        // Old errors are cleared before the checks, so a field the user has
                        // corrected loses its previous message even when other fields still fail.
                        fragment.clearFieldError(valueView, errorTextView, errorLayout)
                        // A required field is checked when its value view is enabled or missing. A
                        // disabled view is skipped, so read-only required fields never block
                        // saving.
                        if (uiFieldInfo.isRequired
                            && valueView?.isEnabled != false
                        ) {
                            // CheckBox must come before TextView because a CheckBox is itself a
                            // TextView. Swapping the order would test its label text instead of
                            // its checked state.
                            when (valueView) {
                                is CheckBox -> {
                                    val cb = valueView as CheckBox
                                    if (!cb.isChecked) {
                                        fragment.showMandatoryError(
                                            valueView,
                                            uiFieldInfo,
                                            errorTextView,
                                            errorLayout
                                        )
                                        fragment.hasMandatoryError = true
                                    }
                                }
                                is TextView -> {
                                    val et = valueView as TextView
                                    // Only an entirely empty text fails. A value of spaces passes
                                    // the required check, since the text is not trimmed here.
                                    if (et.text.isEmpty()) {
                                        // The keyboard is hidden so the field's error can be seen;
                                        // this runs once for every empty required text field.
                                        EmployeeFormSections.hideKeyboard(fragment.activity)
                                        // TextInputEditText shows its error on the TextInputLayout
                                        // two parents up, which is where a TextInputLayout places
                                        // its edit text. If that parent is not a TextInputLayout,
                                        // no message appears, but the mandatory flag is still set.
                                        if (valueView is TextInputEditText) {
                                            val til =
                                                et.parent.parent as? TextInputLayout
                                            til?.let {
                                                it.isErrorEnabled = true
                                            }
                                            til?.let {
                                                it.error =
                                                    fragment.getString(R.string.error_field_mandatory)
                                            }
                                        } else {
                                            fragment.showMandatoryError(
                                                valueView,
                                                uiFieldInfo,
                                                errorTextView,
                                                errorLayout
                                            )
                                        }
                                        // This flag is set for both kinds of text view, so the
                                        // field counts as missing even when no message could be
                                        // shown.
                                        fragment.hasMandatoryError = true
                                    }
                                }
                                is RadioGroup -> {
                                    val rg = valueView as RadioGroup
                                    // RadioGroup reports -1 when no button is checked, which is
                                    // treated as a missing answer.
                                    if (rg.checkedRadioButtonId == -1) {
                                        fragment.showMandatoryError(
                                            valueView,
                                            uiFieldInfo,
                                            errorTextView,
                                            errorLayout
                                        )
                                        fragment.hasMandatoryError = true
                                    }
                                }
                                is Spinner -> {
                                    // The check uses uiFieldInfo.value, not the spinner's
                                    // on-screen selection. For example, with pick list values A
                                    // and B, a value of null or C shows the error. With no pick
                                    // list at all, the field always passes.
                                    val pickLists = uiFieldInfo.pickList
                                    if (pickLists != null) {
                                        val items = mutableListOf<String>()
                                        for (group in pickLists) {
                                            items.addAll(listOf(group.value))
                                        }
                                        if (items.indexOfFirst { it == uiFieldInfo.value } == -1) {
                                            fragment.showMandatoryError(
                                                valueView,
                                                uiFieldInfo,
                                                errorTextView,
                                                errorLayout
                                            )
                                            fragment.hasMandatoryError = true
                                        }
                                    }
                                }
                            }
                        }
                        // Format checks run whether or not the field is required and skip empty
                        // text, so an optional field left blank passes. They set only the local
                        // flag, not hasMandatoryError.
                        val mDataType = uiFieldInfo.dataType
                        val isEmailField =
                            mDataType == FieldType.STANDARD_EMAIL.id || mDataType == FieldType.EMAIL.id
                        if (isEmailField) {
                            if (valueView is TextView) {
                                val emailId = valueView.text.toString()
                                if (!TextUtils.isEmpty(emailId) && !Patterns.EMAIL_ADDRESS.matcher(
                                        emailId
                                    ).matches()
                                ) {
                                    fragment.showMandatoryError(
                                        valueView,
                                        uiFieldInfo,
                                        errorTextView,
                                        errorLayout
                                    )
                                    isUrlError = false
                                }
                            }
                        } else if (mDataType == FieldType.PHONE_NUMBER.id) {
                            if (valueView is TextView) {
                                val number = valueView.text.toString()

                                // The regex allows an optional country part, a three-to-four digit
                                // group and a four-digit group, with hyphens or spaces between
                                // them and an optional x or ext suffix. For example, 555-123-4567
                                // passes, and so does 555 123 4567 x12.
                                if (!TextUtils.isEmpty(number) && !Pattern.compile(
                                        "^((\\d{1,3}(-| )?\\(?\\d\\)?(-| )?\\d{1,3})|(\\(?\\d{2,3}\\)?))(-| )?(\\d{3,4})(-| )?(\\d{4})(( x| ext)\\d{1,5}){0,1}$"
                                    ).matcher(
                                        number
                                    ).matches()
                                ) {
                                    fragment.showMandatoryError(
                                        valueView,
                                        uiFieldInfo,
                                        errorTextView,
                                        errorLayout
                                    )
                                    isUrlError = false
                                }
                            }
                        } else if (mDataType == FieldType.URL_SET.id || mDataType == FieldType.URL.id) {
                            if (valueView is TextView) {
                                val url = valueView.text.toString()
                                // URL and URL set fields are checked with the same platform web
                                // URL pattern as the social links, but here a failure sets the
                                // local flag instead of hasPhoneError.
                                if (!TextUtils.isEmpty(url) && !Patterns.WEB_URL.matcher(url).matches()) {
                                    fragment.showMandatoryError(
                                        valueView,
                                        uiFieldInfo,
                                        errorTextView,
                                        errorLayout
                                    )
                                    isUrlError = false
                                }
                            }
                        } else if (mDataType == FieldType.DATE_TIME.id) {
                            if (valueView is TextView) {
                                // One error action is built per date field and shared by the
                                // joining-date branch and the two date-order validators, so each
                                // of them reports through the same row views.
                                val onError =
                                    ShowFieldErrorAction(
                                        fragment,
                                        valueView,
                                        uiFieldInfo,
                                        errorTextView,
                                        errorLayout,
                                    )
                                if (!TextUtils.isEmpty(valueView.text.toString())) {
                                    val uiFieldInfoList = fragment.uiFieldInfoList
                                    // For the two end-date keys, both lambdas are true when the
                                    // end date is on or before the start date. The last argument
                                    // names the myKey of the matching start field, which
                                    // validateDateOrder receives along with the whole field list.
                                    val context = fragment.requireContext()
                                    // The joining date may not lie in the future; end dates are checked against their start dates
                                    val hasDateError = when (uiFieldInfo.myKey) {
                                        "joining_date" -> {
                                            // The joining date is parsed from uiFieldInfo.value
                                            // rather than from the view's text. If parsing gives
                                            // null, the date is not checked and no error is
                                            // raised.
                                            val joiningDate =
                                                uiFieldInfo.value?.parseDate("MMMM-dd-yyyy")
                                            if (joiningDate != null) {
                                                val currentDate = Date()
                                                // A joining date later than the current moment
                                                // fails, and the message shows today's date in the
                                                // MMMM-dd-yyyy pattern.
                                                if (joiningDate.after(currentDate)) {
                                                    val message = context.getString(
                                                        R.string.doj_future_date_error,
                                                        DateFormatUtils.formatDate(currentDate, "MMMM-dd-yyyy")
                                                    )
                                                    onError(message, null)
                                                    true
                                                } else {
                                                    false
                                                }
                                            } else {
                                                false
                                            }
                                        }
                                        "probation_end_date" ->
                                            DateValidators.validateDateOrder(
                                                uiFieldInfoList,
                                                uiFieldInfo,
                                                { start: Date, end: Date -> !start.before(end) },
                                                context,
                                                onError,
                                                "probation_start_date"
                                            )
                                        "notice_end_date" ->
                                            DateValidators.validateDateOrder(
                                                uiFieldInfoList,
                                                uiFieldInfo,
                                                { start: Date, end: Date -> !end.after(start) },
                                                context,
                                                onError,
                                                "notice_start_date"
                                            )
                                        else -> false
                                    }
                                    // Only a failed date check clears the flag. A date field with
                                    // no special key, or one that passes, leaves it unchanged.
                                    if (hasDateError)
                                        isUrlError = false
                                }
                            }
                        }
                        // Values are copied only while no format error has been seen. After the
                        // first invalid field, later entries keep whatever newValue they had
                        // before this click.
                        if (isUrlError) {
                            when {
                                // Branches are chosen by data type before the final catch-all
                                // TextView branch. This matters because CheckBox and SwitchCompat
                                // are TextViews too, and matching by type first keeps them from
                                // being stored as their label text.
                                uiFieldInfo.dataType == FieldType.TEXT.id -> {
                                    if (valueView is TextView) {
                                        uiFieldInfo.newValue = ((valueView as TextView).text.toString())
                                    }
                                }
                                uiFieldInfo.dataType == FieldType.EMAIL.id -> {
                                    if (valueView is TextView) {
                                        uiFieldInfo.newValue = ((valueView as TextView).text.toString())
                                    }
                                }
                                uiFieldInfo.dataType == FieldType.PHONE_NUMBER.id -> {
                                    if (valueView is TextView) {
                                        uiFieldInfo.newValue = ((valueView as TextView).text.toString())
                                    }
                                }
                                uiFieldInfo.dataType == FieldType.PARAGRAPH.id -> {
                                    if (valueView is TextView) {
                                        uiFieldInfo.newValue = ((valueView as TextView).text.toString())
                                    }
                                }
                                uiFieldInfo.dataType == FieldType.NUMBER.id -> {
                                    if (valueView is TextView) {
                                        uiFieldInfo.newValue = ((valueView as TextView).text.toString())
                                    }
                                }
                                uiFieldInfo.dataType == FieldType.URL.id -> {
                                    if (valueView is TextView) {
                                        uiFieldInfo.newValue = ((valueView as TextView).text.toString())
                                    }
                                }
                                uiFieldInfo.dataType == FieldType.URL_SET.id -> {
                                    if (valueView is TextView) {
                                        uiFieldInfo.newValue = ((valueView as TextView).text.toString())
                                    }
                                }
                                // A dropdown only updates newValue when its view is a
                                // CustomTextInputEditText holding a PickList selection. Otherwise
                                // the previous value is kept.
                                uiFieldInfo.dataType == FieldType.STANDARD_DROPDOWN.id || uiFieldInfo.dataType == FieldType.DROPDOWN.id -> {
                                    if (valueView is CustomTextInputEditText) {
                                        val customSelectedItem = valueView.getSelectedItem()
                                        if (customSelectedItem is FieldGroup.PickList) {
                                            val pickList: FieldGroup.PickList = customSelectedItem
                                            // A pick list id of -1 means nothing is selected and
                                            // stores null. Any other id is stored, then replaced
                                            // for two named fields.
                                            if (pickList.id != -1L) {
                                                uiFieldInfo.newValue = (pickList.id)
                                                // blood_group stores the item's value text, and
                                                // country_of_birth stores additionalInfo as a
                                                // string. Every other dropdown keeps the numeric id.
                                                if (uiFieldInfo.childField?.name == "blood_group") {
                                                    uiFieldInfo.newValue = (pickList.value)
                                                } else if (uiFieldInfo.childField?.name == "country_of_birth") {
                                                    uiFieldInfo.newValue = (pickList.additionalInfo.toString())
                                                }
                                            } else {
                                                uiFieldInfo.newValue = (null)
                                            }
                                        }
                                    }
                                }
                                // Selected ids are joined with commas and no spaces. For example,
                                // ids 3, 7 and 9 give "3,7,9", and a null or empty list gives an
                                // empty string rather than null.
                                uiFieldInfo.dataType == FieldType.STANDARD_MULTI_DROPDOWN.id -> {
                                    if (valueView is MultiSelectionDropDown) {
                                        val adapterValue = StringBuilder()
                                        val itemIds = uiFieldInfo.arraySelectionId
                                        if (itemIds != null) {
                                            for (id in itemIds) {
                                                if (adapterValue.isNotEmpty()) adapterValue.append(",")
                                                adapterValue.append(id)
                                            }
                                        }
                                        uiFieldInfo.newValue = (adapterValue.toString())
                                    }
                                }
                                // A checkbox field stores a Boolean rather than text, so newValue
                                // holds different types depending on the field.
                                uiFieldInfo.dataType == FieldType.CHECKBOX.id -> {
                                    if (valueView is CheckBox) {
                                        uiFieldInfo.newValue = (valueView.isChecked)
                                    }
                                }
                                uiFieldInfo.dataType == FieldType.RADIO.id -> {
                                    if (valueView is RadioGroup) {
                                        // The stored value is the tag of the checked RadioButton,
                                        // looked up inside this row. With no button checked,
                                        // newValue is left as it was.
                                        val checkedButtonId = valueView.checkedRadioButtonId
                                        if (checkedButtonId != -1)
                                            uiFieldInfo.newValue = (
                                            vwChange.findViewById<RadioButton>(checkedButtonId)
                                                ?.tag
                                        )
                                    }
                                }
                                // Time fields pass the same pattern twice to updateDateValue.
                                uiFieldInfo.dataType == FieldType.TIME.id -> {
                                    fragment.updateDateValue(
                                        valueView,
                                        uiFieldInfo,
                                        "h:mm a",
                                        "h:mm a"
                                    )
                                }
                                // Date fields pass MMMM-dd-yyyy, the same pattern used to parse
                                // joining_date above, together with yyyy-MM-dd.
                                uiFieldInfo.dataType == FieldType.DATE_TIME.id -> {
                                    fragment.updateDateValue(
                                        valueView,
                                        uiFieldInfo,
                                        "MMMM-dd-yyyy",
                                        "yyyy-MM-dd"
                                    )
                                }
                                // For the four manager and HR types, a single User stores its id,
                                // and a list stores the ids of its User entries joined with
                                // commas. Any other object clears the value to null.
                                uiFieldInfo.dataType == FieldType.REPORTING_MANAGER.id || uiFieldInfo.dataType == FieldType.HR_INCHARGE.id || uiFieldInfo.dataType == FieldType.L2_MANAGER.id || uiFieldInfo.dataType == FieldType.L2_HR_INCHARGE.id -> {
                                    if (valueView is TextView) {
                                        if (uiFieldInfo.dataObject is User) {
                                            uiFieldInfo.newValue = ((uiFieldInfo.dataObject as User).id)
                                        } else if (uiFieldInfo.dataObject is List<*>) {
                                            val adapterValue = StringBuilder()
                                            for (user in uiFieldInfo.dataObject as List<*>) {
                                                if (adapterValue.isNotEmpty()) adapterValue.append(
                                                    ","
                                                )
                                                if (user is User) adapterValue.append(user.id)
                                            }
                                            uiFieldInfo.newValue = (adapterValue.toString())
                                        } else {
                                            uiFieldInfo.newValue = (null)
                                        }
                                    }
                                }
                                // The no-manager field is read from a SwitchCompat and stored as a
                                // Boolean.
                                uiFieldInfo.dataType == FieldType.NO_MANAGER.id -> {
                                    if (valueView is SwitchCompat) {
                                        uiFieldInfo.newValue = (valueView.isChecked)
                                    }
                                }
                                uiFieldInfo.dataType == FieldType.LABEL.id -> {
                                    if (valueView is TextView) {
                                        uiFieldInfo.newValue = ((valueView as TextView).text.toString())
                                    }
                                }
                                // Any other type whose view is a TextView stores its text. Views
                                // of other kinds keep their previous newValue.
                                valueView is TextView -> {
                                    uiFieldInfo.newValue = ((valueView as TextView).text.toString())
                                }
                            }
                        }
                    }
                }
                // The save starts only when there are no mandatory errors, no social-link errors
                // (hasPhoneError) and no format errors. Analytics are tracked before launchFetch,
                // so the event is recorded even if the request later fails.
                if (!fragment.hasMandatoryError && !fragment.hasPhoneError && isUrlError) {
                    fragment.analytics?.track(HRISAnalyticsEvents.editUserProfileEvent)
                    // If profileViewModel is null, nothing is launched and progress stays shown,
                    // because this path does not call hideProgress.
                    BaseEditFragment.profileViewModel?.launchFetch(
                        fragment.uiFieldInfoList,
                        fragment.toViewUserId,
                        fragment.getActivityExtra("domain_name"),
                        EmployeeSaveFinishedHandler(fragment)
                    )
                } else if (isUrlError && !fragment.hasPhoneError) {
                    // This path is reached when the only failures are missing required values. It
                    // shows the mandatory-field snackbar, which needs binding to be non-null.
                    if (fragment.hasMandatoryError) {
                        fragment.hideProgress()
                        fragment.activity?.let { hideKeyboard(it) }
                        SnackbarHelper.show(
                            fragment.activity, fragment.getString(
                                R.string.basic_edit_error_mandatory_save
                            ), fragment.binding!!.root
                        )
                    } else {
                        // Hides the progress indicator without showing any message.
                        fragment.hideProgress()
                    }
                } else {
                    // Any format error or invalid social link lands here and takes precedence over
                    // missing required values. For example, a form with one empty required field
                    // and one bad email shows only the invalid-value snackbar.
                    fragment.hideProgress()
                    fragment.activity?.let {
                        hideKeyboard(it)
                    }
                    SnackbarHelper.show(
                        fragment.activity, fragment.getString(
                            R.string.edit_field_not_valid_error_save
                        ), fragment.binding!!.root
                    )
                }
                // The keyboard is hidden once more on every path of a non-zero mode, including
                // after the save has been launched.
                fragment.activity?.let { hideKeyboard(it) }
            }
        }
    }
}
