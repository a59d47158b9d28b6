/*
 * Edits one section of an employee's profile, identified by the user and section ids that
 * newInstance puts into the arguments. onViewCreated wires the back and save buttons to
 * EmployeeEditClickListener and observes the section's fields with a forced fetch. loadData
 * enqueues the pick list worker and observes its work info through EmployeeEditObserver, and
 * onLoadCompleted observes the fields again without forcing. Unsaved edits are tracked in the view
 * model's saveSuccess value through onChangesUpdated. Field views are found by tag (the
 * UIFieldInfo itself, its hash code, or the child field's id), and destroying the fragment resets
 * the static EmployeeEditViewModel.pendingChanges.
 */
package com.ralrolor.evvelin.hris.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import androidx.activity.result.ActivityResult
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import com.ralrolor.evvelin.hris.view.MultiSelectionDropDown
import com.ralrolor.evvelin.hris.worker.PickListWorker
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProfileEditCardBinding
import dialogs.DialogFactory
import app.hris.customfields.UserFilters
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.data.model.common.User
import app.dates.parseDate
import app.interview.DateFormatUtils
import html.HtmlFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import evvelin.hris.listeners.EmployeeEditClickListener
import evvelin.hris.listeners.EmployeeEditObserver
import evvelin.hris.listeners.EmployeeFieldsObserver
import org.json.JSONObject
import app.employee.form.EmployeeFormSections
import app.viewmodel.EmployeeEditViewModel

@AndroidEntryPoint
class EmployeeEditFragment : Hilt_EmployeeEditFragment() {

    lateinit var toViewUserId: String
    lateinit var sectionId: String

    @JvmField var analytics: Analytics? = null

    /**
     * The view and field that a NotifyOthersActivity launch is for; it must be set before
     * launching so the result lands on the right field.
     */
    var currentField: Pair<View, UIFieldInfo>? = null

    var defaultText: String = ""

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult has to
     * be called before the fragment is created.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { result: ActivityResult ->
                // NotifyOthersActivity hands the picked users back under "notify_users".
                val users = result.data?.getParcelableArrayListExtra<User>("notify_users")
                val field = currentField
                // A cancelled pick, missing extras or no current field leave the field and the
                // edited flag as they are.
                if (result.resultCode == Activity.RESULT_OK && users != null && field != null) {
                    setUserSelection(users, field.second, field.first)
                    onChangesUpdated(true)
                }
            }
        )

    /**
     * When true, leaving the screen reports RESULT_OK to the calling activity (see confirmExit).
     */
    var shouldSetResult = false

    /** The edited flag; EmployeeEditObserver also copies it into shouldSetResult. */
    override val loadingState: MutableLiveData<Boolean>?
        get() = profileViewModel?.saveSuccess

    override fun onChangesUpdated(isEdited: Boolean) {
        // Marks or clears the unsaved-changes state; when the view model is null, the call does
        // nothing.
        profileViewModel?.saveSuccess?.value = isEdited
    }

    /**
     * For a required field labelled "Phone", the HTML becomes "Phone <font>* </font>", which is
     * set as the hint or the text depending on the view type.
     */
    fun setNestedHeaderLabel(uiFieldInfo: UIFieldInfo, view: View) {
        val builder = StringBuilder()
        builder.append(uiFieldInfo.label)
        if (uiFieldInfo.isRequired) {
            builder.append(" ")
            builder.append("<font>* </font>")
        }
        if (view is TextInputLayout) {
            view.hint = HtmlFormatter.fromHtml(builder.toString())
        } else if (view is TextView) {
            view.text = HtmlFormatter.fromHtml(builder.toString())
        }
        // The tag marks the view as a nested header, whatever label it got.
        view.tag = "nested_header"
    }

    /**
     * Recurses depth first, so every descendant gets the same enabled state; the group passed in
     * is not changed itself.
     */
    fun setChildrenEnabled(enabled: Boolean, group: ViewGroup) {
        val childCount = group.childCount
        for (i in 0 until childCount) {
            val child = group.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) {
                setChildrenEnabled(enabled, child)
            }
        }
    }

    /**
     * Turns the field's selected ids into drop-down positions. With ids ["7"] and pick list ids
     * [3, 7], the selection is [1]. Null ids and ids absent from the list are skipped, and each
     * remaining id must parse as a Long.
     */
    fun setSelectedOptions(
        uiFieldInfo: UIFieldInfo,
        pickListItems: List<FieldGroup.PickList>,
        dropDown: MultiSelectionDropDown
    ) {
        val selectedIndices = ArrayList<Int>()

        uiFieldInfo.arraySelectionId?.forEach { id ->
            val index = pickListItems.indexOfFirst { id != null && it.id == id.toLong() }
            if (index >= 0) selectedIndices.add(index)
        }
        dropDown.setSelection(selectedIndices.toIntArray())
    }

    fun setViewEnabled(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
        // A disabled view is also hidden with GONE, so disabling removes it from the layout rather
        // than greying it out.
        view?.visibility = if (!enabled) View.GONE else View.VISIBLE
        if (view is ViewGroup) {
            setChildrenEnabled(enabled, view)
        }
    }

    fun showError(fieldView: View, errorText: View?, errorLayout: View?, errorMsg: String) {
        // Asks the parent to bring the field into focus before the message is shown.
        fieldView.parent?.requestChildFocus(fieldView, fieldView)
        // The message and its layout appear only when errorText is a TextView.
        if (errorText is TextView) {
            errorLayout?.visibility = View.VISIBLE
            errorText.text = errorMsg
        }
    }

    fun showMandatoryError(fieldView: View, uiFieldInfo: UIFieldInfo, errorText: View?, errorLayout: View?) {
        // Check boxes and radio groups get the mandatory-choice text; every other view gets the
        // required-fill text. Both are formatted with the field's label.
        val errorMsg =   if(fieldView is CheckBox || fieldView is RadioGroup)
            getString(R.string.error_field_mandatory, uiFieldInfo.label)
        else getString(R.string.required_filled, uiFieldInfo.label)
        showError(fieldView, errorText, errorLayout, errorMsg)
    }


    /**
     * Clears the field's new value and data object. An unknown key or a field without a child
     * field stops after that, with no view touched.
     */
    fun resetField(key: String, showAsDisabled: Boolean) {
        val uiFieldInfo = findFieldByKey(key, uiFieldInfoList)
        uiFieldInfo?.newValue = null
        uiFieldInfo?.dataObject = null
        val childField = uiFieldInfo?.childField ?: return
        // Child field ids are stored as strings of view ids, so they are parsed to Int here.
        val fieldView = requireView().findViewById<View?>(childField.id.toInt())
        if (fieldView is TextView) {
            fieldView.text = null
            // The enabled state and error views are looked up on the text view's grandparent,
            // which must be a LinearLayout.
            val fieldLayout = fieldView.parent?.parent as? LinearLayout
            setViewEnabled(fieldLayout, !showAsDisabled)
            if (showAsDisabled) {
                val errorLayout = fieldLayout?.findViewById<View>(R.id.error_layout)
                val errorText = fieldLayout?.findViewById<View>(R.id.error_text)
                clearFieldError(fieldView, errorText, errorLayout)
            }
        }
    }

    fun clearFieldError(fieldView: View?, errorText: View?, errorLayout: View?) {
        (fieldView?.parent?.parent as? TextInputLayout)?.apply {
            isErrorEnabled = false
            error = null
        }
        if (errorText is TextView) {
            errorLayout?.visibility = View.GONE
        }
    }

    fun setUserSelection(
        selectedList: ArrayList<User>,
        uiFieldInfo: UIFieldInfo,
        fieldView: View?
    ) {

        // value holds the joined display names, while dataObject keeps the picked users
        // themselves.
        uiFieldInfo.value = UserFilters.joinUserNames(selectedList).toString()
        uiFieldInfo.dataObject = selectedList
        if (fieldView is TextView) {
            fieldView.text = uiFieldInfo.value
        }
    }

    fun observeSectionData(shouldForceFetch: Boolean) {
        // The observer is bound to the view lifecycle; shouldForceFetch is handed to
        // EmployeeFieldsObserver unchanged.
        profileViewModel?.getNormalField(
            toViewUserId, sectionId
        )
            ?.observe(
                viewLifecycleOwner, EmployeeFieldsObserver(
                    this@EmployeeEditFragment,
                    shouldForceFetch,
                )
            )
    }

    fun loadData() {
        // Without a network connection, no worker is enqueued and only the no-internet error
        // shows.
        if (!EmployeeFormSections.isNetworkConnected(requireContext())) {
            showNoInternetError()
            return
        }
        showProgress()

        lifecycleScope.launch {
            // The worker takes the activity's "domain_name" extra and this section's id.
            val request = PickListWorker.enqueue(getActivityExtra("domain_name"), sectionId, requireContext())
            // The work's progress and result reach EmployeeEditObserver with code 0, bound to the
            // view lifecycle.
            WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(request.id).observe(
                viewLifecycleOwner, EmployeeEditObserver(this@EmployeeEditFragment, 0)
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        profileViewModel = null
        // pendingChanges is static, so it is replaced with an empty object; otherwise the next
        // edit screen would start with this one's changes.
        EmployeeEditViewModel.pendingChanges = JSONObject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys default to empty strings, so the lateinit ids are set whenever arguments
        // exist.
        arguments?.let {
            sectionName = it.getString("logged_in_user_id", "")
            toViewUserId = it.getString("to_view_user_id", "")
            sectionId = it.getString("section_id", "")
        }
        // Code 0 is given to the back button and code 1 to the save button.
        binding!!.toolbar.backButton?.setOnClickListener(EmployeeEditClickListener(
            this@EmployeeEditFragment, 0
        ))
        binding!!.toolbar.saveButton.setOnClickListener(EmployeeEditClickListener(
            this@EmployeeEditFragment, 1
        ))
        observeSectionData(true)
    }

    fun confirmExit() {
        // In edit mode, exiting needs confirmation: "stay" leaves the dialog to close, while
        // "exit" dismisses it and finishes.
        if (isEditMode) {
            DialogFactory(requireContext()).createDialog(
                getString(R.string.exit_dialog_title),
                "",
                getString(R.string.stay),
                getString(R.string.exit),
                offsetY = R.dimen.edit_profile_dialog_top_margin,
                rightButtonCallback = {
                    dismiss()
                    if (shouldSetResult || profileViewModel?.isReIndexingRequired?.value == true) requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            )
        } else {

            // RESULT_OK is set if a change was recorded in shouldSetResult or the view model says
            // re-indexing is required; otherwise the activity finishes with the default result.
            if (shouldSetResult || profileViewModel?.isReIndexingRequired?.value == true) requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    // Re-formats the date shown in the text view into the field's new value.
    fun updateDateValue(view: View?, uiFieldInfo: UIFieldInfo, inputFormat: String, outputFormat: String) {
        // When the text does not parse with inputFormat, newValue keeps its previous value.
        if (view is TextView) {
            val date = view.text.toString().parseDate(inputFormat)
            if (date != null) {
                uiFieldInfo.newValue = DateFormatUtils.formatDate(date, outputFormat)
            }
        }
    }

    fun updateTaggedFieldValue(tag: Any?, value: String?) {
        // Marks the screen as changed even when no view carries the tag.
        onChangesUpdated(true)
        val textView = requireView().findViewWithTag<TextView>(tag)
        if (textView != null) {
            textView.text = value
        }
        // The view's tag holds the hash code of the field it displays.
        val uiFieldInfo = uiFieldInfoList.firstOrNull {
            val viewTag = textView?.tag
            // With no tagged view, viewTag is null and no field matches, so only the changed flag
            // is set.
            viewTag is Int && it.hashCode() == viewTag
        }
        if (uiFieldInfo != null) {
            uiFieldInfo.value = value
            uiFieldInfo.newValue = value
        }
    }

    fun findFieldByKey(key: String?, fieldList: ArrayList<UIFieldInfo>): UIFieldInfo? {
        // Returns the first match; a null key matches a field whose myKey is null.
        return fieldList.firstOrNull { it.myKey == key }
    }

    /** Shows the field's label on its key view, with the red asterisk when the field is required. */
    fun applyRequiredLabel(uiFieldInfo: UIFieldInfo, view: View) {
        val label = if (uiFieldInfo.isRequired) "${uiFieldInfo.label} <font>* </font>" else "${uiFieldInfo.label}"
        if (view is TextInputLayout) view.hint = HtmlFormatter.fromHtml(label)
        else if (view is TextView) view.text = HtmlFormatter.fromHtml(label)
    }

    /** The pick lists could not be loaded: the progress goes and the retry screen shows. */
    fun showLoadError() {
        hideProgress()
        showNoInternetError()
    }

    fun showLoading(show: Boolean) {
        if (show) showProgress() else hideProgress()
    }

    /** Once the pick lists are stored, the form is built from the section's fields. */
    fun onLoadCompleted() {
        observeSectionData(false)
    }

    companion object {

        /** The edit screen of one section of an employee's profile. */
        @JvmStatic
        fun newInstance(toViewUserId: String, sectionId: String, loggedInUserId: String) =
            EmployeeEditFragment().apply {
                arguments = android.os.Bundle().apply {
                    putString("to_view_user_id", toViewUserId)
                    putString("section_id", sectionId)
                    putString("logged_in_user_id", loggedInUserId)
                }
            }

        @JvmStatic
        fun EmployeeEditFragment.showFieldError(
            uiFieldInfo: UIFieldInfo,
            show: Boolean,
            errorMsg: String
        ) {
            // The field's layout is tagged with the UIFieldInfo object itself. When the field has
            // a child field, such a layout must exist, because of the !! below.
            val uiFieldLayout = requireView().findViewWithTag<LinearLayout>(uiFieldInfo)
            val fieldView = uiFieldInfo.childField?.id?.toInt()?.let {
                uiFieldLayout!!.findViewById<View>(it)
            }
            // A field without a child field, or one whose view is not found, is left as it is.
            if (fieldView != null) {
                val errorLayout = uiFieldLayout?.findViewById<View>(R.id.error_layout)
                val errorText = uiFieldLayout?.findViewById<View>(R.id.error_text)
                if (show) {
                    showError(fieldView, errorText, errorLayout, errorMsg)
                } else {
                    clearFieldError(fieldView, errorText, errorLayout)
                }
            }
        }

        @JvmStatic
        fun addChildCardIfNeeded(
            childCardBinding: Ref.ObjectRef<ProfileEditCardBinding>,
            editParent: LinearLayout,
            fragment: EmployeeEditFragment
        ) {
            // An empty card is not attached, and the same binding is kept for the next fields.
            if (childCardBinding.element.editChildContainer.childCount == 0) return
            editParent.addView(childCardBinding.element.root)
            // After attaching, the ref points at a freshly inflated card, so the caller's next
            // fields go into a new card.
            childCardBinding.element = ProfileEditCardBinding.bind(
                fragment.layoutInflater.inflate(R.layout.profile_edit_card, null, false)
            )
        }
    }
}
