/*
 * Shows a form for adding or editing one entry of a multi-field employee record, such as bank
 * details, dependents or an address, and hands a result back to the hosting activity.
 * onViewCreated reads the arguments from newInstance, registers observers on the view models, sets
 * the toolbar title and calls loadData. addComplexFieldView builds one row per child field from a
 * ComplexField: a dropdown, a date, a switch or a text input, each prefilled from userValue in
 * edit mode. collectFieldValue turns one row back into a storable value and records validation
 * errors in hasPhoneError and hasMandatoryError. onSaveStateChanged fills the address rows from
 * pending changes and hides them, or shows them again, and finishWithResult returns the field type
 * and position to the activity and finishes it.
 */
package com.ralrolor.evvelin.hris.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import app.apimodel.FieldType
import app.viewmodel.EmployeeEditViewModel
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.model.BaseSpinner
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText
import com.ralrolor.evvelin.hris.viewModel.ChildRow
import com.ralrolor.evvelin.hris.viewModel.ComplexField
import com.google.android.material.textfield.TextInputLayout
import validation.PhoneNumberValidator
import evvelin.hris.listeners.CustomFieldEditObserver
import evvelin.hris.listeners.CustomFieldClickListener2
import evvelin.libraries.analytics.core.Analytics
import app.employee.form.EmployeeFormSections
import app.employee.form.EmployeeFormSections.isNetworkConnected
import app.dates.parseDate
import app.interview.DateFormatUtils
import employee.filter.SpinnerDatePickerDialog
import evvelin.hris.listeners.BaseEditCheckedListener
import evvelin.hris.listeners.BaseEditDateSetListener
import evvelin.hris.listeners.TextInputSetupRunnable
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar

class CustomFieldEditFragment : Hilt_CustomFieldEditFragment() {

    /**
     * Set from the "type" argument in onViewCreated, with an empty string when it is absent.
     * Reading it before that, for example through getFieldType, throws because it is lateinit. It
     * picks the toolbar title and is the template name passed to loadComplexFieldData.
     */
    lateinit var type: String
    /**
     * Stored entry being edited, parsed from the user_value argument. It stays null for a missing
     * or empty argument, which puts the screen in add mode through hasUserValue.
     */
    @JvmField var userValue: JSONObject? = null
    /**
     * Read with a default of -1, so once the arguments are read it is never null and
     * finishWithResult always sends it.
     */
    var position: Int? = null
    /**
     * userId and sectionId must both be present in the arguments, because onViewCreated asserts
     * them non-null with !! before requesting the normal field.
     */
    var userId: String? = null
    var sectionId: String? = null
    @JvmField var analytics: Analytics? = null

    /**
     * Created on the first addComplexFieldView call and reused on later calls, so the margins are
     * computed only once.
     */
    private var layoutParams: LinearLayout.LayoutParams? = null
    /**
     * Read by onSaveStateChanged for the country list at child index 4, so its childFields order
     * has to match the rows built in the container.
     */
    var complexField: ComplexField? = null

    companion object {
        /** Argument keys as read back in onViewCreated. */
        fun newInstance(userValue: String?, sectionId: String?, type: String, position: Int, userId: String?) =
            CustomFieldEditFragment().apply {
                // The stored entry travels as a JSON string and is parsed back only when it is
                // non-empty.
                arguments = Bundle().apply {
                    putString("user_value", userValue)
                    putString("type", type)
                    putInt("position", position)
                    putString("userId", userId)
                    putString("sectionId", sectionId)
                }
            }

        /**
         * Puts the field type and the position into the result Intent, sets that Intent on the
         * hosting activity, then finishes the activity. Both steps are skipped when the fragment
         * has no activity.
         */
        fun finishWithResult(fragment: CustomFieldEditFragment, resultCode: Int) {
            val resultIntent = Intent().apply {
                putExtra("type", fragment.getFieldType())
                fragment.position?.let {
                    putExtra("position", it)
                }
                // setResult runs inside apply, after both extras are added, so the activity
                // receives the complete Intent.
                fragment.activity?.setResult(resultCode, this)
            }
            fragment.activity?.finish()
        }
    }

    /**
     * True when a stored entry was passed in. It decides edit or add mode through getUserValue and
     * whether addComplexFieldView prefills the rows.
     */
    var hasUserValue = false

    // When set, leaving the screen sends no result back
    var skipResult = false

    override var dataPending = false

    /**
     * Writes the change flag into isDeleting, the same LiveData that loadingState exposes, so both
     * report through one stream. Nothing happens when profileViewModel is null.
     */
    override fun onChangesUpdated(isChanged: Boolean) {
        profileViewModel?.isDeleting?.value = isChanged
    }

    override val loadingState: MutableLiveData<Boolean>?
        get() = profileViewModel?.isDeleting

    /**
     * Relies on the row order built by addComplexFieldView: children 1 to 5 of
     * complex_field_container are street, city, state, country and zip, matching the childFields
     * indices. With save true, each row is filled from the pending personal_detail_attributes and
     * hidden. With save false, the rows are shown again but keep the copied text.
     */
    override fun onSaveStateChanged(save: Boolean) {
        val addressContainer = binding.container.findViewById<LinearLayout>(R.id.complex_field_container)

        if (save) {
            // A missing personal_detail_attributes object becomes an empty one, so every address
            // row is set to an empty string rather than skipped.
            val pendingChangesAddress =
                EmployeeEditViewModel.pendingChanges.optJSONObject("personal_detail_attributes") ?: JSONObject()

            // Street Address
            addressContainer?.getChildAt(1)?.let { view ->
                view.findViewById<EditText>(R.id.emp_value)?.apply {
                    setText(pendingChangesAddress.optString("street", ""))
                    hideFieldLayout(view)
                }
            }

            // City
            addressContainer?.getChildAt(2)?.let { view ->
                view.findViewById<EditText>(R.id.emp_value)?.apply {
                    setText(pendingChangesAddress.optString("city", ""))
                    hideFieldLayout(view)
                }
            }

            // State/Province
            addressContainer?.getChildAt(3)?.let { view ->
                view.findViewById<EditText>(R.id.emp_value)?.apply {
                    setText(pendingChangesAddress.optString("state", ""))
                    hideFieldLayout(view)
                }
            }

            // Country
            addressContainer?.getChildAt(4)?.let { childView ->
                childView.findViewById<EditText>(R.id.emp_value)?.let {
                    // Country is a dropdown, so instead of setting text it selects the template
                    // item matching country_code. When the template has no values, no selection is
                    // made, but the row is still disabled.
                    val listFormat = complexField?.childFields?.get(4)?.values
                    val position = listFormat?.let { indexOfSpinnerItem(it, pendingChangesAddress.optString("country_code", "")) }
                    if (position != null) {
                        (it as CustomTextInputEditText).setItemSelection(position)
                    }
                    (it as CustomTextInputEditText).isEnabled = false

                    // Hide the country view
                    childView.findViewById<View>(R.id.employee_section_id)?.apply {
                        // Unlike the other rows, whose whole wrapper is hidden, the country row
                        // stays in place, disabled, and only its employee_section_id view is
                        // hidden.
                        isGone = true
                    }
                }
            }

            // Zip/Postal Code
            addressContainer?.getChildAt(5)?.let { view ->
                view.findViewById<EditText>(R.id.emp_value)?.apply {
                    setText(pendingChangesAddress.optString("zip_code", ""))
                    hideFieldLayout(view)
                }
            }
        } else {
            // Show the address fields again

            // Street Address
            addressContainer?.getChildAt(1)?.let { eachField ->
                eachField.takeIf { eachField.findViewById<EditText?>(R.id.emp_value) != null }?.let {
                    // A row is shown only if it still contains an emp_value field. The text copied
                    // in by the save branch is left as it is.
                    showFieldLayout(eachField)
                }
            }

            // City
            addressContainer?.getChildAt(2)?.let { eachField ->
                eachField.takeIf { eachField.findViewById<EditText?>(R.id.emp_value) != null }?.let {
                    showFieldLayout(eachField)
                }
            }

            // State/Province
            addressContainer?.getChildAt(3)?.let { eachField ->
                eachField.takeIf { eachField.findViewById<EditText?>(R.id.emp_value) != null }?.let {
                    showFieldLayout(eachField)
                }
            }

            // Country
            addressContainer?.getChildAt(4)?.let { eachField ->
                eachField.findViewById<EditText?>(R.id.emp_value)?.let {
                    (it as CustomTextInputEditText).isEnabled = true
                    // Show the country view
                    eachField.findViewById<View>(R.id.employee_section_id)?.apply {
                        // The dropdown is re-enabled as well, reversing the disable from the save
                        // branch.
                        isGone = false
                    }
                }
            }

            // Zip/Postal Code
            addressContainer?.getChildAt(5)?.let { eachField ->
                eachField.takeIf { eachField.findViewById<EditText?>(R.id.emp_value) != null }?.let {
                    showFieldLayout(eachField)
                }
            }
        }
    }

    /**
     * Hides the parent of emp_layout, so the whole input wrapper goes rather than just the
     * EditText. showFieldLayout undoes this, and both do nothing when the row has no emp_layout.
     */
    private fun hideFieldLayout(view: View) {
        view.findViewById<View?>(R.id.emp_layout)?.let {
            (it.parent as View?)?.isGone = true
        }
    }

    private fun showFieldLayout(view: View) {
        view.findViewById<View?>(R.id.emp_layout)?.let {
            (it.parent as View?)?.isGone = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Arguments are read first because type, userId, sectionId and hasUserValue all depend on
        // them. Without a bundle, type stays uninitialized and later reads of it throw.
        arguments?.let { bundle ->
            val userValue = bundle.getString("user_value", null)
            if (!userValue.isNullOrEmpty()) {
                this.userValue = JSONObject(userValue)
            }

            this.type = bundle.getString("type", "")
            this.position = bundle.getInt("position", -1)
            this.userId = bundle.getString("userId")
            this.sectionId = bundle.getString("sectionId")
        }

        // The !! asserts throw if userId or sectionId was not passed. Each stream here and below
        // is observed with the same observer class and its own integer code from 0 to 4, tied to
        // viewLifecycleOwner so observation stops with the view.
        profileViewModel?.getNormalField(userId!!, sectionId!!)
            ?.observe(viewLifecycleOwner, CustomFieldEditObserver(this, 4))

        // Stays false until addComplexFieldView has built the rows and sets it back to true.
        isInitialized = false

        // The spinner shows until addComplexFieldView finishes, or until loadData finds no
        // connection.
        setProgressShown(true)

        // Observe refresh state
        profileViewModel?.isRefreshing?.observe(viewLifecycleOwner, CustomFieldEditObserver(this, 0))
        activityViewModel.isLoading.observe(viewLifecycleOwner, CustomFieldEditObserver(this, 1))
        profileViewModel?.complexFieldsLiveData?.observe(viewLifecycleOwner, CustomFieldEditObserver(this, 2))
        profileViewModel?.errorLiveData?.observe(viewLifecycleOwner, CustomFieldEditObserver(this, 3))

        // Computed after userValue is parsed, because the title, the edit button and the row
        // prefill all read it.
        this.hasUserValue = this.userValue != null

        // Set up the top tool bar
        // Retrieve first name and last name of the user
        val userName = requireContext().getString(
            R.string.user_name_employee,
            EmployeeEditViewModel.currentUser?.firstName,
            EmployeeEditViewModel.currentUser?.lastName,
        )
        binding.toolbar.userName.text = userName

        // Disable the save button at the beginning
        setSaveEnabled(false)

        // An unmatched type keeps the empty title, so the toolbar reads just "Add " or "Edit ".
        // Example: type bonus_info with a stored entry gives "Edit Bonus Details".
        var toolbarTitle = ""
        when (type) {
            "compensation_details",
            "salary_info" -> toolbarTitle = "Salary Details"

            "bonuses",
            "bonus_info" -> toolbarTitle = "Bonus Details"

            "stocks",
            "stocks_info" -> toolbarTitle = "Stock Grant Details"

            "bank_accounts",
            "banking_info" -> toolbarTitle = "Bank Details"

            "certificates" -> toolbarTitle = "Certifications"

            "awards" -> toolbarTitle = "Awards"

            "honors" -> toolbarTitle = "Honours"

            "qualifications" -> toolbarTitle = "Education"

            "positions" -> toolbarTitle = "Previous Employer"

            "background_verification_details" -> toolbarTitle = "Background Verification Details"

            "dependents",
            "dependents_info" -> toolbarTitle = "Dependent Information"

            "visas" -> toolbarTitle = "Visa Details"

            "emergency_contacts",
            "emergency_contact_info" -> toolbarTitle = "Emergency Contact"

            "government_documents" -> toolbarTitle = "Government Identification Details"

            "licenses" -> toolbarTitle = "Licenses"

            // The address and phone types match either their componentName or their infoKey and
            // take the title defined on FieldType.
            FieldType.ADDRESS.componentName,
            FieldType.ADDRESS.infoKey -> toolbarTitle = FieldType.ADDRESS.title

            FieldType.COMMUNICATION_ADDRESS.componentName,
            FieldType.COMMUNICATION_ADDRESS.infoKey -> toolbarTitle =
                FieldType.COMMUNICATION_ADDRESS.title

            FieldType.WORK_NUMBERS.componentName,
            FieldType.WORK_NUMBERS.infoKey -> toolbarTitle = FieldType.WORK_NUMBERS.title

            FieldType.PHONE_NUMBERS.componentName,
            FieldType.PHONE_NUMBERS.infoKey -> toolbarTitle = FieldType.PHONE_NUMBERS.title
        }
        // Only edit mode shows editButton and wires it to onEditClick.
        if (getUserValue()) {
            binding.editButton.visibility = View.VISIBLE
            binding.editButton.setOnClickListener {
                onEditClick()
            }
            (binding.toolbar.title as TextView).text = "Edit $toolbarTitle"
        } else {
            (binding.toolbar.title as TextView).text = "Add $toolbarTitle"
        }
        // These literal strings are compared on their own, apart from the FieldType constants
        // above, and hide the edit button even in edit mode.
        if (type == "address" || type == "communication_address") {
            binding.editButton.visibility = View.GONE
        }
        (binding.toolbar.backButton as AppCompatImageView?)?.setOnClickListener {
            // Back and cancel both finish with RESULT_CANCELED, still carrying type and position,
            // while the close button saves through editFinished.
            finishWithResult(this, Activity.RESULT_CANCELED)
        }
        (binding.toolbar.closeButton as AppCompatTextView).setOnClickListener {
            editFinished()
        }
        binding.cancelButton.setOnClickListener {
            finishWithResult(this, Activity.RESULT_CANCELED)
        }

        // Load the template and data
        loadData()
    }

    /**
     * Without a connection no request is made: the spinner is hidden and the no-internet error is
     * shown. Otherwise the activity's domain_name extra is passed along with type.
     */
    fun loadData() {
        if (isNetworkConnected(requireContext())) {
            val domain = getActivityExtra("domain_name")
            profileViewModel?.loadComplexFieldData(type, domain)
        } else {
            setProgressShown(false)
            // Call a method to show no internet error
            showNoInternetError()
        }
    }

    /**
     * Posts the build to the container's message queue instead of running it at once. The posted
     * call checks view for null in case the view was destroyed in the meantime, and isNewField is
     * always true from here.
     */
    fun addComplexFieldView(complexField: ComplexField) {
        // Top margin of twelve_dp and bottom margin of eight_dp, both read from dimension
        // resources.
        if (layoutParams == null) {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.twelve_dp)
            }
            layoutParams?.bottomMargin = resources.getDimensionPixelSize(R.dimen.eight_dp)
        }
        layoutParams?.let {
            binding.container.post {
                addComplexFieldView(
                    complexField,
                    this, binding.container,
                    binding.updateBtn, it,
                    isNewField = true
                )
            }
        }
    }

    /**
     * Builds the form of the complex field into container: a complex_field_container column with
     * one row per child field, filled from the stored entry in edit mode. updateBtn saves the form.
     */
    fun addComplexFieldView(complexField: ComplexField, fragment: CustomFieldEditFragment, container: LinearLayout, updateBtn: View, params: LinearLayout.LayoutParams, isNewField: Boolean) {
        // Guards the posted call, since the fragment's view may be gone by the time it runs.
        if (view == null) return
        // Clears earlier rows so that rebuilding the form replaces it instead of appending a
        // second copy.
        container.removeAllViews()
        val fieldsLayout = LinearLayout(requireContext()).apply {
            id = R.id.complex_field_container
            orientation = LinearLayout.VERTICAL
        }
        // With isNewField true, this is userValue in edit mode and null in add mode, so rows start
        // empty when adding.
        val fieldObj = if (isNewField && !hasUserValue) null else userValue
        // Each child field becomes one row in template order, the order onSaveStateChanged depends
        // on. A null childFields gives an empty form.
        complexField.childFields?.forEach { row ->
            val rowView = when (row.fieldType) {
                FieldType.DROPDOWN.componentName -> createComplexDropDown(row, fieldObj)
                FieldType.DATE_TIME.componentName -> createComplexDate(row, fieldObj)
                FieldType.SWITCH.componentName -> createComplexSwitch(row, fieldObj)
                else -> createComplexEditText(row, fieldObj, row.fieldName == "description")
            }
            // Each row gets its own copy of params rather than the shared instance.
            fieldsLayout.addView(rowView, LinearLayout.LayoutParams(params))
        }
        container.addView(fieldsLayout)
        updateBtn.isVisible = true
        // Uses the same click code 2 as editFinished, so the bottom button and the toolbar close
        // action save the same way.
        updateBtn.setOnClickListener(CustomFieldClickListener2(fragment, 2))
        binding.cancelButton.isVisible = true
        isInitialized = true
        setProgressShown(false)
    }

    /** A dropdown row: its values in a bottom sheet (countries in the country sheet), the stored value picked. */
    private fun createComplexDropDown(row: ChildRow, fieldObj: JSONObject?): View {
        // Inflated without a parent; its layout params are applied when addComplexFieldView adds
        // the row.
        val rowView = layoutInflater.inflate(R.layout.layout_complex_field_dropdown, null, false)
        rowView.findViewById<TextInputLayout>(R.id.emp_key)!!.hint = buildRowLabel(row)
        val dropDown = rowView.findViewById<CustomTextInputEditText>(R.id.emp_value)!!
        val key = getRowKey(row)
        // The fourth argument is true for optional rows. The stored value for the key, or an empty
        // string, is passed as the current value.
        TextInputSetupRunnable(key, dropDown, this, !row.mandatory, row.values, arrayListOf(), fieldObj?.optString(key) ?: "").run()
        return rowView
    }

    /** A date row: shows the stored yyyy-MM-dd date as MMMM-dd-yyyy, the form it is picked and saved in. */
    private fun createComplexDate(row: ChildRow, fieldObj: JSONObject?): View {
        val rowView = layoutInflater.inflate(R.layout.layout_complex_field_date, null, false)
        rowView.findViewById<TextInputLayout>(R.id.emp_key)!!.hint = buildRowLabel(row)
        val dateView = rowView.findViewById<EditText>(R.id.emp_value)!!
        // Stored dates are parsed as yyyy-MM-dd and shown as MMMM-dd-yyyy, the pattern the click
        // handler and collectFieldValue parse back.
        dateView.setText(DateFormatUtils.format(fieldObj?.optString(getRowKey(row)).parseDate("yyyy-MM-dd"), "MMMM-dd-yyyy"))
        dateView.setOnClickListener {
            activity?.let { EmployeeFormSections.hideKeyboard(it) }
            // The picker opens on the date already in the field, or on today when the field is
            // empty. Text that does not fit MMMM-dd-yyyy makes parse throw.
            val instance = Calendar.getInstance()
            val dateText = dateView.text.toString()
            if (dateText.isNotEmpty()) {
                instance.time = SimpleDateFormat("MMMM-dd-yyyy").parse(dateText)
            }
            // A mandatory date offers no clear button.
            SpinnerDatePickerDialog(
                requireContext(), BaseEditDateSetListener(this, dateView, rowView),
                instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH),
                resources.getString(evvelin.features.ats.R.string.select_date),
                resources.getString(evvelin.features.ats.R.string.action_done),
                resources.getString(R.string.cancel), row.mandatory
            ).show()
        }
        return rowView
    }

    /**
     * A switch row, on for a stored salary_type 2 or a stored true. same_as_residential fills and
     * hides the address rows below it (onSaveStateChanged).
     */
    private fun createComplexSwitch(row: ChildRow, fieldObj: JSONObject?): View {
        val key = getRowKey(row)
        // Built in code rather than inflated, and given the id emp_value so lookups for emp_value
        // find the switch too.
        return SwitchCompat(requireContext()).apply {
            id = R.id.emp_value
            text = buildRowLabel(row)
            // salary_type is stored as a number: 2 turns the switch on and any other value turns
            // it off, and collectFieldValue writes back 2 or 1. Other keys are read as a boolean,
            // and a missing entry leaves the switch off.
            isChecked = if (key == "salary_type") fieldObj?.optInt(key) == 2 else fieldObj?.optBoolean(key) == true
            // Listener code 0 goes only to same_as_residential and code 1 to every other switch.
            setOnCheckedChangeListener(BaseEditCheckedListener(this@CustomFieldEditFragment, if (key == "same_as_residential") 0 else 1))
        }
    }

    /** The delete button of an existing entry: asks before deleting it (CustomFieldDeleteCallback). */
    fun onEditClick() {
        // Reuses the click listener with code 0, passing editButton as the clicked view.
        CustomFieldClickListener2(this, 0).onClick(binding.editButton)
    }

    /** The toolbar's save action: validates the rows and saves the entry. */
    fun editFinished() {
        CustomFieldClickListener2(this, 2).onClick(binding.toolbar.closeButton)
    }

    /**
     * The card and the progress spinner are never visible at the same time.
     */
    fun setProgressShown(isShown: Boolean) {
        if (isShown) {
            binding.cardView.isGone = true
            binding.progressBar.root.isVisible = true
        } else {
            binding.cardView.isVisible = true
            binding.progressBar.root.isGone = true
        }
    }

    /**
     * Takes the first non-empty of name, value and displayName. A null item and the placeholder
     * dropdown string both give an empty string.
     */
    private fun getSpinnerDisplayText(spinnerItem: BaseSpinner?): String {
        return when {
            spinnerItem == null -> ""
            !spinnerItem.name.isNullOrEmpty() -> spinnerItem.name
            !spinnerItem.value.isNullOrEmpty() -> spinnerItem.value
            !spinnerItem.displayName.isNullOrEmpty() -> spinnerItem.displayName
            else -> ""
        }.let {
            if (it == getString(R.string.cf_dropdown_dummy_value)) {
                ""
            } else {
                it ?: ""
            }
        }
    }

    /**
     * Reads one row's current input, validates it and returns the value to store: a String or null
     * for dropdowns, a String for text and dates, 2/1 or a Boolean for switches, and an empty
     * string for any other view. Errors are shown on the row and recorded in hasPhoneError, plus
     * hasMandatoryError for empty mandatory rows. This method only sets those flags and never
     * clears them.
     */
    fun collectFieldValue(
        fieldView: View?,
        row: ChildRow?,
        view: View,
        addedValues: JSONObject,
    ): Any? {
        var value: Any? = ""
        val key = getRowKey(row)

        // The when takes the first matching branch, so a CustomTextInputEditText is handled as a
        // dropdown and never reaches the EditText branch.
        when (fieldView) {
            is CustomTextInputEditText -> {
                val selectedItem = fieldView.getSelectedItem() as? BaseSpinner
                // currency stores its display text. Other dropdowns store the first non-empty of
                // id, iso2, name and value, so an id is preferred over a label.
                val dropdownValue =
                    when (key) {
                        "currency" -> getSpinnerDisplayText(selectedItem)
                        else ->
                            when {
                                selectedItem == null -> null
                                !selectedItem.id.isNullOrEmpty() -> selectedItem.id
                                !selectedItem.iso2.isNullOrEmpty() -> selectedItem.iso2
                                !selectedItem.name.isNullOrEmpty() -> selectedItem.name
                                !selectedItem.value.isNullOrEmpty() -> selectedItem.value
                                else -> ""
                            }
                    }
                value = dropdownValue
                val errorLayout: TextInputLayout? = view.findViewById<TextInputLayout>(R.id.emp_key)
                // Check if the selected value is the dummy value or empty and handle mandatory error
                if ((!dropdownValue.isNullOrEmpty()) && dropdownValue != getString(R.string.cf_dropdown_dummy_value)) {
                    value = dropdownValue
                } else {
                    // An empty or placeholder choice is an error only on mandatory rows, which
                    // still return that empty value. Optional rows clear the error and return
                    // null.
                    if (row?.mandatory == true) {
                        errorLayout?.isErrorEnabled = true
                        errorLayout?.error = getString(R.string.cf_error_mandatory)
                        hasPhoneError = true
                        hasMandatoryError = true
                        value = dropdownValue
                    } else {
                        errorLayout?.isErrorEnabled = false
                        errorLayout?.error = null
                        value = null
                    }
                }
                // Always written, even for an empty choice; for example the key currency adds
                // currency_display.
                addedValues.put(key + "_display", getSpinnerDisplayText(selectedItem))
            }
            is EditText -> {
                // Rows tagged date_view_tag go to the date branch below, and every other text row
                // is validated here.
                if (fieldView.tag == null || !(fieldView.tag is String && fieldView.tag == "date_view_tag")) {
                    val text = fieldView.text.toString().trim()
                    value = text
                    val errorLayout = view.findViewById<TextInputLayout>(R.id.emp_layout)
                    if (row != null) {
                        // validateLength runs only for non-empty text. Any error it sets is then
                        // caught by the isErrorEnabled check below.
                        val textLength = fieldView.text?.length ?: 0
                        if (textLength > 0) {
                            errorLayout?.let { validateLength(row, it, textLength) }
                        }
                    }
                    // Check if there's already a validation error
                    if (errorLayout?.isErrorEnabled == true) {
                        // An error already on the layout counts again, and the range and format
                        // checks below are skipped for this row.
                        hasPhoneError = true
                        // Check if the mandatory field is empty
                        if (row != null && row.mandatory == true && text.isBlank()) {
                            hasMandatoryError = true
                        }
                    } else if (row?.mandatory == true && text.isEmpty()) {
                        // Mandatory Check
                        errorLayout?.isErrorEnabled = true
                        errorLayout?.error = getString(R.string.cf_error_mandatory)
                        hasPhoneError = true
                        hasMandatoryError = true
                    } else if (errorLayout != null) {
                        // These checks run only when no error is showing and the mandatory check
                        // passed. Text that does not parse as a number is not flagged.
                        when (key) {
                            "variable_pay", "vesting_rate" -> {
                                val textFloat: Float? = text.toFloatOrNull()
                                // Example: a vesting_rate of 100 passes and 100.5 is flagged.
                                if (textFloat != null && textFloat > 100) {
                                    errorLayout.isErrorEnabled = true
                                    errorLayout.error =
                                        getString(R.string.cf_error_less_than_or_equal_100)
                                    hasPhoneError = true
                                }
                            }
                            "variable_pay_amount", "annual_amount", "pay_rate_value", "total_stock_units",
                            "eligible_work_hours", "value", "salary_value" -> {
                                val textNumber = text.toDoubleOrNull()

                                if (textNumber != null) {
                                    // Example: an annual_amount of 2000000000 passes and
                                    // 2000000001 is flagged.
                                    if (textNumber > 2_000_000_000) {
                                        errorLayout.isErrorEnabled = true
                                        errorLayout.error =
                                            getString(R.string.cf_error_less_than_or_equal_2000000000)
                                        hasPhoneError = true
                                    }
                                }
                            }
                            "contact_number" -> {
                                // An empty phone number is not an error
                                if (text.isNotEmpty() && !PhoneNumberValidator.isValid(text)) {
                                    // Phone error - set the error in the view itself
                                    errorLayout.isErrorEnabled = true
                                    errorLayout.error = getString(R.string.cf_error_phone_no)
                                    hasPhoneError = true
                                }
                            }
                            "email" -> {
                                // An empty email is not an error
                                if (text.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                                    // Email error - set the error in the view itself
                                    errorLayout.isErrorEnabled = true
                                    errorLayout.error = getString(R.string.cf_error_email)
                                    hasPhoneError = true
                                }
                            }
                        }
                    }
                } else {
                    // Date rows show their error in separate error_layout and error_text views
                    // instead of a TextInputLayout.
                    val textPure = fieldView.text.toString().trim()
                    if (row?.mandatory == true && textPure.isEmpty()) { // Mandatory Field Error
                        val errorContainer: View? = view.findViewById(R.id.error_layout)
                        val errorText: View? = view.findViewById(R.id.error_text)
                        hasPhoneError = true
                        val errorMsg = getString(R.string.cf_error_mandatory)
                        // The error container is made visible only when error_text is a TextView.
                        if (errorText is TextView) {
                            errorContainer?.isVisible = true
                            errorText.text = errorMsg
                        }
                        hasMandatoryError = true
                    }

                    // Reformat the date value
                    if (textPure.isNotEmpty()) {
                        // The text is parsed and formatted with the same MMMM-dd-yyyy pattern, and
                        // text that does not fit makes parse throw. An empty date keeps the
                        // initial empty-string value.
                        val date =
                            SimpleDateFormat("MMMM-dd-yyyy").parse(
                                textPure
                            )
                        val formatterDateValue = SimpleDateFormat("MMMM-dd-yyyy")
                        value = formatterDateValue.format(date)
                    }
                }
            }
            is SwitchCompat -> {
                // salary_type maps on to 2 and off to 1, matching how createComplexSwitch reads
                // it; other switches return a Boolean.
                value = if (key == "salary_type") {
                    if (fieldView.isChecked) {
                        2
                    } else {
                        1
                    }
                } else {
                    fieldView.isChecked
                }
            }
        }
        return value
    }

    private fun getUserValue(): Boolean {
        // Edit mode when a user value was passed in, else add mode
        return hasUserValue
    }



    /**
     * Read by finishWithResult for the result Intent, and throws if type was never set.
     */
    fun getFieldType(): String {
        return type
    }

}
