/*
 * Shows one tab of an employee's profile for editing. It builds the screen's views, asks the view
 * model for the employee bundle, and when the view model reports data it fills a container with
 * one section per field group. On the files tab it instead lists shared documents by category and
 * one upload or empty row per file field, and handles attaching, downloading, viewing and removing
 * files through a bottom-sheet chooser, activity-result launchers, a download helper and an upload
 * foreground service. Two broadcast receivers are registered in onViewCreated and unregistered in
 * onDestroyView, and pendingFieldId carries the field chosen in onItemMoved to the later upload in
 * attachNewFile.
 */
package com.ralrolor.evvelin.hris.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import attachment.Attachment
import app.ui.binding.EmployeeFormSectionHeaderBinding
import bindings.EmployeeSectionFragmentBinding
import bindings.ToastBinding
import app.ui.binding.ToolbarHeaderBinding
import app.ui.binding.FileFieldBinding as UploadFileAction
import evvelin.hris.listeners.EmployeeSectionClickListener
import evvelin.hris.listeners.EmployeeSectionObserver
import evvelin.hris.listeners.EmployeeSectionResultCallback
import camera.attachment.CameraAttachmentInput
import evvelin.features.timeoff.ui.upcomingHolidays.view.StickyScrollView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.service.UploadFileService
import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel
import com.google.android.material.snackbar.Snackbar
import app.candidate.listeners.AttachmentDownloader
import app.candidate.listeners.IdRowListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.ralrolor.evvelin.hris.activity.EmployeeEditActivity
import app.employee.form.EmployeeFormSections
import evvelin.hris.listeners.DownloadResultCallback
import evvelin.hris.listeners.DownloadStartedCallback
import evvelin.libraries.common.business.data.model.common.getEditableEnum
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import filters.AdvancedFilterHelper
import kotlinx.coroutines.launch
import contracts.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogFactory
import app.attachments2.AttachFilesInput
import evvelin.features.hris.databinding.LayoutEmployeeProgressBarBinding
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents
import evvelin.features.hris.ui.common.analytics.UPLOADFILESAnalyticsEvents
import evvelin.features.timeoff.ui.apply.model.AttachmentOption
import evvelin.features.timeoff.ui.common.extensions.isNetworkAvailable
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.domain.core.FlowResult
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding
import evvelin.libraries.common.ui.helper.extension.android.hideKeyboard
import evvelin.libraries.common.ui.helper.extension.kotlin.getDisplayFileSize
import evvelin.libraries.common.ui.helper.extension.kotlin.getExtensionFromMimeType
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.view.fragments.optionchooser.OptionChooserBottomSheetFragment
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.FragmentOptionChooserArgs
import app.filter.DispatchingClickListener as LockIconClickListener
import snackbar.SnackbarHelper
import app.hris.customfields.EmployeeEditTab
import app.data.converter.ViewUtils
import upload.args.UploadFileServiceArgs
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

@AndroidEntryPoint
class EmployeeSectionFragment : Hilt_EmployeeSectionFragment(),
OptionChooserBottomSheetFragment.Listener<AttachmentOption>, IdRowListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that dereferences it with !! must
     * therefore run only while the view exists.
     */
    var binding: EmployeeSectionFragmentBinding? = null
    /**
     * Assigned in onCreateView. Any member that reads it before then throws
     * UninitializedPropertyAccessException, and that includes onDestroy when no view was ever
     * created.
     */
    lateinit var viewModel: EmployeeSectionViewModel
    /**
     * Holds the chooser that was shown last. onItemMoved dismisses it before it shows a new one,
     * so this fragment has at most one chooser open at a time.
     */
    var attachmentChooser: OptionChooserBottomSheetFragment<AttachmentOption>? = null
    /**
     * Written by onItemMoved and read by attachNewFile. It is never reset, so an upload goes to
     * the field that was picked last. While it is null, attachNewFile starts no service.
     */
    var pendingFieldId: Long? = null

    /** The file rows shown on the files tab, by child field id; upload progress updates them. */
    val pendingUploads = HashMap<Long, app.ui.binding.FileFieldBinding>()

    /**
     * Injected by Hilt when the fragment attaches, so it is not available in the constructor.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Lazy, so that requireActivity() runs on first use after the fragment is attached. An eager
     * initializer would run at construction, when there is no activity, and would throw.
     */
    val fileHelper by lazy {
        AttachmentDownloader(requireActivity())
    }

    /**
     * Handles the upload service's cancel broadcast. It refreshes documents only when both the
     * child field id extra and the viewing employee id argument are present. An extra that is not
     * a whole number is ignored.
     */
    val childFieldReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val childFieldId = intent.getStringExtra("childFieldId")?.toLongOrNull()
            // The argument is read when the broadcast arrives, not when the receiver is
            // registered.
            val employeeId = requireArguments().getString(KEY_VIEWING_EMPLOYEE_ID)

            if (childFieldId != null && employeeId != null) {
                viewModel.fetchUserAndUpdateDocuments(employeeId, childFieldId)
            }
        }
    }

    /**
     * The launchers are registered while the fragment is being constructed, because the Activity
     * Result API requires registration before the fragment is created. Each ResultContract is
     * paired with an EmployeeSectionResultCallback that has the same index: 0, 1 or 2.
     */
    val documentPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ResultContract(0), EmployeeSectionResultCallback(this, 0))

    val cameraLauncher: ActivityResultLauncher<CameraAttachmentInput> =
        registerForActivityResult(ResultContract(1), EmployeeSectionResultCallback(this, 1))

    val filePickerLauncher: ActivityResultLauncher<AttachFilesInput> =
        registerForActivityResult(ResultContract(2), EmployeeSectionResultCallback(this, 2))

    /**
     * The keys below name the argument Bundle entries that newInstance writes and the fragment
     * reads.
     */
    companion object Factory {
        private const val KEY_EMPLOYEE_FORM_ID = "employee_form_id"
        private const val KEY_VIEWING_EMPLOYEE_ID = "viewing_employee_id"
        private const val KEY_USER_ID = "user_Id"
        private const val KEY_TAB_INDEX = "tab_index"
        private const val KEY_CLICKED_SECTION_TAG = "clicked_section_tag"

        // Null strings are stored as null entries. A lastClickedSection of "" asks for no scroll,
        // because setupScrollOnSectionClick skips an empty tag.
        fun newInstance(
            employeeFormId: String?,
            viewingEmployeeId: String?,
            userId: String?,
            initialTab: Int,
            lastClickedSection: String
        ): EmployeeSectionFragment {
            val fragment = EmployeeSectionFragment()
            val args = Bundle()
            args.putString(KEY_EMPLOYEE_FORM_ID, employeeFormId)
            args.putString(KEY_VIEWING_EMPLOYEE_ID, viewingEmployeeId)
            args.putString(KEY_USER_ID, userId)
            args.putInt(KEY_TAB_INDEX, initialTab)
            args.putString(KEY_CLICKED_SECTION_TAG, lastClickedSection)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the view model outlives configuration changes of this
        // fragment only.
        viewModel = ViewModelProvider(this).get(EmployeeSectionViewModel::class.java)
        val rootView = inflater.inflate(R.layout.employee_section_fragment, container, false)
        // Binds each child by hand so that a missing view reports its resource name.
        var missingId = R.id.error
        // missingId is set to a view's id just before that view is looked up. A failed lookup
        // therefore leaves it naming the missing view. For example, if mainScrollView is absent,
        // the final throw reports R.id.mainScrollView.
        val errorView = ViewBindings.findChildViewById<View>(rootView, R.id.error)
        if (errorView != null) {
            val errorBinding = LayoutCommonErrorBinding.bind(errorView)
            missingId = R.id.loading_bar
            val loadingView = ViewBindings.findChildViewById<View>(rootView, R.id.loading_bar)
            if (loadingView != null) {
                val loadingBinding = LayoutEmployeeProgressBarBinding.bind(loadingView)
                missingId = R.id.mainScrollView
                val scrollView = ViewBindings.findChildViewById<StickyScrollView>(rootView, R.id.mainScrollView)
                if (scrollView != null) {
                    missingId = R.id.profile_edit_toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.profile_edit_toolbar)
                    if (toolbarView != null) {
                        val toolbarBinding = ToolbarHeaderBinding.bind(toolbarView)
                        missingId = R.id.section_container
                        val sectionContainer =
                            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.section_container)
                        if (sectionContainer != null) {
                            missingId = R.id.toastLayout
                            val toastView = ViewBindings.findChildViewById<View>(rootView, R.id.toastLayout)
                            if (toastView != null) {
                                // The toast's children are looked up inside toastView, so a
                                // missing child is tracked separately and reported through
                                // toastView's resources.
                                var missingToastId = R.id.toastButton
                                val toastButton = ViewBindings.findChildViewById<TextView>(toastView, R.id.toastButton)
                                if (toastButton != null) {
                                    // This cast throws ClassCastException, not the named
                                    // NullPointerException, if the toast layout's root is not a
                                    // CardView.
                                    val toastCard = toastView as CardView
                                    missingToastId = R.id.toastTitle
                                    val toastTitle = ViewBindings.findChildViewById<TextView>(toastView, R.id.toastTitle)
                                    if (toastTitle != null) {
                                        val toastBinding = ToastBinding(toastCard, toastButton, toastCard, toastTitle, 4)
                                        // The cast of rootView to ConstraintLayout likewise throws
                                        // ClassCastException if the layout's root is another type.
                                        val fragmentBinding = EmployeeSectionFragmentBinding(
                                            rootView as ConstraintLayout, errorBinding,
                                            loadingBinding, scrollView, toolbarBinding, sectionContainer, toastBinding
                                        )
                                        binding = fragmentBinding
                                        return fragmentBinding.root
                                    }
                                }
                                val resourceName = toastView.resources.getResourceName(missingToastId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives index 0. EmployeeEditTab.fromPosition maps the index to the tab
        // that drives both the title and the data request.
        val tabIndex = arguments?.getInt(KEY_TAB_INDEX, 0) ?: 0
        val selectedEditTab = EmployeeEditTab.fromPosition(tabIndex)
        binding?.profileEditToolbar?.title?.text = getString(selectedEditTab.titleRes)

        binding?.profileEditToolbar?.profileBack?.setOnClickListener(EmployeeSectionClickListener(this, 0))

        // The view-state observer captures selectedEditTab, so every rebuild and every retry uses
        // the tab that came from the arguments.
        setupObservers(selectedEditTab)

        // A missing viewing employee id is sent to the view model as "".
        viewModel.getEmployeeBundleData(arguments?.getString(KEY_VIEWING_EMPLOYEE_ID, "") ?: "", selectedEditTab)
        // At this point the sections are not built yet, so the tag is usually not found. The tag
        // is then kept for the call made after the sections are added.
        setupScrollOnSectionClick()

        // Both receivers registered here are unregistered in onDestroyView, so each created view
        // registers them once.
        fileHelper.registerDownloadReceiver(requireActivity())
        setupBroadcastReceiver()
    }

    private fun setupObservers(selectedEditTab: EmployeeEditTab) {
        viewModel.bundleData.observe(viewLifecycleOwner, EmployeeSectionObserver(this, 0))
        viewModel.viewEvents.observe(viewLifecycleOwner, EmployeeSectionObserver(this, 1))
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val requireBinding = binding!!
            // After each state exactly one of content, loading bar and error panel is visible.
            if (viewState is EmployeeSectionViewModel.ViewState.EmployeeSectionViewData) {
                val bundle = viewState.employeeBundle
                val sessionUser = bundle.session?.user
                val toViewUser = bundle.toViewUserEntity
                // The header line is formatted from the viewed user's first and last name through
                // a string resource.
                requireBinding.profileEditToolbar.empNameText.text = requireContext().getString(evvelin.features.ats.R.string.user_name_employee,
                    toViewUser.firstName, toViewUser.lastName)
                val parent = requireBinding.sectionContainer
                if (selectedEditTab == EmployeeEditTab.FILES_TAB) {
                    // Documents are fetched asynchronously; the sections below use the documents already on toViewUser.
                    viewModel.viewModelScope.launch { viewModel.fetchUserDocuments(toViewUser.id) }
                    // The download callbacks are installed only on the files tab, before any file
                    // row is added.
                    fileHelper.onDownloadEnqueued = DownloadStartedCallback(this)
                    fileHelper.onDownloadResult = DownloadResultCallback(this)
                    // Shared documents are grouped by category: 1 onboarding, 2 offboarding, 4 pre-onboarding;
                    // each header is created on first use.
                    val sections = HashMap<Long, EmployeeFormSectionHeaderBinding>()
                    val headers = mapOf(1L to R.string.on_boarding, 2L to R.string.off_boarding, 4L to R.string.pre_on_boarding)
                    for (fileAttachment in toViewUser.userDocuments ?: emptyList()) {
                        // A document without a shared attachment, or with a category outside 1, 2
                        // and 4, is skipped. For example, a category 3 document adds nothing.
                        val sharedAttachment = fileAttachment.sharedAttachment ?: continue
                        val header = headers[fileAttachment.category] ?: continue
                        // Because sections are keyed by category, two onboarding documents share
                        // one header. A null FieldGroup hides the header's lock icon.
                        val section = sections.getOrPut(fileAttachment.category) { addFileSection(parent, requireActivity().resources.getString(header), null) }
                        fileHelper.addFileItem(this, section, sharedAttachment.attachment, analytics)
                    }
                }
                for (fieldGroup in bundle.fieldGroup ?: emptyList()) {
                    if (selectedEditTab == EmployeeEditTab.FILES_TAB) {
                        // Without a session user, the files tab adds nothing for this group, not even its header.
                        if (sessionUser == null) continue
                        // Editability is decided per group from the viewed user, the session user,
                        // the group's editable enum and its editable-by value.
                        val isEditable = AdvancedFilterHelper.canEdit(toViewUser, sessionUser, fieldGroup.getEditableEnum(), ViewUtils.getEditableBy(fieldGroup))
                        requireBinding.mainScrollView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_ec))
                        // One file section is added per group, even when every one of its fields
                        // is later skipped.
                        val parentFileSection = addFileSection(parent, fieldGroup.label, fieldGroup)
                        for (field in fieldGroup.childFields) {
                            if (field.deleted) continue
                            // When the user has no document list, every field is skipped, so the
                            // group shows only its header.
                            val userDocuments = toViewUser.userDocuments ?: continue
                            // Only the first document whose fieldId matches is shown for a field.
                            val doc = userDocuments.firstOrNull { it.fieldId == field.id }
                            // Example: field 7 has no document. In an editable group it gets an
                            // upload row, and in a read-only group it gets the empty row below.
                            if (doc != null || isEditable) {
                                // Keyed by field id. A later field with the same id replaces the
                                // earlier row in the map.
                                pendingUploads.put(field.id, fileHelper.addUploadItem(this, parentFileSection, doc?.attachment, field.label, field.id, isEditable, this))
                            } else {
                                // An empty read-only field shows a "no files added" row, not recorded in pendingUploads.
                                val emptyChildView = layoutInflater.inflate(R.layout.employee_form_file_section_empty_child, null, false)
                                val emptyText = ViewBindings.findChildViewById<TextView>(emptyChildView, R.id.emptyText)
                                    ?: throw NullPointerException("Missing required view with ID: " + emptyChildView.resources.getResourceName(R.id.emptyText))
                                val headerText = ViewBindings.findChildViewById<TextView>(emptyChildView, R.id.headerText)
                                    ?: throw NullPointerException("Missing required view with ID: " + emptyChildView.resources.getResourceName(R.id.headerText))
                                headerText.text = field.label
                                emptyText.text = getString(R.string.no_files_added)
                                emptyText.visibility = View.VISIBLE
                                (parentFileSection.childSectionContainer as LinearLayout).addView(emptyChildView as LinearLayout)
                            }
                        }
                    } else {
                        val headerBinding = EmployeeFormSectionHeaderBinding.inflate(requireActivity().layoutInflater)
                        // With no session user, the group is treated as not editable, but its
                        // fields are still shown.
                        val isEditable = sessionUser != null && AdvancedFilterHelper.canEdit(toViewUser, sessionUser, fieldGroup.getEditableEnum(), ViewUtils.getEditableBy(fieldGroup))
                        // basic_info never shows the edit button.
                        (headerBinding.editSection as ImageView).visibility = if (isEditable && fieldGroup.name != "basic_info") View.VISIBLE else View.GONE
                        (headerBinding.sectionHeaderId as TextView).text = fieldGroup.label
                        // Only a viewableBy of exactly 1 gets the green unlock icon.
                        (headerBinding.lockIcon as ImageView).setImageResource(if (fieldGroup.viewableBy == 1) R.drawable.ic_unlock_green else R.drawable.ic_lock_red)
                        (headerBinding.lockIcon as ImageView).setOnClickListener(LockIconClickListener(analytics, requireActivity(), fieldGroup, 8))
                        parent.addView(headerBinding.root)
                        // The tag is the group id as a string, for example "12".
                        // setupScrollOnSectionClick finds the header by this tag, and the edit
                        // click below stores it.
                        headerBinding.root.tag = fieldGroup.id.toString()
                        (headerBinding.editSection as ImageView).setOnClickListener {
                            // A Bundle is created when the fragment has no arguments. The header's tag (the section id) must be a String.
                            val args = arguments ?: Bundle()
                            args.putString("clicked_section_tag", headerBinding.root.tag as String)
                            arguments = args
                            val formId = args.getString("employee_form_id", "") ?: fieldGroup.employeeFormId
                            val intent = EmployeeEditActivity.intentFactory.newIntent(requireContext(), activity?.intent?.getStringExtra(KEY_USER_ID), formId, toViewUser.id, fieldGroup.id.toString(), fieldGroup.name)
                            // Started through the activity with request code 5000, so the result
                            // is delivered to the activity's onActivityResult, not to this
                            // fragment.
                            activity?.startActivityForResult(intent, 5000)
                        }
                        // Children whose name appears in this string array resource are added with
                        // addSpecialField. All other children are added with addField.
                        val specialFields = requireContext().resources.getStringArray(R.array.employee_form_special_child_fields).asList()
                        for (child in fieldGroup.childFields) {
                            if (child.deleted) continue
                            val container = headerBinding.childSectionContainer as LinearLayout
                            if (specialFields.contains(child.name)) {
                                EmployeeFormSections.addSpecialField(container, child, toViewUser, requireActivity(), fieldGroup)
                            } else {
                                EmployeeFormSections.addField(container, child, requireActivity(), toViewUser)
                            }
                        }
                    }
                }
                // The second call, made now that the tagged headers exist, can find the clicked
                // section.
                setupScrollOnSectionClick()
                // Upload results are observed only when the fragment was opened with a viewing_employee_id argument.
                if (requireArguments().getString(KEY_VIEWING_EMPLOYEE_ID) != null) {
                    viewModel.uploadResultsLiveData.observe(viewLifecycleOwner, EmployeeSectionObserver(this, 2))
                }
                // The content was added above; hiding both panels leaves it as the visible state.
                requireBinding.loadingBar.root.visibility = View.GONE
                requireBinding.error.root.visibility = View.GONE
            } else if (viewState is EmployeeSectionViewModel.ViewState.Loading) {
                requireBinding.loadingBar.root.visibility = View.VISIBLE
                requireBinding.error.root.visibility = View.GONE
            } else if (viewState is EmployeeSectionViewModel.ViewState.Error) {
                requireBinding.loadingBar.root.visibility = View.GONE
                requireBinding.error.root.visibility = View.VISIBLE
                // Colours the error panel's try-again text blue before setError configures the
                // panel.
                requireBinding.error.tvTryAgain.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
                // Retrying reloads the same tab.
                requireBinding.error.setError(viewState.isNetworkError, { viewModel.getEmployeeBundleData(arguments?.getString(KEY_VIEWING_EMPLOYEE_ID, "") ?: "", selectedEditTab) }, requireContext())
            }
        }
    }

    private fun setupScrollOnSectionClick() {
        // Without arguments there is no stored tag, so nothing scrolls.
        val args = arguments ?: return
        val clickedSectionTag = args.getString(KEY_CLICKED_SECTION_TAG)
        if (clickedSectionTag != null && !clickedSectionTag.isEmpty()) {
            val sectionView = binding!!.mainScrollView.findViewWithTag<View>(clickedSectionTag)
            if (sectionView != null) {
                // Posting defers the scroll until after the pending layout pass, when the
                // section's position is known.
                // getTop() is measured from the section's parent, the scrolled content.
                binding!!.mainScrollView.post { binding!!.mainScrollView.scrollTo(0, sectionView.top) }
                // Clearing the tag makes the scroll happen once. When the view is not found, the
                // tag is left in place for a later call.
                args.putString(KEY_CLICKED_SECTION_TAG, "")
            }
        }
    }

    private fun setupBroadcastReceiver() {
        // From Android 13 the flag is passed, and RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                childFieldReceiver,
                IntentFilter("com.ralrolor.evvelin.hris.service.UploadFileService.CANCEL"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                childFieldReceiver,
                IntentFilter("com.ralrolor.evvelin.hris.service.UploadFileService.CANCEL")
            )
        }
    }

    /**
     * The view is built in onCreateView, which does not call the superclass, so this id is not
     * used to inflate it.
     */
    override fun getLayoutId() = 0

    override fun onDestroy() {
        // An upload counts as running if any entry's result is FlowResult.Loading. For example,
        // {5: Loading, 6: Success} tracks exitScreen, while an empty or null map tracks nothing.
        val uploadResults = viewModel.uploadResultsLiveData.value
        val hasRunningUpload = uploadResults?.let { results ->
            !results.isEmpty() && results.entries.any { entry ->
                results[entry.key]?.result is FlowResult.Loading
            }
        }
        if (hasRunningUpload == true) {
            viewModel.analytics.track(UPLOADFILESAnalyticsEvents.exitScreen)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView(), so later code in this method cannot reach the old
        // views through binding.
        binding = null

        val activity = requireActivity()
        // Both receivers must have been registered by this view's onViewCreated, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        activity.unregisterReceiver(fileHelper.downloadReceiver)
        requireActivity().unregisterReceiver(childFieldReceiver)
    }

    /**
     * Switches a file row from its empty layout to the attached layout in an in-progress look: the
     * name, the size, an icon chosen from the MIME type's extension and a visible progress bar,
     * with the delete and download icons hidden.
     */
    fun attachAndShowFile(
        attachment: Attachment,
        uploadFileAction: UploadFileAction
    ) {
        val attachmentSize = attachment.size.getDisplayFileSize(requireContext())
        uploadFileAction.lEmptyFileAttached.root.visibility = View.GONE
        val fileAttached = uploadFileAction.lFileAttached
        fileAttached.root.visibility = View.VISIBLE
        fileAttached.fileIcon.setImageResource(
            TimeOffUtils.getAttachmentFileIcon(attachment.mimeType.getExtensionFromMimeType())
        )
        fileAttached.fileSize.text = attachmentSize
        fileAttached.fileName.text = attachment.name
        fileAttached.attachmentProgress.visibility = View.VISIBLE
        fileAttached.fileDelete.visibility = View.GONE
        fileAttached.fileDownloadIcon.visibility = View.GONE
    }

    /**
     * Disables the row's action button on every call, including a null attachment, which otherwise
     * changes nothing. Offline, the row goes back to its empty layout and an error snackbar is
     * shown.
     */
    fun attachNewFile(uploadFileAction: UploadFileAction, attachment: Attachment?) {
        uploadFileAction.actionButton.isEnabled = false

        if (attachment != null) {
            attachAndShowFile(attachment, uploadFileAction)
            uploadFileAction.lFileAttached.progressIndicator.progress = 0

            val employeeId = requireArguments().getString(KEY_VIEWING_EMPLOYEE_ID)
            val isConnected = requireContext().isNetworkAvailable()

            if (isConnected) {
                // The field id comes from the last onItemMoved call. If it or the employee id is
                // missing, the row stays in its in-progress look and no service starts.
                val fieldId = pendingFieldId
                if (employeeId != null && fieldId != null) {
                    val context: Context = requireContext()
                    // The service receives the attachment twice: inside UploadFileServiceArgs
                    // under "KEY_ARGS", and as a one-item list under
                    // ResultContract.KEY_FILE_ATTACHMENTS.
                    val args = UploadFileServiceArgs(attachment, employeeId, fieldId)
                    val serviceIntent = Intent(context, UploadFileService::class.java)
                    serviceIntent.putExtra("KEY_ARGS", args)
                    serviceIntent.putParcelableArrayListExtra(ResultContract.KEY_FILE_ATTACHMENTS, arrayListOf(attachment))

                    // From Android 8, a background start must use startForegroundService, and the
                    // started service must then call startForeground within the platform's time
                    // limit.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        requireActivity().startForegroundService(serviceIntent)
                    } else {
                        requireActivity().startService(serviceIntent)
                    }
                }
            } else {
                val message = getString(R.string.network_error)
                showSnackBar(message, SnackBarStyle.ERROR)
                showEmptyFileState(uploadFileAction)
            }
        }
    }

    /**
     * Asks for confirmation before removing the document of field id. Cancel only dismisses the
     * dialog. Remove runs the lambda below, in which this is the Dialog.
     */
    override fun onItemAdded(id: Long) {
        val dialogFactory = DialogFactory(requireActivity())
        val title = getString(R.string.remove_document_title)
        val message = getString(R.string.delete_confirmation_doc_text)
        val btn2Label = getString(R.string.dialog_cancel)
        val btn1Label = getString(R.string.dialog_remove)

        dialogFactory.createDialog(
            title, message,
            btn2Label,
            btn1Label,
            DismissDialogOnCancel,
            { val dialog: Dialog = this
                // When no document matches the field, nothing is deleted, but the delete event is
                // still tracked and the dialog is closed.
                val documents = viewModel.findDocumentsByFieldId(id)
                if (documents != null) {
                    viewModel.deleteDocument(documents.category, id, documents.id)
                }
                analytics.track(UPLOADFILESAnalyticsEvents.deleteUploadedFile)
                dialog.dismiss()
            },
            dialogs.ColorType.RED,
            R.dimen.edit_profile_dialog_top_margin)
    }

    /**
     * Used as a button callback that only closes the dialog. DismissDialogOnConfirm below does the
     * same for the single-button offline dialog.
     */
    private object DismissDialogOnCancel : (Dialog) -> Unit {
        override fun invoke(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    private object DismissDialogOnConfirm : (Dialog) -> Unit {
        override fun invoke(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * Tracks the view event, then downloads the field's document through the helper when a network
     * is available, or shows a dialog with only a close button when it is not. A field with no
     * document does nothing after the event.
     */
    override fun onItemRemoved(id: Long) {
        analytics.track(HRISAnalyticsEvents.viewFileEvent)
        val attachment = viewModel.findDocumentsByFieldId(id)?.attachment
        if (attachment != null) {
            if (EmployeeFormSections.isNetworkConnected(requireContext())) {
                fileHelper.downloadAttachmentWork(requireContext(), this, attachment)
            } else {
                val context: Context = requireContext()
                val dialogFactory = DialogFactory(context)
                val title = getString(R.string.download_error)
                val message = getString(R.string.error_download_statement)
                val closeLabel = getString(R.string.close)
                dialogFactory.createDialog(
                    title,
                    message,
                    rightButtonText = closeLabel,
                    rightButtonCallback = DismissDialogOnConfirm
                )
            }
        }
    }

    /**
     * Records which field the next attachment belongs to, then shows a chooser that offers every
     * AttachmentOption value.
     */
    override fun onItemMoved(id: Long) {
        pendingFieldId = id
        removeFocusAndHideKeyboard()
        attachmentChooser?.dismiss()

        val args = FragmentOptionChooserArgs(AttachmentOption.values().toList())
        val fragment: OptionChooserBottomSheetFragment<AttachmentOption> =
            OptionChooserBottomSheetFragment.getInstance(args)
        fragment.setListener(this)
        attachmentChooser = fragment
        fragment.show(childFragmentManager, "TAG_OPTION_CHOOSER_FRAGMENT")
        analytics.track(UPLOADFILESAnalyticsEvents.attachFileClicked)
    }

    /**
     * Hides the keyboard, then clears focus from whatever view in the activity holds it, if any
     * view does.
     */
    fun removeFocusAndHideKeyboard() {
        hideKeyboard()
        val activity = requireActivity()
        val focusedView = activity.currentFocus
        focusedView?.clearFocus()
    }

    /**
     * Options other than TAKE_PHOTO and UPLOAD_FILE do nothing. Results come back through the
     * matching launcher's callback.
     */
    override fun onOptionItemClicked(option: AttachmentOption) {
        when (option) {
            AttachmentOption.TAKE_PHOTO -> {
                analytics.track(UPLOADFILESAnalyticsEvents.uploadFromCamera)
                removeFocusAndHideKeyboard()
                val input = CameraAttachmentInput()

                cameraLauncher.launch(input)
            }

            AttachmentOption.UPLOAD_FILE -> {
                analytics.track(UPLOADFILESAnalyticsEvents.uploadFromExistingFile)
                removeFocusAndHideKeyboard()
                val pickFilesInput = AttachFilesInput()
                filePickerLauncher.launch(pickFilesInput)
            }

            else -> {}
        }
    }

    /**
     * The download event is tracked even when the field has no document. The download is requested
     * only when an attachment exists.
     */
    override fun onItemSelected(id: Long) {
        analytics.track(HRISAnalyticsEvents.downloadFileEvent)
        val documents = viewModel.findDocumentsByFieldId(id)
        val attachment = documents?.attachment
        if (attachment != null) {
            fileHelper.requestDownload(requireContext(), this, attachment)
        }
    }

    /**
     * The snackbar is anchored to the activity's content view and stays for the long duration. Its
     * action uses EmployeeSectionClickListener with index 1.
     */
    fun showUserDeniedPermissionMessage(message: String) {
        val view = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        val snackbar = Snackbar.make(view!!, message, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.settings, EmployeeSectionClickListener(this, 1))
        snackbar.show()
    }

    fun showEmptyFileState(action: UploadFileAction) {
        action.lFileAttached.root.visibility = View.GONE
        action.lEmptyFileAttached.root.visibility = View.VISIBLE
    }

    /**
     * Styles other than SUCCESS and ERROR show nothing.
     */
    fun showSnackBar(message: String?, dialogType: SnackBarStyle) {
        val view = requireActivity().findViewById<ViewGroup>(android.R.id.content)

        when (dialogType) {
            SnackBarStyle.SUCCESS -> SnackbarHelper.showSuccess(requireActivity(), message, view)
            SnackBarStyle.ERROR -> SnackbarHelper.showError(requireActivity(), message, view)
            else -> {}
        }
    }

    /**
     * Returns the header binding so that callers can add rows to its child container. With a
     * FieldGroup, the lock icon is green only when viewableBy is exactly 1, and it is red for null
     * or any other value. Without a FieldGroup, the icon is hidden.
     */
    fun addFileSection(layout: LinearLayout, fieldName: String?, fileField: FieldGroup?): EmployeeFormSectionHeaderBinding {
        val fileSection = EmployeeFormSectionHeaderBinding.inflate(layoutInflater)

        val lockIcon: ImageView = fileSection.lockIcon as ImageView
        fileSection.sectionTitle.text = fieldName
        if (fileField != null) {
            val context = requireContext()
            val analytics = analytics
            val viewableBy = fileField.viewableBy
            if (viewableBy == null || viewableBy != 1) {
                lockIcon.setImageResource(R.drawable.ic_lock_red)
            } else {
                lockIcon.setImageResource(R.drawable.ic_unlock_green)
            }
            lockIcon.setOnClickListener(LockIconClickListener(analytics, context, fileField, 8))
        } else {
            ViewUtils.setHidden(lockIcon, true)
        }

        // Inflated only to check that the file section header layout has its header text.
        val uploadFileView = layoutInflater.inflate(R.layout.employee_form_file_section_header, null, false)
        if (ViewBindings.findChildViewById<TextView>(uploadFileView, R.id.headerText) == null) {
            val resourceName = uploadFileView.resources.getResourceName(R.id.headerText)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        uploadFileView as LinearLayout

        fileSection.sectionTitle.text = fieldName
        // This is a fixed literal, not a string resource, so it is not translated.
        fileSection.noFilesText.text = "No files Added"

        // Each section is appended to the end of the layout, so sections appear in the order of
        // the calls.
        layout.addView(fileSection.root)

        return fileSection
    }
}
