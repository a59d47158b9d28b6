/*
 * Base screen for editing an employee profile. It owns the view binding, the toolbar Save button,
 * the progress overlay and the no-internet overlay. It also builds the editable rows and the
 * read-only section summaries that subclasses place in the edit container. Every text watcher,
 * delete click and spinner touch created here calls onChangesUpdated(true), which is a no-op until
 * a subclass overrides it. Saving phone or work numbers turns their rows into JSON in
 * EmployeeEditViewModel.pendingChanges. Tapping a section item opens BaseEditActivity for a
 * result, and certain result codes rebuild the named section through refreshSection. The companion
 * profileViewModel is shared by all instances: onViewCreated creates one only when none is set,
 * and onDestroy clears it only if this instance created it.
 */
package com.ralrolor.evvelin.hris.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.candidate.listeners.ViewStateObserver
import app.filter.BaseFragment
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.activity.BaseEditActivity
import com.ralrolor.evvelin.hris.model.BaseSpinner
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText
import com.ralrolor.evvelin.hris.viewModel.ChildRow
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.hris.customfields.AddressFieldSection
import app.hris.customfields.AwardFieldSection
import app.hris.customfields.BackgroundVerificationFields
import app.hris.customfields.BankAccountFieldSection
import app.hris.customfields.BonusFields
import app.hris.customfields.CertificateFields
import app.hris.customfields.AddressFieldProvider
import app.hris.customfields.CompensationFieldProvider
import app.hris.customfields.DependentFieldProvider
import app.hris.customfields.EmergencyContactFieldProvider
import app.hris.customfields.GovernmentDocumentsFieldProvider
import app.hris.customfields.HonorsFieldProvider
import app.hris.customfields.LicenseFieldSection
import app.hris.customfields.PhoneNumberFields
import app.hris.customfields.PreviousEmployerFields
import app.hris.customfields.QualificationFieldProvider
import app.hris.customfields.SocialProfileFieldProvider
import app.hris.customfields.StockGrantFields
import app.hris.customfields.VisaFields
import app.hris.customfields.WorkNumberFields
import databinding.EditContactPhoneItemBinding
import databinding.EditFormRecyclerItemSectionBinding
import databinding.LayoutComplexFieldEdittextBinding
import databinding.ProfileEditFragmentLayoutBinding
import extensions.toGone
import fieldviews.FieldViewBuilder
import evvelin.libraries.common.business.data.model.common.ChildField
import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.data.model.hris.PhoneNumber
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.viewmodel.EmployeeEditViewModel
import state.StatusViewModel
import app.apimodel.FieldType
import validation.PhoneNumberValidator

/**
 * Open base class; subclasses customise it by overriding onChangesUpdated, loadingState,
 * onSaveStateChanged and dataPending.
 */
open class BaseEditFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException from the !! operator.
     */
    private var _binding: ProfileEditFragmentLayoutBinding? = null
    val binding: ProfileEditFragmentLayoutBinding get() = _binding!!

    /**
     * Scoped to the host activity, so other fragments of the same activity get the same
     * StatusViewModel; the first access needs an attached activity or requireActivity throws.
     */
    val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(StatusViewModel::class.java)
    }

    var toolbarTitle: TextView? = null
    var isInitialized = false
    /**
     * refreshSection reads this list, so it must be assigned before any activity result arrives,
     * or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var uiFieldInfoList: ArrayList<UIFieldInfo>
    var isEditMode = false
    @JvmField var isDataLoaded = false
    open var dataPending = false
    /**
     * Assigned by createComplexEditText when it builds the row keyed custom_vesting_notes; if
     * several such rows are built, the last one wins.
     */
    var vestingNotesLayout: LinearLayout? = null
        internal set
    /**
     * Set to true by savePhoneNumbers and saveWorkNumbers when a non-blank number fails
     * PhoneNumberValidator; this class never sets it back to false.
     */
    var hasPhoneError = false
    /**
     * Set to true when a mandatory phone or work section has no non-blank row at save time; this
     * class never sets it back to false either.
     */
    var hasMandatoryError = false
    /**
     * Passed as numberTypes to createPhoneNumberItem: the first entry is the default type for a
     * new row, and a stored type not in the list selects the last entry.
     */
    val phoneTypes = arrayOf("Mobile", "Home", "Main", "Others")
    val workPhoneTypes = arrayOf("Work", "Mobile", "Office Ext", "Others")
    /** The edited flag that onChangesUpdated writes; null unless a subclass overrides it. */
    protected open val loadingState: MutableLiveData<Boolean>?
        get() = null

    var sectionName: String? = null

    /**
     * Holds the view model this instance created itself, so onDestroy can tell it apart from one
     * another caller put into the shared companion field.
     */
    private var ownedViewModel: EmployeeEditViewModel? = null

    /**
     * Get layout id.
     */
    final override fun getLayoutId(): Int = R.layout.fragment_profile_edit

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root.
        _binding = ProfileEditFragmentLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept reachable from the
        // fragment.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check leaves a view model that was set by someone else untouched, and
        // clears only the one this instance created.
        if (profileViewModel === ownedViewModel) profileViewModel = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates a fragment-scoped view model only when no shared one exists yet, and records it
        // as owned for the check in onDestroy.
        if (profileViewModel == null) {
            profileViewModel = ViewModelProvider(this).get(EmployeeEditViewModel::class.java)
            ownedViewModel = profileViewModel
        }
        // Each change of the edited flag sets edit mode and turns Save on or off with it.
        loadingState?.observe(viewLifecycleOwner, ViewStateObserver(this, 4))
        // Reports an unchanged form once the view exists; in this base class that does nothing, so
        // the effect comes from whatever a subclass does in onChangesUpdated.
        onChangesUpdated(false)
    }

    /**
     * Change hook called with true by every watcher and delete handler built in this class, and
     * with false from onViewCreated.
     */
    open fun onChangesUpdated(isUpdated: Boolean) {

    }

    /**
     * Set the hit on saving profile information
     *
     * @param saveEnabled Save button enabled and disabled according to changes
     */
    open fun setSaveEnabled(saveEnabled: Boolean) {

        // The save view is made visible on every call and dimmed to 0.4 alpha when disabled;
        // nothing happens if the toolbar or its save view is null.
        binding!!.profileEditToolbar?.textEditSave?.apply {
            visibility = View.VISIBLE
            isEnabled = saveEnabled
            if (saveEnabled) {
                alpha = 1.0f
            } else {
                alpha = 0.4f
            }
        }

    }

    open fun onSaveStateChanged(isSaving: Boolean) {
        // Do nothing
    }

    /**
     * No-argument variant; onActivityResult calls this one when the result code is 29.
     */
    protected open fun onSaveStateChanged() {
        // Do nothing
    }

    /**
     * Shows no internet view on screen
     *
     */
    fun showNoInternetError() {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Looking the error fragment up by tag keeps repeated calls from adding a second instance,
        // while the containers are still toggled on every call.
        val f = fragmentManager.findFragmentByTag("EmployeeNoInternetErrorFragment")
        binding!!.profileEditErrorFragmentContainer.isVisible = true
        binding!!.profileEditFrameLayout.toGone(true)
        if (f == null) {
            fragmentTransaction.add(
                R.id.profileEditErrorFragmentContainer,
                EmployeeNoInternetErrorFragment(),
                "EmployeeNoInternetErrorFragment"
            )
            // commitAllowingStateLoss lets the overlay be added even after the fragment's state
            // has been saved, at the cost of the transaction possibly being lost on restore.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Hide progress view
     *
     */
    fun hideProgress() {
        // Undoes the back-button lock set by showProgress; the Save button is not re-enabled here,
        // so callers must call setSaveEnabled themselves.
        binding!!.apply {
            profileEditToolbar.backButton.isEnabled = true
            profileEditToolbar.backButton.alpha = 1f
            progressBar.root.toGone(true)
        }
    }


    /**
     * Show progress view
     *
     */
    fun showProgress() {
        binding!!.apply {
            profileEditToolbar.backButton.isEnabled = false
            profileEditToolbar.backButton.alpha = 0.4f
            progressBar.root.isVisible = true
        }
        // Save stays disabled while loading, so the form cannot be submitted twice during a
        // request.
        setSaveEnabled(false)
    }

    /**
     * Hide no internet error screen
     *
     */
    fun hideNoInternetError() {
        val fragmentManager = childFragmentManager
        val f = fragmentManager.findFragmentByTag("EmployeeNoInternetErrorFragment")
        binding!!.apply {
            profileEditErrorFragmentContainer.toGone(true)
            profileEditFrameLayout.isVisible = true
        }
        if (f != null) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(f)
            // Plain commit, unlike showNoInternetError: calling this after onSaveInstanceState
            // makes the fragment manager throw an IllegalStateException.
            fragmentTransaction.commit()
        }
    }

    /**
     * Shows contact item for Phone and Work Numbers
     *
     * @param childField Fields to be updated
     * @param numbers Phone or Work Numbers
     * @param rootView Main Rootview
     * @param numbersList Available Phone Types as Array Of String
     * @param domainRooted Domain rooted
     * @param isHeader To show Section Header
     */
    fun addPhoneNumberSection(
        childField: ChildField, numbers: List<PhoneNumber>?, rootView: LinearLayout?,
        numbersList: Array<String>, domainRooted: Boolean, isHeader: Boolean = false
    ) {
        // The header variant of the section layout is chosen only when isHeader is true; otherwise
        // the plain contact layout is used.
        val contactDetailVal = View.inflate(
            context,
            if (isHeader) R.layout.edit_contact_detail_for_header else R.layout.edit_contact_detail,
            null
        )
        // savePhoneNumbers and saveWorkNumbers later find this section with
        // findViewWithTag(childField), which matches tags by equals, so the same ChildField must
        // be passed to both.
        contactDetailVal.tag = childField
        // domainRooted picks the personal contact title and also, in createPhoneNumberItem, shows
        // the visibility switch; otherwise the job contact title is used.
        if (domainRooted) contactDetailVal.findViewById<TextView>(R.id.title)!!.text =
            getString(R.string.personal_contact) else contactDetailVal.findViewById<TextView>(R.id.title)!!.text =
            getString(R.string.job_contact)
        val layout = contactDetailVal.findViewById<LinearLayout>(R.id.add_item)!!
        // Each tap appends an empty row, which defaults to the first type in numbersList, and then
        // refreshes the first row's hint and the delete-icon visibility for the new count.
        contactDetailVal.findViewById<LinearLayout>(R.id.add_new_item)!!.setOnClickListener {
            layout.addView(
                createPhoneNumberItem(
                    layout,
                    null,
                    numbersList,
                    domainRooted,
                    childField.required ?: false
                )
            )
            updateMandatoryHint(layout, childField.required ?: false)
        }
        // One row per stored number, in list order; a null list adds no rows, leaving only the add
        // button.
        numbers?.let {
            for (phoneNumber in numbers) {
                layout.addView(
                    createPhoneNumberItem(layout, phoneNumber, numbersList, domainRooted, childField.required ?: false)
                )
            }
        }

        rootView?.addView(contactDetailVal)
        // Runs after all rows are added so the hint and delete icon reflect the final row count;
        // with zero rows updateMandatoryHint returns without doing anything.
        updateMandatoryHint(layout, childField.required ?: false)
    }

    /**
     * Appends one editable social link row and makes the container visible; each row's delete icon
     * removes only that row and flags a change.
     */
    fun addSocialMediaItem(linearLayout: LinearLayout, customLink: String?) {
        linearLayout.visibility = View.VISIBLE
        val view = View.inflate(context, R.layout.edit_social_media_item_layout, null)
        val socialMediaLinkTextInputEditText =
            view.findViewById<TextInputEditText>(R.id.social_media_link)!!
        val socialMediaLinkTextInputLayout =
            view.findViewById<TextInputLayout>(R.id.social_media_layout)!!
        socialMediaLinkTextInputEditText.movementMethod = LinkMovementMethod.getInstance()
        val deleteIcon: ImageView = view.findViewById(R.id.delete_item)!!
        // The text is set before the watcher is attached, so filling in the stored link does not
        // count as a user change.
        socialMediaLinkTextInputEditText.setText(customLink)
        socialMediaLinkTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                onChangesUpdated(true)
                socialMediaLinkTextInputLayout.isErrorEnabled = false
                socialMediaLinkTextInputLayout.error = null
            }
        })

        deleteIcon.setOnClickListener {
            linearLayout.removeView(view)
            onChangesUpdated(true)
        }
        linearLayout.addView(view)
    }

    /**
     * Create Phone item with all dialog options with spinner, with Error condition check
     *
     * @param linearLayoutItem Profile Edit Custom Field LinearLayout
     * @param phoneNumber Phone or Work Numbers
     * @param numberTypes Available Phone Types as Array Of String
     * @param domainRooted Domain rooted
     * @param isRequired To check if that field is mandatory or not
     * @return LinearLayout Return LinearLayout with all functionality created
     */
    fun createPhoneNumberItem(
        linearLayoutItem: LinearLayout?,
        phoneNumber: PhoneNumber?,
        numberTypes: Array<String>,
        domainRooted: Boolean,
        isRequired: Boolean
    ): View {
        val editContactItemLayoutBinding =
            EditContactPhoneItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.edit_contact_phone_item, null, false))
        val spinner: CustomTextInputEditText = editContactItemLayoutBinding.phoneDropdown
        val mSwitch = editContactItemLayoutBinding.visibilitySwitch
        val visibilityLayout = editContactItemLayoutBinding.visibilityLayout
        val visibilityText = editContactItemLayoutBinding.visibilityText
        val visibilityIcon = editContactItemLayoutBinding.visibilityIcon
        val textInputEditText = editContactItemLayoutBinding.phoneNumber
        val textInputLayout = editContactItemLayoutBinding.phoneNumberLayout
        val deleteIcon = editContactItemLayoutBinding.deleteItem
        deleteIcon.setOnClickListener {
            // Uses !!, so a row built with a null container throws a NullPointerException when its
            // delete icon is tapped; after removal the hint and delete icon move to the new first
            // row.
            linearLayoutItem!!.removeView(editContactItemLayoutBinding.root)
            onChangesUpdated(true)
            updateMandatoryHint(linearLayoutItem, isRequired)
        }
        // Filled before the watcher is attached, so loading a stored number does not call
        // onChangesUpdated.
        textInputEditText.setText(phoneNumber?.number ?: "")
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                onChangesUpdated(true)
                textInputEditText.error = null
                // The mandatory error is shown only on the first row of the container; for
                // example, in a required section with two rows, clearing the second row shows no
                // error, while clearing the first row shows cf_error_mandatory.
                if (isRequired && linearLayoutItem != null && linearLayoutItem.indexOfChild(
                        editContactItemLayoutBinding.root
                    ) == 0
                ) {
                    if (textInputEditText.text == null || textInputEditText.text?.isBlank() == true) {
                        textInputLayout.isErrorEnabled = true
                        textInputLayout.error = getString(R.string.cf_error_mandatory)
                    } else {
                        textInputLayout.isErrorEnabled = false
                        textInputLayout.error = null
                    }
                } else {
                    textInputLayout.isErrorEnabled = false
                    textInputLayout.error = null
                }
            }
        })
        if (domainRooted) {
            visibilityLayout.visibility = View.VISIBLE
            // masked can arrive as a String such as "true" or as a Boolean; any other non-null
            // type makes the cast throw a ClassCastException, and null counts as not masked.
            val updatedMasked = phoneNumber?.masked?.let {
                if (it is String) it.toBoolean() else it as Boolean
            } ?: false
            // The switch shows visibility, the inverse of masked: masked "true" gives an unchecked
            // switch with the closed lock and the hidden_to text.
            updateVisibilityIcon(visibilityIcon, visibilityText, visibilityLayout, !updatedMasked)
            mSwitch.isChecked = !updatedMasked
            // Toggling only updates the icon, text and background; it does not call
            // onChangesUpdated.
            mSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateVisibilityIcon(visibilityIcon, visibilityText, visibilityLayout, isChecked)
            }
        } else {
            visibilityLayout.visibility = View.GONE
        }

        val numberTypesList = numberTypes.toList()

        // A separate mutable copy of the type names, holding the same strings in the same order.
        val numberTypesLocalizedList = arrayListOf<String>().apply {
            numberTypesList.forEach {
                addAll(listOf(it))
            }
        }

        spinner.setType(3)
        spinner.setSimpleStringItems(numberTypesLocalizedList)
        // The stored type name is selected when present; a new row uses numberTypes[0]. Example
        // with workPhoneTypes: stored "Fax" is not found, so index 3 ("Others") is selected.
        val selSpinnerItem = phoneNumber?.name ?: numberTypes[0]
        val selectedIdx = numberTypesLocalizedList.indexOf(selSpinnerItem)
        if (selectedIdx != -1) spinner.setItemSelection(selectedIdx) else spinner.setItemSelection(
            numberTypesList.size - 1
        )
        // A change is flagged when the picked entry differs from the initial name, or whenever the
        // initial name was not in the list; a null index maps to -1, getOrNull gives null, and
        // that also counts as a change.
        spinner.setListener { it, _ ->
            if (numberTypesLocalizedList.getOrNull(it ?: -1) != selSpinnerItem || !numberTypesList.contains(selSpinnerItem)) {
                onChangesUpdated(true)
            }
        }

        // Any touch on the type field flags a change; returning false lets the field still handle
        // the touch itself.
        spinner.setOnTouchListener { _, _ ->
            onChangesUpdated(true)
            false
        }
        return editContactItemLayoutBinding.root
    }

    /**
     * Add Complex section child to profile edit UI
     *
     * @param linearLayout Container the section is added to
     * @param childField Fields to be updated
     * @param masterField Main Field
     * @param isEdit Check if that view is in edit mode
     * @param instance Instance of the section
     */
    fun buildCustomSection(
        linearLayout: LinearLayout,
        childField: ChildField,
        masterField: FieldGroup,
        isEdit: Boolean,
        instance: Int? = null
    ) {
        // Returns without adding anything when the fragment is not attached to an activity.
        val fragmentActivity = activity ?: return

        // The field providers read from this shared pending-changes JSON, so the summary shows
        // unsaved edits that were made in BaseEditActivity.
        val profileData = EmployeeEditViewModel.pendingChanges
        // Chooses the provider by child field name; an unknown name yields an empty list, so only
        // the header and the "Add New Field" button are shown.
        val infoList = when (childField.name) {
            "compensation_details" -> CompensationFieldProvider.buildCustomFields(profileData, fragmentActivity)
            "bonuses" -> BonusFields.buildCustomFields(profileData, fragmentActivity)
            "stocks" -> StockGrantFields.buildCustomFields(profileData, fragmentActivity)
            "bank_accounts" -> BankAccountFieldSection.buildCustomFields(profileData, fragmentActivity)
            "certificates" -> CertificateFields.buildCustomFields(profileData, fragmentActivity)
            "awards" -> AwardFieldSection.buildCustomFields(profileData, fragmentActivity)
            "honors" -> HonorsFieldProvider.buildCustomFields(profileData, fragmentActivity)
            "qualifications" -> QualificationFieldProvider.buildCustomFields(profileData, fragmentActivity)
            "positions" -> PreviousEmployerFields.buildCustomFields(profileData, fragmentActivity)
            "background_verification_details" -> BackgroundVerificationFields.buildCustomFields(
                profileData,
                fragmentActivity
            )

            "dependents" -> DependentFieldProvider.buildCustomFields(profileData, fragmentActivity)
            "visas" -> VisaFields.buildCustomFields(profileData, fragmentActivity)
            "emergency_contacts" -> EmergencyContactFieldProvider.buildCustomFields(profileData, fragmentActivity)
            "government_documents" -> GovernmentDocumentsFieldProvider.buildCustomFields(profileData, fragmentActivity)
            "licenses" -> LicenseFieldSection.buildCustomFields(profileData, fragmentActivity)
            FieldType.ADDRESS.infoKey -> AddressFieldSection.buildCustomFields(profileData, fragmentActivity)
            FieldType.COMMUNICATION_ADDRESS.infoKey -> AddressFieldProvider.buildCustomFields(profileData, fragmentActivity)
            FieldType.SOCIAL_PROFILE.infoKey -> SocialProfileFieldProvider.buildCustomFields(profileData, fragmentActivity)
            FieldType.WORK_NUMBERS.infoKey -> WorkNumberFields.buildCustomFields(profileData, fragmentActivity)
            FieldType.PHONE_NUMBERS.infoKey -> PhoneNumberFields.buildCustomFields(profileData, fragmentActivity)
            else -> arrayListOf()
        }
        // Address and communication address sections get neither dividers nor an add button, and
        // their items can only be edited.
        val addressMode = childField.name
        val customSectionLayout = View.inflate(context, R.layout.custom_section, null)
        val customSectionLayoutTable: LinearLayout =
            customSectionLayout.findViewById<LinearLayout>(R.id.custom_section_table)!!
        val context = activity
        // Always runs once the early return has passed; the header is inflated into the table, and
        // the table is tagged with the container's child count before this section is added.
        context?.let {
            customSectionLayoutTable.background = null
            val titleLabel = childField.label
            val specialHeaderTitle =
                View.inflate(it, R.layout.employee_form_edit_special_field_header, customSectionLayoutTable)
                    .findViewById<TextView>(R.id.special_field_header_id)!!
            specialHeaderTitle.text = titleLabel
            val params = customSectionLayoutTable.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = it.resources.getDimension(R.dimen.twenty_five_dp).toInt()
            customSectionLayoutTable.layoutParams = params
            customSectionLayoutTable.tag = linearLayout.childCount
            linearLayout.addView(customSectionLayout)
        }
        for ((index, item) in infoList.withIndex()) {
            // An item with no fields adds a placeholder view instead of a card, and gets no edit
            // icon and no divider.
            if (item.list.isEmpty()) {
                val dummyView = View.inflate(fragmentActivity, R.layout.layout_delete_dummy, null)
                customSectionLayoutTable.addView(dummyView)
            } else {
                val customView = View.inflate(fragmentActivity, R.layout.layout_custom_field_view, null)
                var i = 0
                for (info in item.list) {
                    // A sub-header row shows only the sub-header text, with zero left margin and a
                    // right margin the width of the edit icon.
                    if (info.subHeader.isNullOrEmpty().not()) {
                        val rowLayout = FieldViewBuilder.createRowLayout(fragmentActivity)
                        val params = rowLayout.layoutParams as LinearLayout.LayoutParams
                        params.leftMargin = fragmentActivity.resources.getDimension(R.dimen.zero_dp).toInt()
                        params.rightMargin = fragmentActivity.resources.getDimension(R.dimen.edit_icon_dimen).toInt()
                        rowLayout.layoutParams = params
                        customView.findViewById<LinearLayout>(R.id.custom_section_table)!!
                            .addView(rowLayout)
                        FieldViewBuilder.addFieldRow(
                            rowLayout,
                            null,
                            null,
                            fragmentActivity,
                            info.subHeader
                        )
                    } else {
                        val rowLayout = FieldViewBuilder.createRowLayout(fragmentActivity)
                        customView.findViewById<LinearLayout>(R.id.custom_section_table)!!
                            .addView(rowLayout)
                        val title = info.title ?: ""
                        // Blank or missing values are shown as "-"; for example, a value of "  "
                        // trims to empty and displays "-".
                        var value = info.value?.trim()
                        if (value.isNullOrEmpty()) {
                            value = "-"
                        }
                        // Rows that carry phone numbers use the dedicated phone row builder
                        // instead of a title/value pair.
                        if (info.phoneNumbers.isNotEmpty()) {
                            FieldViewBuilder.addPhoneNumbersRow(rowLayout, title, info.phoneNumbers, true)
                        } else {
                            FieldViewBuilder.addFieldRow(rowLayout, title, value, fragmentActivity, info.subHeader)
                        }
                        // i counts every entry, sub-headers included, so the padding goes only to
                        // a first entry that is not a sub-header; for [subHeader, title], neither
                        // row gets it. The right padding leaves room for the edit icon.
                        if (i == 0) {
                            rowLayout.findViewById<TextView>(R.id.emp_value)?.setPadding(
                                fragmentActivity.resources.getDimension(R.dimen.zero_dp).toInt(),
                                fragmentActivity.resources.getDimension(R.dimen.two_dp).toInt(),
                                fragmentActivity.resources.getDimension(R.dimen.edit_icon_dimen).toInt(),
                                fragmentActivity.resources.getDimension(R.dimen.two_dp).toInt()
                            )
                        }
                    }
                    i++
                }
                customSectionLayoutTable.addView(customView)
                // Opens the editor with this item's values and its index; a null userValue becomes
                // "{}", and a userValue whose string is not a JSON object makes JSONObject throw a
                // JSONException on tap.
                customView.findViewById<ImageView>(R.id.edit)!!.setOnClickListener {
                    startEditActivity(
                        JSONObject(item.userValue?.toString() ?: "{}"),
                        childField.name,
                        masterField.id.toString(),
                        index
                    )
                }
                // A thin grey divider with a bottom margin follows each non-empty item.
                if (addressMode != "address" && addressMode != "communication_address") {
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val divider = View(fragmentActivity)
                    divider.setBackgroundColor(ContextCompat.getColor(fragmentActivity, R.color.grey_faa))
                    params.height = fragmentActivity.resources.getDimension(R.dimen.half_dp).toInt()
                    params.bottomMargin = fragmentActivity.resources.getDimension(R.dimen.ten_dp).toInt()
                    divider.layoutParams = params
                    customSectionLayoutTable.addView(divider)
                }
            }

        }
        if (addressMode != "address" && addressMode != "communication_address") {
            val addCustomFieldLayout = View.inflate(fragmentActivity, R.layout.layout_add_custom_field, null)
            val addTvCustomField = addCustomFieldLayout.findViewById<TextView>(R.id.add_custom_field)!!
            // The label comes from a fixed name-to-text table; names without an entry get "Add New
            // Field".
            addTvCustomField.text = when (childField.name) {
                "compensation_details" -> "Add Salary Details"
                "bonuses" -> "Add Bonus Details"
                "stocks" -> "Add Stock Grant Details"
                "bank_accounts" -> "Add Bank Details"
                "certificates" -> "Add Certifications"
                "awards" -> "Add Awards"
                "honors" -> "Add Honours"
                "qualifications" -> "Add Education"
                "positions" -> "Add Previous Employer"
                "background_verification_details" -> "Add Background Verification Details"
                "dependents" -> "Add Dependent Information"
                "visas" -> "Add Visa Details"
                "emergency_contacts" -> "Add Emergency Contact Information"
                "government_documents" -> "Add Government Identification Details"
                "licenses" -> "Add Licenses"
                else -> "Add New Field"
            }
            customSectionLayoutTable.addView(addCustomFieldLayout)
            val layout = addCustomFieldLayout.findViewById<LinearLayout>(R.id.add_custom_layout)!!
            layout.setOnClickListener {
                // Adding passes no values and position -1, so startEditActivity uses request code
                // 25.
                startEditActivity(null, childField.name, masterField.id.toString(), -1)
            }
        }

    }

    /**
     * The request code is ignored. Result codes 26, 27 and 28 all mark re-indexing as required and
     * rebuild the section named by the "type" extra, and 29 calls onSaveStateChanged(). A null
     * Intent makes codes 26 to 28 do nothing.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            27, 26 -> {
                data?.apply {
                    profileViewModel?.isReIndexingRequired?.value = true
                    getStringExtra("type")?.let { sectionName -> refreshSection(sectionName) }
                }
            }
            28 -> {
                data?.apply {
                    profileViewModel?.isReIndexingRequired?.value = true
                    getStringExtra("type")?.let { refreshSection(it) }
                }
            }
            29 -> onSaveStateChanged()
        }
    }

    /**
     * Rebuilds the section with the given name inside the edit container
     *
     * @param sectionName Name of the child field of the section
     */
    protected fun refreshSection(sectionName: String) {

        // Returns when there are no field infos; the list must already be assigned, or the
        // lateinit check throws.
        if (uiFieldInfoList.isEmpty()) return
        // Maps the field-info list to container child indexes: each run of plain fields takes one
        // child, and each section takes one child. Example: [plain, plain, A, B] puts the run at
        // 0, A at 1 and B at 2; a leading section sits at 0.
        var count = 0
        var positionOfSpace = 0
        val container = binding!!.editContainer
        for (uiFieldInfo in uiFieldInfoList) {
            val isSection =
                uiFieldInfo.isComplexField && uiFieldInfo.fieldGroup != null && uiFieldInfo.childField != null
            // fields preceding a section take one extra child of the container
            if (isSection && count != 0) positionOfSpace++
            count = if (isSection) {
                if (uiFieldInfo.childField!!.name == sectionName) {
                    // Nothing is rebuilt until the edit schema has been loaded into the shared
                    // view model.
                    if (profileViewModel?.editSchema != null) {
                        // getChildAt returns null for an index out of range, and then nothing is
                        // rebuilt.
                        val linearLayout = container.getChildAt(positionOfSpace)
                        linearLayout?.let { ll ->
                            val lBinding = EditFormRecyclerItemSectionBinding.bind(ll)
                            lBinding.editChildContainer.removeAllViews()
                            buildCustomSection(
                                lBinding.editChildContainer,
                                uiFieldInfo.childField!!,
                                uiFieldInfo.fieldGroup!!,
                                true
                            )
                        }
                        // Rebuilding "address" also rebuilds "communication_address"; that second
                        // call has a different name, so the recursion stops there.
                        if (sectionName == "address") refreshSection("communication_address")
                    }
                }
                positionOfSpace++
                0
            } else 1
        }
    }

    /**
     * Removes each given view from the layout; views that are not its children are ignored by
     * removeView.
     */
    fun removeViews(linearLayout: LinearLayout, views: List<View>) {
        for (v in views) {
            linearLayout.removeView(v)
        }
        linearLayout.invalidate()
    }

    /**
     * Create the edit text row of a complex field
     * @param row ChildRow
     * @return View Return the LinearLayout with all Item created
     */
    fun createComplexEditText(row: ChildRow, fieldObj: JSONObject?, isDescriptionSize: Boolean): View {
        // Needs an attached activity: with no activity, the inflate chain yields null and the cast
        // to LinearLayout throws.
        val fieldView = activity
            ?.layoutInflater
            ?.inflate(R.layout.layout_complex_field_edittext, null, false) as LinearLayout
        val complexViewBinding = LayoutComplexFieldEdittextBinding.bind(fieldView)
        val textInputLayout = complexViewBinding.empLayout
        val textInputEditText = complexViewBinding.empValue
        // buildRowLabel adds " *" to the hint for mandatory rows, and the focus listener below
        // keeps it that way.
        textInputLayout.hint = buildRowLabel(row)
        if (isDescriptionSize) {
            textInputEditText.isSingleLine = false
            textInputEditText.gravity = 8388659
            textInputEditText.setMaxLines(Integer.MAX_VALUE)
            textInputEditText.setLines(4)
            textInputEditText.setLineSpacing(5F, 1.5f)
            textInputEditText.isVerticalScrollBarEnabled = true
            // Lets the multi-line text scroll inside a scrolling parent by asking the parent not
            // to intercept touches, and gives that back on ACTION_UP; returning false keeps normal
            // EditText handling.
            textInputEditText.setOnTouchListener(View.OnTouchListener { v, event ->
                if (v.id == R.id.emp_value) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> if (event.action and MotionEvent.ACTION_MOVE != 0) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return@OnTouchListener true
                        }
                        MotionEvent.ACTION_UP -> v.parent
                            .requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            })
        }
        // Only the row marked as the last edit text gets the Done action; the others keep the
        // default action.
        if (row.isLastEditText == true) {
            textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        val key: String = getRowKey(row)
        // Picks the keyboard from the row key. For the decimal keys, the DigitsKeyListener set
        // afterwards accepts only digits and a dot; for example, "-5" cannot be typed.
        when (key) {
            "pay_rate_value", "variable_pay_amount", "annual_amount", "salary_value", "value", "value_per_share",
            "vesting_rate", "exercise_price_discount", "variable_pay", "exercise_price" -> {
                textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                textInputEditText.keyListener = DigitsKeyListener.getInstance("0123456789.")
            }
            "vesting_period", "total_stock_units", "grant_number", "eligible_work_hours" ->
                textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
            "email" -> textInputEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val rowKey = getRowKey(row)
        if (rowKey == "custom_vesting_notes") {
            vestingNotesLayout = fieldView
        }
        // Missing keys give an empty string. Whole amounts drop the fraction: "1500.0" becomes
        // "1500", "1500.50" stays as it is, and text that is not a number, including "", goes
        // through the catch unchanged.
        fieldObj?.let {
            var data = fieldObj.optString(rowKey, "")
            when (rowKey) {
                "pay_rate_value", "variable_pay_amount", "annual_amount", "variable_pay" -> {
                    // whole amounts are shown without the decimal part
                    data = try {
                        val number: Double = data.toDouble()
                        if (number % 1 == 0.0) {
                            number.toLong().toString()
                        } else {
                            data
                        }
                    } catch (ex: Exception) {
                        data
                    }
                }
            }
            textInputEditText.setText(data)
        }
        // Attached after setText, so filling in the stored value does not flag a change.
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                onChangesUpdated(true)
                complexViewBinding.empLayout.isErrorEnabled = false
                complexViewBinding.empLayout.error = null
            }
        })
        // On losing focus, an empty mandatory field shows cf_error_mandatory and a starred hint,
        // while a filled one gets its label back and the error cleared; non-mandatory rows are
        // left alone.
        textInputEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && row.mandatory && complexViewBinding.empValue.text.isNullOrEmpty()) {
                complexViewBinding.empLayout.hint = "${row.fieldDisplayName} *"
                complexViewBinding.empLayout.error = getString(R.string.cf_error_mandatory)
            } else if (!hasFocus && row.mandatory) {
                complexViewBinding.empLayout.hint = buildRowLabel(row)
                complexViewBinding.empLayout.error = null
                complexViewBinding.empLayout.isErrorEnabled = false
            }
        }
        return fieldView
    }

    protected fun buildRowLabel(row: ChildRow): String {
        return row.fieldDisplayName + if (row.mandatory) " *" else ""
    }

    /**
     * Returns null when no activity is attached. Missing "name" or "contact_number" keys fill in
     * as empty text, and the delete icon removes this row from fieldsLayout and flags a change.
     */
    fun createReferenceRow(fieldObj: JSONObject?, fieldsLayout: LinearLayout): View? {
        var rowView: View? =
            activity?.layoutInflater?.inflate(R.layout.employee_form_reference_row, null, false)
        rowView?.let { view ->
            (view.findViewById<TextInputEditText>(R.id.reference_name))!!.setText(fieldObj?.optString("name") ?: "")
            (view.findViewById<TextInputEditText>(R.id.phone_no))!!.setText(fieldObj?.optString("contact_number") ?: "")
            val phoneNoLayout = view.findViewById<TextInputLayout>(R.id.phone_no_layout)!!
            view.findViewById<TextInputEditText>(R.id.phone_no)!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    onChangesUpdated(true)
                    phoneNoLayout.isErrorEnabled = false
                    phoneNoLayout.error = null
                }
            })
            view.findViewById<TextInputEditText>(R.id.reference_name)!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    onChangesUpdated(true)
                }
            })
            view.findViewById<ImageView>(R.id.delete)!!.setOnClickListener {
                fieldsLayout.removeView(rowView)
                onChangesUpdated(true)
            }
        }
        return rowView
    }

    /**
     * Key of the row in the post body, falling back to its key in the user data
     */
    fun getRowKey(childRow: ChildRow?): String {
        // keyInPost wins when non-empty; otherwise keyInUser is used, and "" is returned when both
        // are null or the row itself is null.
        return if (childRow?.keyInPost.isNullOrEmpty()) {
            childRow?.keyInUser ?: ""
        } else {
            childRow?.keyInPost ?: ""
        }
    }

    /**
     * Returns the index of the first item whose id, name, value or iso2 equals the search text, or
     * -1 when nothing matches or the search text is null or empty.
     */
    fun indexOfSpinnerItem(array: ArrayList<BaseSpinner>, indexToSearch: String?): Int {
        if (indexToSearch.isNullOrEmpty()) return -1
        for ((counter, item: BaseSpinner) in array.withIndex()) {
            if (indexToSearch == item.id || indexToSearch == item.name || indexToSearch == item.value || indexToSearch == item.iso2) return counter
        }
        return -1
    }

    fun updateMandatoryHint(linearLayout: LinearLayout?, isRequired: Boolean) {
        // Treats the first child as a phone row; an empty or null layout returns here without
        // changing anything.
        val firstChild: View? = linearLayout?.children?.firstOrNull()
        val phoneNumberItemBinding = EditContactPhoneItemBinding.bind(firstChild ?: return)
        val deleteIcon: ImageView? = phoneNumberItemBinding.deleteItem
        // INVISIBLE hides the icon but keeps its space, so the only remaining row cannot be
        // deleted; with two or more rows, the first row's icon shows.
        deleteIcon?.visibility = if (linearLayout?.childCount == 1) View.INVISIBLE else View.VISIBLE

        if (isRequired)
            phoneNumberItemBinding.phoneNumberLayout.hint = getString(R.string.add_new_contact_mandatory)
        else
            phoneNumberItemBinding.phoneNumberLayout.hint = getString(R.string.add_new_contact)
    }

    /**
     * Start Edit Activity for a Global Custom Field section
     *
     * @param listObj Values of the item being edited, null when adding a new one
     * @param currentField Current Field type
     * @param sessionId Section id
     * @param position Position in specific Global Custom Field Item
     */
    fun startEditActivity(listObj: JSONObject?, currentField: String?, sessionId: String, position: Int) {
        // The editor receives the section name, the item position, its values when editing, the
        // section id and the viewed employee's id, which is null when there is no shared view
        // model.
        val i = Intent(activity, BaseEditActivity::class.java)
        i.putExtra("Fragment_type", 1)
        i.putExtra("type", currentField)
        i.putExtra("position", position)
        if (listObj != null) {
            i.putExtra("UserValue", listObj.toString())
        }
        i.putExtra("sectionId", sessionId)
        val viewingEmployeeId = profileViewModel?.user?.id
        i.putExtra("viewing_employee_id", viewingEmployeeId)
        // Request code 24 when existing values are passed and 25 when adding; onActivityResult
        // branches on result codes, not on these.
        if (listObj != null) {
            startActivityForResult(i, 24)
        } else {
            startActivityForResult(i, 25)
        }
    }

    /**
     * Update visibility Icon on the profile edit recycler view - Children field - Phone
     *
     * @param visibilityIcon Image View
     * @param visibilityText Text View
     * @param visibilityLayout Layout Contactainer
     * @param isVisible Check for visibility
     */
    fun updateVisibilityIcon(
        visibilityIcon: ImageView,
        visibilityText: TextView,
        visibilityLayout: View,
        isVisible: Boolean
    ) {
        // Open lock, the visible_to_all text and a green background when visible; closed lock, the
        // hidden_to text and a red background otherwise.
        if (isVisible) {
            visibilityIcon.setImageResource(R.drawable.ic_lock_open)
            visibilityText.text = getString(R.string.visible_to_all)
            visibilityLayout.background = resources.getDrawable(R.color.green_dd)
        } else {
            visibilityIcon.setImageResource(R.drawable.ic_lock_close)
            visibilityText.text = getString(R.string.hidden_to)
            visibilityLayout.background = resources.getDrawable(R.color.red_FF)
        }
    }

    /**
     * SavePhoneNumbers for phone and work numbers
     *
     * @param childField Phone or Work Field
     * @param hasMandatoryCheck To check if has Mandatory Check or not
     */
    @Throws(JSONException::class)
    fun savePhoneNumbers(childField: ChildField, hasMandatoryCheck: Boolean) {
        // Finds the section by the ChildField tag set in addPhoneNumberSection; if none is found,
        // nothing is validated or written.
        val linearLayoutRoot = requireView().findViewWithTag<LinearLayout>(childField)
        linearLayoutRoot?.findViewById<LinearLayout>(R.id.add_item)?.let { linearLayoutDropdown ->
            val viewsWithErrorToDelete = arrayListOf<View>()
            val phoneNumbersArray = JSONArray()
            var hasAtLeastOneValidNumber = false
            // Each row has its error cleared first. A non-blank row becomes {number, name,
            // masked}, where masked is the inverse of the switch, and it is written even when the
            // validator rejects it; blank rows are collected for removal.
            for (i in 0 until linearLayoutDropdown.childCount) {
                val v = linearLayoutDropdown.getChildAt(i)
                phoneNumbersArray.apply {
                    val numberItemVal = EditContactPhoneItemBinding.bind(v)
                    val phoneValText = numberItemVal.phoneNumber.text?.trim()?.toString()
                    numberItemVal.phoneNumberLayout.error = null
                    numberItemVal.phoneNumberLayout.isErrorEnabled = false
                    if (phoneValText.isNullOrEmpty().not()) {
                        hasAtLeastOneValidNumber = true
                        val spinner: CustomTextInputEditText = numberItemVal.phoneDropdown
                        val mSwitch: SwitchCompat = numberItemVal.visibilitySwitch
                        val phoneItemVal = JSONObject()
                        if (PhoneNumberValidator.isValid(phoneValText!!).not())
                        {
                            hasPhoneError=true
                            numberItemVal.phoneNumberLayout.isErrorEnabled = true
                            numberItemVal.phoneNumberLayout.error = this@BaseEditFragment.getString(R.string.cf_error_phone_no)
                        }
                        phoneItemVal.put("number", phoneValText)
                        // The cast throws when the dropdown has no selected string.
                        phoneItemVal.put("name", spinner.mSelectedString as String)
                        phoneItemVal.put("masked", mSwitch.isChecked.not())
                        put(phoneItemVal)
                    } else {
                        viewsWithErrorToDelete.add(v)
                    }
                }
            }

            // A mandatory section with no non-blank row sets hasMandatoryError; the error goes on
            // the first row only when hasPhoneError is not already set, including from an earlier
            // call.
            if (hasMandatoryCheck && !hasAtLeastOneValidNumber){
                hasMandatoryError = true
                if (!hasPhoneError) {
                    linearLayoutDropdown.getChildAt(0)?.let { firstItemPhone ->
                        val phoneNumberItemBinding = EditContactPhoneItemBinding.bind(firstItemPhone)
                        phoneNumberItemBinding.let {
                            it.phoneNumberLayout.isErrorEnabled = true
                            it.phoneNumberLayout.error = getString(R.string.cf_error_mandatory)
                        }
                    }
                }
            }

            val dataObj = EmployeeEditViewModel.pendingChanges
            // put returns the same object, so a non-null result means the array was written into
            // the existing attributes object; otherwise a new object is stored under the literal
            // key "personal_detail_attributes".
            val personalDetails = dataObj.optJSONObject(FieldType.PHONE_NUMBERS.attributesName)
            if (personalDetails?.put(FieldType.PHONE_NUMBERS.infoKey, phoneNumbersArray) == null) {
                val personalDetailsObj = JSONObject()
                personalDetailsObj.put(FieldType.PHONE_NUMBERS.infoKey,
                    phoneNumbersArray
                )
                EmployeeEditViewModel.pendingChanges
                    .put("personal_detail_attributes", personalDetailsObj)
            }

            // Blank rows are removed, but one row is always kept: with three blank rows, the first
            // stays and two are removed, and the hint and delete icon are then refreshed.
            if (viewsWithErrorToDelete.isNotEmpty()) {
                if (linearLayoutDropdown.childCount == viewsWithErrorToDelete.size)
                    viewsWithErrorToDelete.removeAt(0)
                removeViews(linearLayoutDropdown, viewsWithErrorToDelete)
                updateMandatoryHint(linearLayoutDropdown, hasMandatoryCheck)
            }
        }
    }

    /**
     * SaveWorkNumbers from phone and work numbers
     *
     * @param childField Phone or Work Field
     * @param hasMandatoryCheck To check if has Mandatory Check or not
     */
    @Throws(JSONException::class)
    fun saveWorkNumbers(childField: ChildField, hasMandatoryCheck: Boolean) {
        // Same flow as savePhoneNumbers, except that rows have no masked field, isErrorEnabled is
        // not reset, and a new object goes under "additional_detail_attributes".
        val linearLayoutRoot = requireView().findViewWithTag<LinearLayout>(childField)
        linearLayoutRoot?.findViewById<LinearLayout>(R.id.add_item)?.let { linearLayoutDropdown ->
            val viewsWithErrorToDelete = arrayListOf<View>()
            val phoneNumbersArray = JSONArray()
            var hasAtLeastOneValidNumber = false;
            for (i in 0 until linearLayoutDropdown.childCount) {
                val v = linearLayoutDropdown.getChildAt(i)
                phoneNumbersArray.apply {
                    val numberItemVal = EditContactPhoneItemBinding.bind(v)
                    val phoneValText = numberItemVal.phoneNumber.text?.trim()?.toString()
                    numberItemVal.phoneNumberLayout.error = null;
                    if (phoneValText.isNullOrEmpty().not()) {
                        hasAtLeastOneValidNumber = true
                        val spinner: CustomTextInputEditText = numberItemVal.phoneDropdown
                        val addPhoneVal = JSONObject()
                        if (PhoneNumberValidator.isValid(phoneValText!!).not())
                        {
                            hasPhoneError=true
                            numberItemVal.phoneNumberLayout.error = this@BaseEditFragment.getString(R.string.cf_error_phone_no)
                        }
                        addPhoneVal.put("number", phoneValText)
                        addPhoneVal.put("name", spinner.mSelectedString as String)
                        put(addPhoneVal)
                    } else {
                        viewsWithErrorToDelete.add(v)
                    }
                }
            }

            if (hasMandatoryCheck && !hasAtLeastOneValidNumber) {
                hasMandatoryError = true
                if (!hasPhoneError) {
                    linearLayoutDropdown.getChildAt(0)?.let { firstItemWork ->
                        val phoneNumberItemBinding = EditContactPhoneItemBinding.bind(firstItemWork)
                       // The error text goes on the first row only when no invalid number was
                       // flagged.
                       phoneNumberItemBinding.let {
                            it.phoneNumberLayout.error = getString(R.string.cf_error_mandatory)
                        }
                    }
                }

            }

            val dataObj = EmployeeEditViewModel.pendingChanges
            val additionalDetails = dataObj.optJSONObject(FieldType.WORK_NUMBERS.attributesName)
            if (additionalDetails?.put(FieldType.WORK_NUMBERS.infoKey, phoneNumbersArray) == null) {
                val personalDetailsObj = JSONObject()
                personalDetailsObj.put(FieldType.WORK_NUMBERS.infoKey, phoneNumbersArray)
                EmployeeEditViewModel.pendingChanges
                    .put("additional_detail_attributes", personalDetailsObj)
            }

            if (viewsWithErrorToDelete.isNotEmpty()) {
                if (linearLayoutDropdown.childCount == viewsWithErrorToDelete.size)
                    viewsWithErrorToDelete.removeAt(0)
                removeViews(linearLayoutDropdown, viewsWithErrorToDelete)
                updateMandatoryHint(linearLayoutDropdown, hasMandatoryCheck)
            }
        }
    }

    /**
     * Acts only when checkLength is true, and only ever sets errors, never clears them. Example
     * with min 3 and max 10: length 2 shows too short, 11 shows too long, and 5 leaves any
     * existing error in place.
     */
    fun validateLength(childRow: ChildRow, textInputLayout: TextInputLayout, editTextStringLength: Int) {
        if (childRow.checkLength == true) {
            if (editTextStringLength < childRow.minLength) {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = getString(R.string.cf_error_too_short, childRow.minLength)
            } else if (editTextStringLength > childRow.maxLength) {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = getString(R.string.cf_error_too_long, childRow.maxLength)
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and kept outside any fragment's lifetime; onViewCreated fills
         * it when it is empty, and another caller may set it beforehand.
         */
        @JvmField var profileViewModel: EmployeeEditViewModel? = null
    }
}
