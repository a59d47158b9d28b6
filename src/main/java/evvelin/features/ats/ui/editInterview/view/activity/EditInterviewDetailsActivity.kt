/*
 * Hosts a screen for editing an interview's details: interviewers, date and duration, time slot
 * and room. A Hilt-supplied view model publishes a view state (Loading, Error or Data) and one-off
 * UiEvents through LiveData. The activity draws the state as four Groupie items in one Section,
 * and answers events by opening bottom sheets and dialogs. Each choice made in those sheets goes
 * straight back to a view model change method, and each render rebuilds the items from the state,
 * so the activity keeps no form values of its own. Saving first asks whether to notify, and a
 * SaveResultAndFinish event ends the screen with RESULT_OK.
 */
package evvelin.features.ats.ui.editInterview.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.heapanalytics.android.internal.HeapInternal
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import dagger.hilt.android.AndroidEntryPoint

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ActivityEditInterviewDetailsBinding
import evvelin.features.ats.ui.editInterview.model.EditInterviewDetailsArgs
import evvelin.features.ats.ui.editInterview.model.EditInterviewsViewData
import evvelin.features.ats.ui.editInterview.model.EditInterviewsViewState
import evvelin.features.ats.ui.editInterview.model.InterviewDuration
import evvelin.features.ats.ui.editInterview.model.getHoursAndMinutesForMillis
import evvelin.features.ats.ui.editInterview.model.getInterviewDate
import evvelin.features.ats.ui.editInterview.view.fragment.EditInterviewRoomsBottomSheet
import evvelin.features.ats.ui.editInterview.view.fragment.InterviewDayBottomSheet
import evvelin.features.ats.ui.editInterview.view.items.DateDurationItem
import evvelin.features.ats.ui.editInterview.view.items.InterviewRoomsItem
import evvelin.features.ats.ui.editInterview.view.items.InterviewersItem
import evvelin.features.ats.ui.editInterview.view.items.TimeSlotsItem
import evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewDetailsViewModel
import evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewDetailsViewModel.UiEvent
import evvelin.libraries.common.ui.helper.extension.android.hideKeyboard
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.util.evvelin.EmployeeDialogs
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserBottomSheetListener
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserSelectBottomSheet
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import evvelin.libraries.common.ui.view.fragments.optionchooser.OptionChooserBottomSheetFragment
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.FragmentOptionChooserArgs
import evvelin.libraries.daterangepicker.DateSelectableFilter
import evvelin.libraries.daterangepicker.DatePickerFragment
import evvelin.libraries.daterangepicker.OnDateSelectedListener
import evvelin.libraries.daterangepicker.model.DatePickerConfiguration
import evvelin.libraries.daterangepicker.model.DateRange
import evvelin.libraries.daterangepicker.model.FragmentDatePickerArgs
import evvelin.libraries.daterangepicker.model.SelectionMode

import java.time.LocalDate

@AndroidEntryPoint
class EditInterviewDetailsActivity : Hilt_EditInterviewDetailsActivity() {

    /**
     * Assigned in onCreate before any other method touches a view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityEditInterviewDetailsBinding
    /**
     * Remembers the last date picker shown, so showInterviewDatePicker can dismiss it before
     * showing a new one.
     */
    private var dateRangePickerFragment: DatePickerFragment? = null
    /**
     * The adapter's only group; each render replaces its contents through update(), which diffs
     * the new items against the old.
     */
    private val contentSection = Section()
    /**
     * Scoped to this activity, so the same view model and its state outlive configuration changes.
     */
    private val viewModel: EditInterviewDetailsViewModel by viewModels()
    /**
     * Used as the fragment tag for the date picker.
     */
    private val className = EditInterviewDetailsActivity::class.simpleName

    companion object {
        /**
         * Callers should start the screen through this method so the args travel as an extra that
         * EditInterviewDetailsArgs.fromIntent can read back in args.
         */
        fun getIntent(context: Context, editInterviewDetailsArgs: EditInterviewDetailsArgs): Intent {
            val intent = Intent(context, EditInterviewDetailsActivity::class.java)
            intent.putExtra("KEY_ARGS", editInterviewDetailsArgs)
            return intent
        }

        /**
         * Fragment tag for the duration chooser sheet.
         */
        private const val TAG_OPTION_CHOOSER_FRAGMENT = "TAG_OPTION_CHOOSER_FRAGMENT"
    }

    /**
     * The intent is read on first use, which is setupToolbar during onCreate.
     */
    private val args by lazy {
        EditInterviewDetailsArgs.fromIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditInterviewDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Views and the adapter are set up before the observers are registered, because LiveData
        // can deliver the current state once the activity starts, and renderViewState writes into
        // binding and contentSection.
        initializeViews()
        setupToolbar()
        setUpViewModelBindings()
        observeBaseEvents(viewModel)
        addListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_interview, menu)
        return true
    }

    /**
     * Save shows only for a Data state whose data is dirty; Loading, Error and a null state hide
     * it. This check runs again after every Data render, because renderEditInterviewItems calls
     * invalidateOptionsMenu.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        val viewState = viewModel.viewState.value
        val isDataView =
            viewState is EditInterviewsViewState.Data && viewState.data.isDirty

        menu.findItem(R.id.i_save).isVisible = isDataView
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Passes the menu click to Heap analytics before handling it.
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item)
        return when (item.itemId) {
            R.id.i_save -> {
                // Save does not write anything here; saveInterview is called only from the buttons
                // in showNotifyDialog.
                viewModel.showNotifyDialog()
                true
            }

            else -> {
                // Any other item, the Up arrow included, is left to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun initializeViews() {
        binding.content.rvEditInterview.apply {
            layoutManager = LinearLayoutManager(context)
            // Every field change re-renders the whole list, so item animations are turned off and
            // items are swapped without animation.
            itemAnimator = null
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(contentSection)
            }
        }
    }

    private fun setUpViewModelBindings() {
        viewModel.viewState.observe(this, ::onViewStateChanged)
        viewModel.uiEvent.observe(this, ::onUiEventChanged)
    }

    private fun addListeners() {
        // Touching the list drops the focus and hides the keyboard
        binding.content.rvEditInterview.setOnTouchListener { _, _ ->
            hideKeyboard()
            currentFocus?.clearFocus()
            // Returning false leaves the touch unconsumed, so scrolling and taps on items still
            // work.
            false
        }
    }

    private fun onViewStateChanged(viewState: EditInterviewsViewState) {
        renderViewState(viewState)
    }

    private fun onUiEventChanged(uiEvent: UiEvent) {
        // The trailing exhaustive turns the when into an expression, so each UiEvent subtype must
        // have a branch here.
        when (uiEvent) {
            is UiEvent.SaveResultAndFinish -> saveResultAndFinishActivity()
            is UiEvent.OpenDayBottomSheet -> openDaysBottomSheet(uiEvent)
            is UiEvent.OpenRoomAvailabilityBottomSheet -> openRoomAvailabilityBottomSheet(
                uiEvent
            )

            is UiEvent.ShowNotifyDialog -> showNotifyDialog()
        }.exhaustive
    }

    private fun renderViewState(viewState: EditInterviewsViewState) {
        // Exactly one of the content, error and loading layouts is visible after each branch runs.
        when (viewState) {
            is EditInterviewsViewState.Data -> renderEditInterviewItems(
                viewState.data
            )

            is EditInterviewsViewState.Error -> renderErrorState(
                viewState.isNetworkError
            )

            is EditInterviewsViewState.Loading -> renderLoadingState()
        }.exhaustive
    }

    private fun renderEditInterviewItems(data: EditInterviewsViewData) {
        binding.content.root.isVisible = true
        binding.error.root.isGone = true
        binding.loading.root.isGone = true
        // The list order sets the display order: interviewers, then date and duration, then time
        // slots, then room.
        contentSection.update(
            listOf(
                interviewsItem(data),
                dateDurationItem(data),
                timeSlotsItem(data),
                roomsItem(data)
            )
        )
        // Recomputes whether Save is visible for the new data.
        invalidateOptionsMenu()
    }

    private fun roomsItem(data: EditInterviewsViewData): InterviewRoomsItem {
        // A tap opens the room availability sheet. Typed text is stored as the room name with an
        // empty room mail.
        return InterviewRoomsItem(
            initialRoomName = data.roomName,
            isMeetingRoomsAvailable = data.isMeetingRoomsAvailable,
            onClickItem = {
                viewModel.openRoomAvailability()
            },
            onRoomTextChanges = {
                viewModel.onSelectRoom(it, "")
            }
        )
    }

    private fun timeSlotsItem(
        data: EditInterviewsViewData
    ): TimeSlotsItem {
        // When only available slots are wanted, the list shrinks to them. For example, five slots
        // with two free become a two-item list.
        val timeSlot =
            if (data.showOnlyAvailableSlots) data.timeSlot.filter { it.isAvailable } else data.timeSlot
        // The slot selection and the available-only switch are passed as view model method
        // references, so each change goes straight to the view model.
        return TimeSlotsItem(
            onTimeSlotSelected = viewModel::onTimeSlotChanged,
            showAvailableSlotsOnly = viewModel::onShowOnlyAvailableChanged,
            timeSlots = timeSlot,
            timeSlotSelectedIndex = data.selectedTimeSlotIndex
        )
    }

    private fun interviewsItem(data: EditInterviewsViewData): InterviewersItem {
        return InterviewersItem(
            onItemClick = {
                showInterviewers(data.interviewers)
            },
            notifyUsers = data.interviewers,
            interviewerError = getString(R.string.this_field_is_required)
        )
    }

    private fun dateDurationItem(data: EditInterviewsViewData): DateDurationItem {
        // Date and duration text are formatted from the data using this context; the duration tap
        // opens the chooser with this render's data.
        return DateDurationItem(
            interviewDate = data.getInterviewDate(this),
            interviewDuration = data.getHoursAndMinutesForMillis(this),
            onDateFieldClicked = {
                viewModel.openDaySelectionBottomSheet()
            },
            onDurationFieldClicked = {
                openDurationBottomSheet(data)
            }
        )
    }


    /**
     * Pressing Back with unsaved edits asks before leaving; every other state, including null
     * before the first state arrives, leaves at once.
     */
    override fun onBackPressed() {
        when (val viewState = viewModel.viewState.value) {
            is EditInterviewsViewState.Data -> {
                if (viewState.data.isDirty) {
                    showExitPopup()
                } else {
                    super.onBackPressed()
                }
            }

            is EditInterviewsViewState.Error -> super.onBackPressed()
            is EditInterviewsViewState.Loading -> super.onBackPressed()
            null -> super.onBackPressed()
        }
    }

    private fun showExitPopup() {
        val dialog = EmployeeDialogs(this)
        // Only the right button has a callback: it dismisses the dialog and finishes without
        // setting a result, which drops the edits.
        dialog.showAlertDialog(
            title = getString(R.string.exit_dialog_title),
            subTitle = "",
            leftButtonText = getString(R.string.stay),
            rightButtonText = getString(R.string.exit),
            rightButtonCallback = {
                it.dismiss()
                finish()
            },
            topOffsetResId = R.dimen.dialog_top_margin
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar title is replaced only when the candidate name is non-empty; otherwise the
        // layout's own title stays.
        args.candidateName.let { if (it.isNotEmpty()) supportActionBar?.setTitle(it) }
    }

    private fun renderLoadingState() {
        binding.content.root.isGone = true
        binding.error.root.isGone = true
        binding.loading.root.isVisible = true
    }

    private fun renderErrorState(isNetworkError: Boolean) {
        binding.content.root.isGone = true
        binding.error.root.isVisible = true
        binding.loading.root.isGone = true
        // The retry action asks the view model to load the data again.
        binding.error.setError(isNetworkError, {
            viewModel.loadData()
        }, this)
    }

    private fun saveResultAndFinishActivity() {
        // RESULT_OK tells the calling screen that the interview was saved.
        setResult(RESULT_OK)
        finish()
    }

    private fun openDaysBottomSheet(data: UiEvent.OpenDayBottomSheet) {
        val dialog = InterviewDayBottomSheet.getInstance(data.args)
        // The sheet reports the label that was tapped, and it is compared with the localized
        // strings. "Today" sets now, "tomorrow" sets now plus one day, and any other label opens
        // the calendar on the current selected date.
        dialog.onItemClicked = {
            when (it) {
                getString(R.string.interview_date_today) -> viewModel.onDateChanged(
                    LocalDate.now()
                )

                getString(R.string.interview_date_tomorrow) -> LocalDate.now().plusDays(1)
                    ?.let { date -> viewModel.onDateChanged(date) }

                else -> openCalendar(date = data.args.selectedDate)
            }
        }
        dialog.show(supportFragmentManager, InterviewDayBottomSheet.TAG)
    }

    private fun openCalendar(date: LocalDate) {
        val today = LocalDate.now()
        // The range allowed runs from today to the same day one year ahead.
        val range = today?.let { DateRange(startDate = LocalDate.now(), endDate = it.plusYears(1)) }
        val config = range?.let {
            DatePickerConfiguration(
                title = getString(R.string.interview_date_select),
                constraintRange = it,
                selectionMode = SelectionMode.Single(selectedDate = date)
            )
        }
        // Nothing is shown if the configuration could not be built.
        config?.let {
            showInterviewDatePicker(config)
        }
    }

    private fun showInterviewDatePicker(configuration: DatePickerConfiguration) {
        // Closes a picker that is still open, so two pickers never stack.
        dateRangePickerFragment?.dismiss()
        val args = FragmentDatePickerArgs(configuration = configuration)
        val dialog = DatePickerFragment.getInstance(args)
        dialog.setDateSelectableFilter(object : DateSelectableFilter {
            // Dates from today onward can be chosen, and earlier dates are disabled.
            override fun isDateSelectable(date: LocalDate): Boolean = date >= LocalDate.now()
            override fun getMessageForDateDisabled(date: LocalDate): String {
                return if (date == LocalDate.now()) {
                    dialog.getString(R.string.error_current_date_selection)
                } else {
                    dialog.getString(R.string.error_past_date_selection)
                }
            }
        })

        dialog.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onSelected(selectedDates: List<LocalDate>) {
                // An empty selection is ignored; in single mode only the first date is used.
                if (selectedDates.isNotEmpty()) {
                    viewModel.onDateChanged(selectedDates[0])
                }
            }
        })

        dateRangePickerFragment = dialog
        dateRangePickerFragment?.show(supportFragmentManager, className)
    }

    private fun openDurationBottomSheet(data: EditInterviewsViewData) {
        // Every InterviewDuration value is offered. indexOf returns -1 when the current duration
        // is not among them.
        val listOfDurations = InterviewDuration.values().toList()
        val dialog = OptionChooserBottomSheetFragment.getInstance(
            FragmentOptionChooserArgs(
                options = listOfDurations,
                selectedOptionIndex = listOfDurations.indexOf(data.interviewDuration)
            )
        )
        dialog.setListener(object : OptionChooserBottomSheetFragment.Listener<InterviewDuration> {
            override fun onOptionItemClicked(option: InterviewDuration) {
                viewModel.onDurationChanged(option)
            }
        })
        dialog.show(supportFragmentManager, TAG_OPTION_CHOOSER_FRAGMENT)
    }

    private fun openRoomAvailabilityBottomSheet(data: UiEvent.OpenRoomAvailabilityBottomSheet) {
        // Clears the room text field's focus and closes the keyboard before the sheet covers it.
        removeFocusAndHideKeyboard()
        val dialog = EditInterviewRoomsBottomSheet.getInstance(data.args)
        dialog.setEditInterviewRoomsBottomSheetListener(object :
            EditInterviewRoomsBottomSheet.EditInterviewRoomsBottomSheetListener {
            // Choosing a room sends both its name and mail to the view model; clearing it calls
            // onClearRoom. Either way the sheet then closes.
            override fun onItemClicked(roomName: String, roomMail: String) {
                viewModel.onSelectRoom(roomName = roomName, roomMail = roomMail)
                dialog.dismiss()
            }

            override fun onClearItem() {
                viewModel.onClearRoom()
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, EditInterviewRoomsBottomSheet.TAG)
    }

    private fun removeFocusAndHideKeyboard() {
        hideKeyboard()
        this.currentFocus?.clearFocus()
    }

    private fun showNotifyDialog() {
        val dialog = EmployeeDialogs(this)
        // Cancel has no callback, so it only closes the dialog. "Don't notify" saves with false
        // and "Notify" saves with true; save completion comes back later as a SaveResultAndFinish
        // event.
        dialog.showAlertDialog(
            title = getString(R.string.edit_interview_notify_title),
            subTitle = "",
            leftButtonText = getString(R.string.cancel),
            centerButtonText = getString(R.string.dont_notify),
            rightButtonText = getString(R.string.notify),
            rightButtonCallback = {
                it.dismiss()
                viewModel.saveInterview(true)
            },
            centerButtonCallback = {
                it.dismiss()
                viewModel.saveInterview(false)
            },
            topOffsetResId = null
        )
    }

    private fun showInterviewers(listOfInterviewers: List<NotifyUser>) {
        removeFocusAndHideKeyboard()
        // The sheet gets a new ArrayList built from the current interviewers, as its selected
        // users.
        val dialog = MultiUserSelectBottomSheet.getInstance(
            type = MultiUserSelectBottomSheet.MultiUserType.TYPE_INTERVIEWER,
            selectedUsers = ArrayList(listOfInterviewers)
        )
        dialog.setListener(
            object : MultiUserBottomSheetListener {
                // Events from the sheet are ignored here.
                override fun onEvent(event: MultiUserSelectBottomSheet.Event) {
                }

                override fun onSelectionChanged(notifyUsers: List<NotifyUser>) {
                    // Each selection change goes to the view model at once, and the next render
                    // shows it in the interviewers item.
                    viewModel.onInterviewersChanged(notifyUsers)
                }
            }
        )
        dialog.show(supportFragmentManager, MultiUserSelectBottomSheet.TAG)
    }

}
