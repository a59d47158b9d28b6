/*
 * Shows the time-off application form and drives it from TimeOffApplyViewModel. The view model's
 * viewState LiveData switches the screen between loading, error and content panes. In the content
 * state, TimeOffApplyRenderer turns the view data into list items held in a single Groupie
 * Section. User actions on those items arrive through TimeOffApplyRendererListener callbacks and
 * are forwarded to the view model. The view model answers with one-off Events that open pickers,
 * bottom sheets, attachment flows or the success dialog, and each picker's listener sends the
 * chosen value back to the view model.
 */
package evvelin.features.timeoff.ui.apply.view.fragment

import android.app.Activity
import app.attachments2.AttachFilesInput
import app.attachments2.AttachFilesResult
import camera.attachment.AttachmentResult
import camera.attachment.CameraAttachmentInput
import contracts.ResultContract
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FragmentTimeOffApplyBinding
import evvelin.features.timeoff.ui.apply.model.AttachmentOption
import evvelin.features.timeoff.ui.apply.model.Duration
import evvelin.features.timeoff.ui.apply.model.FragmentTimeOffApplyArgs
import evvelin.features.timeoff.ui.apply.model.LeaveTypeBalanceUIModel
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewData
import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewState
import evvelin.features.timeoff.ui.apply.view.fragment.hourlyplandurationpicker.HourlyPlanDurationPickerFragment
import evvelin.features.timeoff.ui.apply.view.fragment.hourlyplandurationpicker.HourlyPlanDurationPickerListener
import evvelin.features.timeoff.ui.apply.view.fragment.hourlyplandurationpicker.model.FragmentHourlyPlanDurationPickerArgs
import evvelin.features.timeoff.ui.apply.view.fragment.overflowbalanceconfirmation.OverflowBalanceConfirmationFragment
import evvelin.features.timeoff.ui.apply.view.fragment.overflowbalanceconfirmation.OverflowBalanceConfirmationListener
import evvelin.features.timeoff.ui.apply.view.fragment.overflowbalanceconfirmation.model.FragmentOverflowBalanceConfirmationArgs
import evvelin.features.timeoff.ui.apply.view.fragment.typeselection.TimeOffTypeSelectionFragment
import evvelin.features.timeoff.ui.apply.view.fragment.typeselection.TimeOffTypeSelectionListener
import evvelin.features.timeoff.ui.apply.view.fragment.typeselection.model.FragmentTimeOffTypeSelectionArgs
import evvelin.features.timeoff.ui.apply.view.renderer.TimeOffApplyRenderer
import evvelin.features.timeoff.ui.apply.view.renderer.TimeOffApplyRendererListener
import evvelin.features.timeoff.ui.apply.viewmodel.TimeOffApplyViewModel
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.ui.helper.extension.android.hideKeyboard
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SystemUtil
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserBottomSheetListener
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserSelectBottomSheet
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import evvelin.libraries.common.ui.view.fragments.optionchooser.OptionChooserBottomSheetFragment
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.FragmentOptionChooserArgs
import evvelin.libraries.common.ui.view.fragments.successdialog.SuccessDialogFragment
import evvelin.libraries.common.ui.view.fragments.successdialog.model.FragmentSuccessArgs
import evvelin.libraries.daterangepicker.DateSelectableFilter
import evvelin.libraries.daterangepicker.DatePickerFragment
import evvelin.libraries.daterangepicker.OnDateSelectedListener
import evvelin.libraries.daterangepicker.model.DateRange
import evvelin.libraries.daterangepicker.model.FragmentDatePickerArgs
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

private val TAG = TimeOffApplyFragment::class.simpleName

/**
 * Milliseconds the success dialog stays visible before the activity finishes with RESULT_OK; 3500
 * means 3.5 seconds.
 */
private const val SUCCESS_SCREEN_DELAY = 3500L

@AndroidEntryPoint
class TimeOffApplyFragment : Hilt_TimeOffApplyFragment(), TimeOffApplyRendererListener,
    OptionChooserBottomSheetFragment.Listener<AttachmentOption> {

    companion object {
        private const val TAG_SUCCESS_DIALOG_FRAGMENT = "TAG_SUCCESS_DIALOG_FRAGMENT"
        private const val TAG_DATE_RANGE_PICKER_FRAGMENT = "TAG_DATE_RANGE_PICKER_FRAGMENT"
        private const val TAG_HOURLY_PLAN_DURATION_PICKER_FRAGMENT =
            "TAG_HOURLY_PLAN_DURATION_PICKER_FRAGMENT"
        private const val TAG_HOURLY_PLAN_TIME_PICKER = "TAG_HOURLY_PLAN_TIME_PICKER"
        private const val TAG_OPTION_CHOOSER_FRAGMENT = "TAG_OPTION_CHOOSER_FRAGMENT"
        private const val TAG_OVERFLOW_BALANCE_CONFIRMATION_FRAGMENT =
            "TAG_OVERFLOW_BALANCE_CONFIRMATION_FRAGMENT"
        private const val TAG_TYPE_SELECTION_FRAGMENT = "TAG_TYPE_SELECTION_FRAGMENT"

        /**
         * The args go into the arguments bundle that initializeExtras reads back; the listener is
         * set directly on the instance and is not part of that bundle.
         */
        fun getInstance(
            args: FragmentTimeOffApplyArgs,
            listener: TimeOffApplyFragmentListener? = null
        ): TimeOffApplyFragment {
            return TimeOffApplyFragment().apply {
                arguments = args.toBundle()
                this.listener = listener
            }
        }
    }

    /**
     * Lets a host learn whether the first data load worked; it is called when the view model emits
     * SendInitialDataLoadStatus.
     */
    interface TimeOffApplyFragmentListener {
        fun onInitialDataLoadStatus(isSuccessful: Boolean)
    }

    private lateinit var args: FragmentTimeOffApplyArgs
    private lateinit var binding: FragmentTimeOffApplyBinding
    private lateinit var applyRenderer: TimeOffApplyRenderer
    /**
     * Stays null unless getInstance was given a listener; while it is null, the load status is not
     * reported to anyone.
     */
    private var listener: TimeOffApplyFragmentListener? = null
    private val viewModel: TimeOffApplyViewModel by viewModels()
    /**
     * The only group in the list adapter; each data render replaces its items through update.
     */
    private val contentSection = Section()

    /**
     * Each of these six dialogs is kept so that its show method can dismiss the previous instance
     * first, leaving at most one of each kind on screen.
     */
    private var dateRangePickerFragment: DatePickerFragment? = null
    private var optionChooserFragment: OptionChooserBottomSheetFragment<AttachmentOption>? = null
    private var overflowBalanceConfirmationFragment: OverflowBalanceConfirmationFragment? = null
    private var typeSelectionFragment: TimeOffTypeSelectionFragment? = null
    private var hourlyPlanDurationPickerFragment: HourlyPlanDurationPickerFragment? = null
    private var hourlyPlanTimePicker: MaterialTimePicker? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. A null result is dropped, and a non-null one goes to
     * onCameraAttachmentResult.
     */
    private val cameraAttachmentLauncher =
        registerForActivityResult(ResultContract<CameraAttachmentInput, AttachmentResult?>(1)) { result ->
            result?.let { onCameraAttachmentResult(it) }
        }

    /**
     * Same pattern for the file picker: non-null results go to onGalleryAttachmentResult.
     */
    private val galleryAttachmentLauncher =
        registerForActivityResult(ResultContract<AttachFilesInput, AttachFilesResult?>(2)) { result ->
            result?.let { onGalleryAttachmentResult(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, which runs once per fragment instance, rather than in onCreateView,
        // which runs again each time the view is rebuilt.
        observeBaseEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters here. The args must be read before initializeViews, whose toolbar setup
        // checks isAddedInLandingScreen, and the renderer must exist before the view state is
        // observed and rendered.
        binding = FragmentTimeOffApplyBinding.inflate(inflater, container, false)
        initializeExtras()
        initializeFields()
        initializeViews()
        addListeners()
        // The observers are tied to viewLifecycleOwner, so they stop with the view, and a rebuilt
        // view gets fresh ones to which LiveData replays the latest state.
        setUpViewModelBindings()
        return binding.root
    }

    /**
     * Called before every picker or sheet opens and on any touch of the list, so the soft keyboard
     * and a focused field don't stay active behind the new UI.
     */
    override fun removeFocusAndHideKeyboard() {
        hideKeyboard()
        requireActivity().currentFocus?.clearFocus()
    }

    override fun onOptionItemClicked(option: AttachmentOption) {
        // Only TAKE_PHOTO and UPLOAD_FILE start a flow; any other option does nothing here.
        when (option) {
            AttachmentOption.TAKE_PHOTO -> {
                goToCameraAttachmentScreen()
            }

            AttachmentOption.UPLOAD_FILE -> {
                goToGalleryAttachmentScreen()
            }

            else -> {
                // no action required
            }
        }
    }

    /**
     * Public so a host can make the view model load the data again.
     */
    fun reload() {
        viewModel.reload()
    }

    private fun initializeExtras() {
        val arguments = requireArguments()
        args = FragmentTimeOffApplyArgs.fromBundle(arguments)
    }

    private fun initializeFields() {
        // Created once per view with this fragment as its listener, which is how item interactions
        // reach the forwarding overrides at the end of the class.
        applyRenderer = TimeOffApplyRenderer(requireContext(), listener = this)
    }

    private fun initializeToolBar() {
        // When embedded in a landing screen, the fragment shows the time-off icon and hides Apply;
        // otherwise it shows a close icon and the Apply button.
        if (args.isAddedInLandingScreen) {
            binding.ivIcon.setImageResource(R.drawable.ic_time_off_32)
            binding.tvApply.visibility = View.GONE
        } else {
            binding.ivIcon.setImageResource(R.drawable.ic_close_with_background)
            binding.tvApply.visibility = View.VISIBLE
        }
    }

    private fun initializeViews() {
        initializeToolBar()
        // All three panes start hidden and Apply starts disabled until the first view state
        // arrives and renderViewState picks a pane.
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.GONE
        binding.content.root.visibility = View.GONE
        binding.tvApply.isEnabled = false
        binding.content.rvApplyTimeOff.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // No item animator, so the frequent Section updates apply without change animations.
            it.itemAnimator = null
            it.adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(contentSection)
            }
        }
    }
    private fun addListeners() {
        binding.ivIcon.setOnClickListener {
            onCloseClicked()
        }

        binding.tvApply.setOnClickListener {
            onApplyClicked()
        }

        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
        // while the keyboard is dismissed.
        binding.content.rvApplyTimeOff.setOnTouchListener { _, _ ->
            removeFocusAndHideKeyboard()
            false
        }
    }

    private fun onCloseClicked() {
        // Finishes the host activity in both toolbar modes, with no result set.
        requireActivity().finish()
    }

    private fun onApplyClicked() {
        viewModel.applyTimeOff()
    }

    private fun setUpViewModelBindings() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState(it)
        }
        viewModel.event.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun renderViewState(viewState: TimeOffApplyViewState) {
        // Using the when as the receiver of exhaustive makes it an expression, which the compiler
        // requires to cover every case.
        when (viewState) {
            is TimeOffApplyViewState.Loading -> {
                renderLoadingState()
            }
            is TimeOffApplyViewState.Error -> {
                renderErrorState(viewState.isNetworkError)
            }
            is TimeOffApplyViewState.Data -> {
                renderDataState(viewState.data)
            }
        }.exhaustive
    }

    private fun renderLoadingState() {
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        binding.content.root.visibility = View.GONE
    }

    private fun renderErrorState(isNetworkError: Boolean) {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.VISIBLE
        binding.content.root.visibility = View.GONE
        // The error pane's retry action calls viewModel.reload, the same call the public reload
        // method makes.
        binding.error.setError(isNetworkError, { viewModel.reload() }, requireContext())
    }

    private fun renderDataState(viewData: TimeOffApplyViewData) {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.GONE
        binding.content.root.visibility = View.VISIBLE
        // The view data alone decides whether Apply is clickable.
        binding.tvApply.isEnabled = viewData.isApplyActionEnabled
        renderTimeOffApplyFormItems(viewData)
    }

    private fun renderTimeOffApplyFormItems(viewData: TimeOffApplyViewData) {
        // The renderer rebuilds the full item list on each state. Section.update diffs it against
        // the current items, so only the changed rows are rebound.
        val items = applyRenderer.render(viewData)
        contentSection.update(items)
    }

    /**
     * Each view-model event maps to exactly one UI action. As in renderViewState, the when is an
     * expression, so every Event subtype must be handled.
     */
    private fun handleEvent(event: TimeOffApplyViewModel.Event) {
        when (event) {
            is TimeOffApplyViewModel.Event.SendInitialDataLoadStatus -> {
                sendInitialDataLoadStatus(event)
            }

            is TimeOffApplyViewModel.Event.ShowDatePickerToPickTimeOffRange -> {
                showDatePickerToPickTimeOffRange(event)
            }

            is TimeOffApplyViewModel.Event.ShowHourlyPlanDurationPicker -> {
                showHourlyPlanDurationPicker(event)
            }

            is TimeOffApplyViewModel.Event.ShowHourlyPlanTimePicker -> {
                showHourlyPlanTimePicker(event)
            }

            is TimeOffApplyViewModel.Event.ShowTimeOffTypeSelectionScreen -> {
                showTimeOffTypeSelectionScreen(event)
            }

            is TimeOffApplyViewModel.Event.ShowUseOverflowBalanceConfirmationScreen -> {
                showUseOverflowBalanceConfirmationScreen(event)
            }

            is TimeOffApplyViewModel.Event.AttachFile -> {
                showAttachmentOptionChooserDialog()
            }

            is TimeOffApplyViewModel.Event.OpenAttachedFile -> {
                openAttachedFile(event)
            }

            is TimeOffApplyViewModel.Event.ShowSuccessScreenAndFinish -> {
                showSuccessScreenAndNavigateBack()
            }

            is TimeOffApplyViewModel.Event.ShowNotifyUsers -> {
                showNotifyUsers(event.selectedUsers)
            }
        }.exhaustive
    }

    private fun sendInitialDataLoadStatus(
        event: TimeOffApplyViewModel.Event.SendInitialDataLoadStatus
    ) {
        // Does nothing when no listener was given.
        listener?.onInitialDataLoadStatus(event.isDataLoadedSuccessfully)
    }

    private fun showTimeOffTypeSelectionScreen(
        event: TimeOffApplyViewModel.Event.ShowTimeOffTypeSelectionScreen
    ) {
        removeFocusAndHideKeyboard()
        // Dismisses a type sheet that is still open before creating a new one, so repeated taps
        // don't stack sheets.
        typeSelectionFragment?.dismiss()
        typeSelectionFragment = TimeOffTypeSelectionFragment.getInstance(
            FragmentTimeOffTypeSelectionArgs(
                event.policyLeaveUnitsType,
                event.leaveTypeBalanceUIModels,
                event.currentSelectedLeaveTypeId
            )
        ).apply {
            setListener(object : TimeOffTypeSelectionListener {
                override fun onTimeOffTypeSelected(typeBalanceUIModel: LeaveTypeBalanceUIModel) {
                    // Only the id of the picked model goes back to the view model.
                    viewModel.onTimeOffTypeSelected(typeBalanceUIModel.id, true)
                }
            })
        }

        typeSelectionFragment?.show(childFragmentManager, TAG_TYPE_SELECTION_FRAGMENT)
    }

    private fun showUseOverflowBalanceConfirmationScreen(
        event: TimeOffApplyViewModel.Event.ShowUseOverflowBalanceConfirmationScreen
    ) {
        removeFocusAndHideKeyboard()
        overflowBalanceConfirmationFragment?.dismiss()
        // Confirm and decline each call their own view-model method; this fragment keeps no record
        // of the answer.
        overflowBalanceConfirmationFragment = OverflowBalanceConfirmationFragment.getInstance(
            FragmentOverflowBalanceConfirmationArgs(event.leaveTypeBalanceUIModel)
        ).apply {
            setListener(object : OverflowBalanceConfirmationListener {
                override fun onUserConfirmed() {
                    viewModel.onUserConfirmedToUseOverflowBalance()
                }

                override fun onUserDeclined() {
                    viewModel.onUserDeclinedToUseOverflowBalance()
                }
            })
        }
        overflowBalanceConfirmationFragment?.show(
            childFragmentManager,
            TAG_OVERFLOW_BALANCE_CONFIRMATION_FRAGMENT
        )
    }

    private fun showDatePickerToPickTimeOffRange(
        event: TimeOffApplyViewModel.Event.ShowDatePickerToPickTimeOffRange
    ) {
        removeFocusAndHideKeyboard()
        dateRangePickerFragment?.dismiss()
        dateRangePickerFragment = DatePickerFragment.getInstance(
            args = FragmentDatePickerArgs(configuration = event.configuration)
        ).apply {
            // The filter defers to the event's validator. A date is selectable only when validate
            // passes, and a disabled date shows the validator's message, or an empty string when
            // it has none.
            setDateSelectableFilter(object : DateSelectableFilter {
                override fun getMessageForDateDisabled(date: LocalDate): String {
                    return event.dateValidator.getMessageForDateInValid(date) ?: ""
                }

                override fun isDateSelectable(date: LocalDate): Boolean {
                    return event.dateValidator.validate(date)
                }
            })

            setOnDateSelectedListener(object : OnDateSelectedListener {
                override fun onSelected(selectedDates: List<LocalDate>) {
                    // The first and last selected dates become the range, so picking a single day
                    // D gives a range that starts and ends on D. The list must hold at least one
                    // date.
                    viewModel.onTimeOffRangeSelected(
                        range = DateRange(
                            startDate = selectedDates.first(),
                            endDate = selectedDates.last()
                        )
                    )
                }
            })
        }

        dateRangePickerFragment?.show(
            childFragmentManager,
            TAG_DATE_RANGE_PICKER_FRAGMENT
        )
    }

    private fun showHourlyPlanDurationPicker(
        event: TimeOffApplyViewModel.Event.ShowHourlyPlanDurationPicker
    ) {
        removeFocusAndHideKeyboard()
        hourlyPlanDurationPickerFragment?.dismiss()
        // The picker gets the day, the current duration and the work-day length, which caps the
        // selectable values. The event's isStartDate goes back unchanged with the chosen duration.
        hourlyPlanDurationPickerFragment = HourlyPlanDurationPickerFragment.getInstance(
            args = FragmentHourlyPlanDurationPickerArgs(
                date = event.date,
                duration = event.duration,
                workDayDuration = event.workDayDuration
            )
        ).apply {
            setListener(object : HourlyPlanDurationPickerListener {
                override fun onDurationSelected(duration: Duration) {
                    viewModel.onHourlyPlanDurationSelected(event.isStartDate, duration)
                }
            })
        }

        hourlyPlanDurationPickerFragment?.show(
            childFragmentManager,
            TAG_HOURLY_PLAN_DURATION_PICKER_FRAGMENT
        )
    }

    private fun showHourlyPlanTimePicker(
        event: TimeOffApplyViewModel.Event.ShowHourlyPlanTimePicker
    ) {
        removeFocusAndHideKeyboard()
        hourlyPlanTimePicker?.dismiss()
        // The clock follows the device's 12- or 24-hour setting.
        val isTwentyFourHourFormat = (DateFormat.is24HourFormat(requireContext()))
        val time = event.time

        // The title is R.string.starting_from whether isStartDate is true or false.
        val title = R.string.starting_from
        hourlyPlanTimePicker = MaterialTimePicker.Builder().apply {
            setTimeFormat(
                if (isTwentyFourHourFormat)
                    TimeFormat.CLOCK_24H
                else
                    TimeFormat.CLOCK_12H
            )
            // Opens at the event's current time.
            setHour(time.hour)
            setMinute(time.minute)
            setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            setTitleText(title)
        }.build()
        hourlyPlanTimePicker?.addOnPositiveButtonClickListener {
            // MaterialTimePicker reports hour as 0 to 23 in either clock format, so 2:30 PM picked
            // on a 12-hour clock becomes LocalTime 14:30.
            val hourForPickedTime = hourlyPlanTimePicker!!.hour
            val minuteForPickedTime = hourlyPlanTimePicker!!.minute
            val pickedTime = LocalTime.of(hourForPickedTime, minuteForPickedTime)
            viewModel.onHourlyPlanTimeSelected(event.isStartDate, pickedTime)
        }

        hourlyPlanTimePicker?.show(
            childFragmentManager,
            TAG_HOURLY_PLAN_TIME_PICKER
        )
    }

    private fun onCameraAttachmentResult(result: AttachmentResult) {
        when (result) {
            is AttachmentResult.Success -> {
                // A successful capture hands its file straight to the view model.
                viewModel.onUserSelectedAttachment(result.file)
            }

            is AttachmentResult.Error -> {
                // This maps the failure by its code: 1 shows the storage message and 2
                // shows the camera message.
                when (result.errorCode) {
                    1 -> {
                        showUserDeniedPermissionMessage(
                            getString(R.string.storage_permission_denied_msg)
                        )
                    }
                    2 -> {
                        showUserDeniedPermissionMessage(
                            getString(R.string.camera_permission_denied_msg)
                        )
                    }
                    else -> {
                        // Any other error code gets a generic retry message with no settings link.
                        showSnackBar(
                            getString(R.string.something_went_wrong_please_try_again),
                            SnackBarStyle.ERROR
                        )
                    }
                }
            }
        }
    }

    private fun onGalleryAttachmentResult(result: AttachFilesResult) {
        when (result) {
            is AttachFilesResult.Success -> {
                // Only the first returned file is used; an empty list changes nothing.
                result.files.firstOrNull()?.let { attachment ->
                    viewModel.onUserSelectedAttachment(attachment)
                }
            }
            is AttachFilesResult.Error -> {
                // Code 1 gets the storage-permission message with a settings link; every other
                // code gets the generic error.
                if (result.errorCode == 1) {
                    showUserDeniedPermissionMessage(
                        getString(R.string.storage_permission_denied_msg)
                    )
                } else {
                    showSnackBar(
                        getString(R.string.something_went_wrong_please_try_again),
                        SnackBarStyle.ERROR
                    )
                }
            }
        }
    }

    private fun openAttachedFile(event: TimeOffApplyViewModel.Event.OpenAttachedFile) {
        SystemUtil.openFile(
            context = requireContext(),
            uri = event.attachment.uri,
            mimeType = event.attachment.mimeType
        )
    }

    // region notify user
    private fun showNotifyUsers(users: List<NotifyUser>) {
        removeFocusAndHideKeyboard()
        // Unlike the other sheets, this one is not held in a field or dismissed before showing.
        // The current selection is passed as a new ArrayList. Each selection change goes back
        // through onNotifyUsersChanged, and each sheet Event goes to trackHeapEvent.
        val bottomSheetDialog = MultiUserSelectBottomSheet.getInstance(
            MultiUserSelectBottomSheet.MultiUserType.TYPE_NOTIFY_USER,
            ArrayList(users)
        )
        bottomSheetDialog.setListener(object : MultiUserBottomSheetListener {
            override fun onSelectionChanged(notifyUsers: List<NotifyUser>) {
                viewModel.onNotifyUsersChanged(notifyUsers)
            }

            override fun onEvent(event: MultiUserSelectBottomSheet.Event) {
                viewModel.trackHeapEvent(event)
            }
        })
        bottomSheetDialog.show(
            childFragmentManager,
            "MultiUserSelectBottomSheet"
        )
    }
    // endregion notify user

    private fun showAttachmentOptionChooserDialog() {
        removeFocusAndHideKeyboard()
        optionChooserFragment?.dismiss()
        // Offers every AttachmentOption value in declaration order and routes the pick to this
        // fragment's onOptionItemClicked.
        optionChooserFragment = OptionChooserBottomSheetFragment.getInstance(
            args = FragmentOptionChooserArgs(options = AttachmentOption.values().toList())
        ).apply {
            setListener(this@TimeOffApplyFragment)
        }
        optionChooserFragment?.show(childFragmentManager, TAG_OPTION_CHOOSER_FRAGMENT)
    }

    private fun goToCameraAttachmentScreen() {
        removeFocusAndHideKeyboard()
        // Each launch uses a new default input; the result arrives in the launcher callback
        // registered at construction.
        cameraAttachmentLauncher.launch(CameraAttachmentInput())
    }

    private fun goToGalleryAttachmentScreen() {
        removeFocusAndHideKeyboard()
        galleryAttachmentLauncher.launch(AttachFilesInput())
    }

    private fun showUserDeniedPermissionMessage(message: String) {
        // Anchored to the activity's content view rather than this fragment's view. Its Settings
        // action opens the app's system settings, where the denied permission can be granted.
        Snackbar.make(
            requireActivity().findViewById<View>(android.R.id.content)!!,
            message,
            Snackbar.LENGTH_LONG
        ).let {
            it.setAction(R.string.settings) {
                SystemUtil.openOurApplicationSystemSettings(requireContext())
            }.show()
        }
    }

    private fun showSuccessScreenAndNavigateBack() {
        // Runs in lifecycleScope, so the wait is cancelled if the fragment is destroyed first; in
        // that case this code sets no result and does not finish the activity.
        lifecycleScope.launch {
            showSuccessDialog()
            // Keep the success dialog on screen for a moment before finishing.
            delay(SUCCESS_SCREEN_DELAY)
            sendSuccessResultAndFinish()
        }
    }

    private fun sendSuccessResultAndFinish() {
        // RESULT_OK goes to whoever started the activity for a result, and it is set before finish
        // so that it is delivered.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun showSuccessDialog() {
        val successMsg = getString(R.string.apply_time_off_success_msg)
        SuccessDialogFragment.getInstance(
            args = FragmentSuccessArgs(message = successMsg)
        ).show(childFragmentManager, TAG_SUCCESS_DIALOG_FRAGMENT)
    }

    override fun showSnackBarMessage(
        message: String,
        style: SnackBarStyle
    ) {
        // Lets the renderer show messages through the base class's snack bar.
        super.showSnackBar(message, style)
    }

    override fun onDeleteAttachmentClicked() {
        // This and the remaining renderer callbacks each pass the user's action straight to the
        // matching view-model method, keeping no state in the fragment.
        viewModel.onDeleteAttachmentClicked()
    }

    override fun onPartialDayPlanDeleted() {
        viewModel.onPartialDayPlanDeleted()
    }

    override fun onTimeOffTypeClicked() {
        viewModel.onTimeOffTypeClicked()
    }

    override fun onTimeOffPeriodClicked() {
        viewModel.onTimeOffPeriodClicked()
    }

    override fun onAttachFileClicked() {
        viewModel.onAttachFileClicked()
    }

    override fun onAttachmentItemClicked() {
        viewModel.onAttachmentItemClicked()
    }

    override fun onPartialDayPlanExpanded() {
        viewModel.onPartialDayPlanExpanded()
    }

    override fun onHalfDayPlanUpdated(partialHalfDayPlan: PartialDayPlan.PartialHalfDayPlan) {
        viewModel.onHalfDayPlanUpdated(partialHalfDayPlan)
    }

    override fun onHourlyPlanDurationClicked(isStartDate: Boolean) {
        viewModel.onHourlyPlanDurationClicked(isStartDate)
    }

    override fun onHourlyPlanTimeClicked(isStartDate: Boolean) {
        viewModel.onHourlyPlanTimeClicked(isStartDate)
    }

    override fun onOptionalHolidaySelectionToggled(holiday: Holiday, isSelected: Boolean) {
        viewModel.onOptionalHolidaySelectionToggled(holiday, isSelected)
    }

    override fun onNoteTextChanged(text: String) {
        viewModel.onNoteTextChanged(text)
    }

    override fun onOutOfOfficeSelectionUpdated(isSelected: Boolean) {
        viewModel.onOutOfOfficeSelectionUpdated(isSelected)
    }

    override fun onDeclineMeetingsSelectionUpdated(isSelected: Boolean) {
        viewModel.onDeclineMeetingsSelectionUpdated(isSelected)
    }

    override fun onNotifyClicked() {
        viewModel.onNotifyClicked()
    }
}
