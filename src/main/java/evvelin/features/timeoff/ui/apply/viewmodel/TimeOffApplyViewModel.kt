/*
 * Runs the time-off application form. It loads account, user, integrations, leave policy, past
 * leave requests and locally saved notify users in parallel, then maps them into one
 * TimeOffApplyViewData that the screen observes through viewState. Each user action copies that
 * data with its changes and republishes it through setViewData. Changes to dates, leave type,
 * optional holidays or the partial-day plan rerun a remote leave-day computation. Leave balances
 * are fetched for the selected end date and feed both the optional holiday list and the leave type
 * choices. One-off UI actions go out as Event values, and submitting validates the form before the
 * request is sent.
 */
package evvelin.features.timeoff.ui.apply.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import attachment.Attachment
import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.model.ComputeLeaveDaysResponse
import evvelin.features.timeoff.data.model.LeaveBalanceResponse
import evvelin.features.timeoff.data.model.LeaveRequestsResponse
import evvelin.features.timeoff.domain.interactor.TimeOffInteractor
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestUseCase
import evvelin.features.timeoff.domain.usecase.ComputeLeaveDaysUseCase
import evvelin.features.timeoff.domain.usecase.GetAllMyLeaveRequestsUseCase
import evvelin.features.timeoff.domain.usecase.GetAllMyLeaveRequestsUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceWithEndDateUseCase
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceWithEndDateUseCaseParam
import evvelin.features.timeoff.ui.apply.helper.mapper.LeaveTypeBalanceUIMapper
import evvelin.features.timeoff.ui.apply.helper.mapper.TimeOffApplyUIMapper
import evvelin.features.timeoff.ui.apply.helper.parser.TimeOffApplyErrorParser
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyUtil
import evvelin.features.timeoff.ui.apply.helper.validator.TimeOffApplyValidationResult
import evvelin.features.timeoff.ui.apply.helper.validator.TimeOffApplyValidator
import evvelin.features.timeoff.ui.apply.helper.validator.TimeOffDateValidator
import evvelin.features.timeoff.ui.apply.model.Duration
import evvelin.features.timeoff.ui.apply.model.FragmentTimeOffApplyArgs
import evvelin.features.timeoff.ui.apply.model.LeaveTypeBalanceUIModel
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewData
import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewState
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.core.RetrofitRemoteDataStoreException
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.timeoff.HalfSessionEnum
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicyTypeMapping
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam
import evvelin.libraries.common.business.domain.usecase.user.GetUserIntegrationApplicationsUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.extension.kotlin.getExtensionFromMimeType
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import evvelin.libraries.common.ui.model.LoadingState
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserSelectBottomSheet
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import evvelin.libraries.daterangepicker.model.DatePickerConfiguration
import evvelin.libraries.daterangepicker.model.DateRange
import evvelin.libraries.daterangepicker.model.SelectionMode
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Each use case returns a Result that the handlers split into Success and Error branches. The
 * mappers, error parser and validator turn those results into view data, field error text and
 * validation outcomes.
 */
class TimeOffApplyViewModel(
    private val application: Application,
    private val stateHandle: SavedStateHandle,
    private val getAccountUseCase: GetAccountUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getUserIntegrationApplicationsUseCase: GetUserIntegrationApplicationsUseCase,
    private val getCurrentUserLeavePolicyUseCase: GetCurrentUserLeavePolicyUseCase,
    private val getAllMyLeaveRequestsUseCase: GetAllMyLeaveRequestsUseCase,
    private val getLeveBalanceWithEndDateUseCase: GetLeaveBalanceWithEndDateUseCase,
    private val computeLeaveDaysUseCase: ComputeLeaveDaysUseCase,
    private val applyLeaveRequestUseCase: ApplyLeaveRequestUseCase,
    private val timeOffApplyUIMapper: TimeOffApplyUIMapper,
    private val leaveTypeBalanceUIMapper: LeaveTypeBalanceUIMapper,
    private val timeOffApplyErrorParser: TimeOffApplyErrorParser,
    private val timeOffApplyValidator: TimeOffApplyValidator,
    private val timeOffInteractor: TimeOffInteractor,
    private val analytics: Analytics,
) : EvveLinBaseViewModel() {

    /**
     * The lateinit fields are assigned only in parseSuccessAndErrorResult, and only after all five
     * initial loads succeed. Public handlers return early while viewData is null, and viewData is
     * first set after these fields, so handlers never read them unassigned.
     */
    private lateinit var account: Account
    /**
     * Holds the running leave-day computation so that computeLeaveDays can cancel it before
     * starting another. Only the newest set of inputs gets to write its result into viewData.
     */
    private var computeLeaveDaysJob: Job? = null
    private lateinit var dateValidator: TimeOffDateValidator
    private lateinit var integratedApplications: List<IntegratedApplication>
    /**
     * Stays false until the user picks a range in the date picker. Until then, the dates that the
     * mapper fills in are not shown as a preselected range.
     */
    private var isTimeOffRangeSelected = false
    /**
     * Null until the first balance load for the current end date succeeds. A later successful load
     * for a new end date replaces it.
     */
    private var leaveBalanceResponse: LeaveBalanceResponse? = null
    private lateinit var leavePolicy: LeavePolicy
    private lateinit var leaveRequests: List<LeaveRequest>
    /**
     * The leave type that was active before the most recent type change.
     * onUserDeclinedToUseOverflowBalance switches back to this type.
     */
    private var previouslySelectedLeaveTypeId: String? = null
    private lateinit var user: User
    /**
     * The single source of the form state. Every change goes through setViewData, which also
     * publishes it, so edits made outside setViewData would not reach the screen.
     */
    private var viewData: TimeOffApplyViewData? = null

    private val _viewState = MutableLiveData<TimeOffApplyViewState>()
    /**
     * Carries one-off actions such as navigation, pickers, toasts and dialogs. The screen reacts
     * to each action once, instead of getting it again as persistent state.
     */
    private val _event = SingleLiveEvent<Event>()

    val viewState: LiveData<TimeOffApplyViewState> = _viewState
    val event: LiveData<Event> = _event

    /**
     * Navigation arguments read from the saved state. They decide whether loaders and errors are
     * shown (isAddedInLandingScreen), whether analytics fire (source), and whether leave requests
     * are fetched remotely.
     */
    private val args = FragmentTimeOffApplyArgs.fromSavedStateHandle(stateHandle)

    //================================================== Derived Data ==================================================//

    private var leaveTypeMap: Map<String, LeaveType> = emptyMap()
    /**
     * Both maps are keyed by the string form of the leave type id. This lets the string ids used
     * by the UI models and the selection screen be looked up directly.
     */
    private var leavePolicyTypeMappingsMap: Map<String, LeavePolicyTypeMapping> = emptyMap()
    /**
     * Rebuilt after each successful balance load. While it is empty, onTimeOffTypeClicked does
     * nothing and no initial leave type can be picked.
     */
    private var leaveTypeBalanceUIModels: List<LeaveTypeBalanceUIModel> = emptyList()
    /**
     * Built from past leave requests. It tells the mapper and the optional-holiday lookup which
     * dates are already half taken, and by which session.
     */
    private var datesWithOnlyHalfDayLeaves: Map<LocalDate, HalfSessionEnum> = emptyMap()

    //==================================================================================================//

    init {
        // Loading starts as soon as the view model is created, so viewState shows Loading before
        // the screen first observes it.
        loadInitialData()
    }

    //================================================== Private Functions ==================================================//

    private fun applyLeaveRequest() {
        // The snapshot taken here is what gets submitted and what is saved as notify users, even
        // if the form changes while the request is running.
        val viewData = viewData ?: return
        viewModelScope.launch {
            showProgress()
            // The request body is built from the policy together with the current form data.
            val param = TimeOffApplyUtil.formApplyLeaveRequestParam(leavePolicy, viewData)
            when (val response = applyLeaveRequestUseCase(param)) {
                is Result.Success -> {
                    // The chosen notify users are saved only after the request succeeds.
                    // loadInitialData reads them back through getNotifyUsers, so the next form
                    // starts with the same recipients.
                    timeOffInteractor.saveNotifyUsers(viewData.notifyUsers)
                    applyLeaveRequestSuccess()
                }
                is Result.Error -> applyLeaveRequestError(response.exception)
            }
            // Runs after either branch, so the progress indicator is always hidden once the
            // request finishes.
            hideProgress()
        }
    }

    private fun applyLeaveRequestError(e: Exception) {
        // Network failures get a connectivity message. Any other failure gets a generic retry
        // message.
        showErrorToastMessage(
            if (e.isNetworkError()) R.string.no_network_message
            else R.string.something_went_wrong_please_try_again
        )
    }

    private fun applyLeaveRequestSuccess() {
        // The success event is set before tracking. onCleared later compares _event.value with
        // this object to decide whether the "apply started" event still needs to be sent.
        _event.value = Event.ShowSuccessScreenAndFinish
        trackApplySuccess()
    }

    /**
     * Param:
     * isTimeOffTypeUpdated: true if the time off type was just changed by the user;
     * a positive overflow balance then asks the user for confirmation.
     */
    private fun computeLeaveDays(isTimeOffTypeUpdated: Boolean) {

        // Clears the period and leave type errors from the previous computation before a new one
        // starts.
        resetComputeLeaveDaysErrors()

        val viewData = viewData ?: return
        // Cancelling first ensures that a slower, older response cannot overwrite the result for
        // newer inputs. For example, if the user toggles two optional holidays quickly, only the
        // second computation's result is applied.
        computeLeaveDaysJob?.cancel()
        computeLeaveDaysJob = viewModelScope.launch {

            //show loading state
            setViewData(viewData.copy(computeDaysLoadingState = LoadingState.Loading))

            // The request is built from the snapshot with errors cleared, that is, from the inputs
            // current at the time of the call.
            val param = TimeOffApplyUtil.formComputeLeaveDaysParam(leavePolicy, viewData)
            when (val response = computeLeaveDaysUseCase(param)) {
                is Result.Success -> onComputeLeaveDaysSuccess(isTimeOffTypeUpdated, response.data)
                is Result.Error -> onComputeLeaveDaysError(isTimeOffTypeUpdated, response.exception)
            }
        }
    }

    private fun handleValidationFailure(error: TimeOffApplyValidationResult.Error) {
        // The validator returns the form data with its field errors already set. Publishing that
        // data shows those errors, and the toast appears only when the validator supplies a
        // message.
        setViewData(error.updatedData)
        error.errorMsg?.let { showErrorToastMessage(it) }
    }

    private fun initializeFields() {
        // Requires the policy to carry leaveTypes and leavePolicyTypeMappings. If either is null,
        // the !! throws and initial setup stops.
        leaveTypeMap = leavePolicy.leaveTypes!!.associateBy { it.id.toString() }
        leavePolicyTypeMappingsMap = leavePolicy.leavePolicyTypeMappings!!.associateBy { it.leaveTypeId.toString() }
        // This must run before the mapper call in parseSuccessAndErrorResult, because the mapper
        // reads datesWithOnlyHalfDayLeaves.
        datesWithOnlyHalfDayLeaves = TimeOffApplyUtil.getDatesWithOnlyHalfDayLeave(leaveRequests)
    }

    /**
     * This function does the following:
     * Loads Leave Balances For Selected Date
     *
     * Params:
     * isInitialLoad: True if function is being called for initial loading data.
     */
    private fun loadLeaveBalanceForSelectedDate(isInitialLoad: Boolean) {
        val viewData = viewData ?: return
        // Balance loading is not cancelled when another load starts. Stale results are filtered
        // out below by comparing end dates instead.
        viewModelScope.launch {

            // When the form is embedded in the landing screen, the balance load runs without a
            // blocking progress indicator.
            val addedInLandingScreen = args.isAddedInLandingScreen

            //show loader if not added in landing screen
            if (!addedInLandingScreen) {
                showProgress()
            }

            //fetch leave balance at end date
            val param = GetLeaveBalanceWithEndDateUseCaseParam(viewData.endDate)
            // Balances are requested for the end date of the snapshot taken at call time.
            when (val response = getLeveBalanceWithEndDateUseCase(param)) {
                is Result.Success -> if (this@TimeOffApplyViewModel.viewData?.endDate == viewData.endDate) {
                    leaveBalanceResponse = response.data
                    // The optional holidays must be refreshed from the new response before the
                    // leave type models are rebuilt. Both depend on leaveBalanceResponse, which is
                    // set just above.
                    setUpOptionalHolidays()
                    setUpLeaveTypeBalanceUIModels()
                    if (isInitialLoad) {
                        // A leave type is preselected only on the first load. Loads after a range
                        // change keep the user's current choice.
                        populateInitialLeaveType()
                    }
                }
                is Result.Error -> {
                    // This toast is shown whether or not the form is embedded in the landing
                    // screen. Only the progress indicator depends on that flag.
                    showErrorToastMessage(
                        if (response.exception.isNetworkError())
                            R.string.no_network_message
                        else
                            R.string.something_went_wrong_please_try_again
                    )

                }
            }

            if (!addedInLandingScreen) {
                hideProgress()
            }
        }
    }

    /**
     * In the landing-screen form, computation failures are silent, and computeDaysLoadingState
     * stays Loading.
     */
    private fun onComputeLeaveDaysError(isTimeOffTypeUpdated: Boolean, e: Exception) {

        //return if added in landing screen
        if (args.isAddedInLandingScreen) return

        // Reads the current data rather than the snapshot from computeLeaveDays, so edits made
        // during the request are kept.
        val viewData = viewData ?: return

        //show error state
        setViewData(viewData.copy(computeDaysLoadingState = LoadingState.Error))

        if (e.isNetworkError()) {
            showErrorToastMessage(R.string.no_network_message)
        } else {

            // Only a server exception with a body can be mapped to a field message. Every other
            // error falls through to the generic toast.
            if (e is RetrofitRemoteDataStoreException.ServerException) {
                val errorBody = e.errorBody
                // The parser builds the message from the body, using the selected leave type and
                // the policy mappings. The mappings must not be null.
                if (errorBody != null) {

                    //========================================== Parse the error msg ==========================================//

                    val errorMessage = timeOffApplyErrorParser.parseError(
                        errorBody = errorBody,
                        selectedLeaveType = viewData.leaveType,
                        leavePolicyTypeMappings = leavePolicy.leavePolicyTypeMappings!!,
                    )

                    //============================== Show the error depending on if time off type has error ===================//

                    //tell if errorBody has leaveType error
                    val timeOffTypeError = timeOffApplyErrorParser.isTimeOffTypeError(errorBody)

                    //if error is non leave type error and time off type is not updated
                    //then show invalid range error, else show it on time off type
                    val showInvalidRangeError = !isTimeOffTypeUpdated && !timeOffTypeError

                    // The message goes to exactly one field. For example, a date change with a
                    // body that has no leave type error puts the message on the period. A type
                    // change, or a leave type error in the body, puts it on the leave type.
                    setViewData(
                        viewData.copy(
                            timeOffPeriodError = if (showInvalidRangeError) errorMessage else null,
                            leaveTypeError = if (showInvalidRangeError) null else errorMessage,
                        )
                    )

                    // Each server error that has a body is tracked as an insufficient balance
                    // attempt, whatever the message.
                    trackUseInsufficientBalance()
                    return
                }
            }

            // Reached for a server error without a body and for any other non-network exception.
            showErrorToastMessage(R.string.something_went_wrong_please_try_again)
        }
    }

    private fun onComputeLeaveDaysSuccess(isTimeOffTypeUpdated: Boolean, response: ComputeLeaveDaysResponse) {
        // Reads the current data rather than the snapshot from computeLeaveDays, so changes made
        // while the request ran are not lost.
        val viewData = viewData ?: return

        //update view data computed leave days
        setViewData(
            viewData.copy(
                leaveUnits = response.leaveUnitsDouble,
                optionalLeaveUnits = response.optionalLeaveUnits,
                overFlowUnits = response.overflowUnitsDouble,
                totalAppliedDays = response.totalAppliedDaysInt,
                computeDaysLoadingState = LoadingState.Ready,
            )
        )

        //Control flow comes here for any of the 4 below scenarios
        // 1. When date range is selected from scratch
        // 2. When time off type is selected
        // 3. When OH is toggled
        // 4. When user toggles HD / marks some day's leave as hourly
        when {
            isTimeOffTypeUpdated -> {
                // The overflow prompt appears only when the user has just changed the type. A null
                // overflow counts as 0.0. For example, 0.5 overflow units after a type change
                // shows the confirmation, while the same 0.5 after a date change does not.
                if ((response.overflowUnitsDouble ?: 0.0) > 0.0) {
                    showUseOverflowBalanceConfirmationScreen()
                }
            }
        }
    }

    private suspend fun parseSuccessAndErrorResult(
        accountResult: Result<Account>,
        userResult: Result<User>,
        integratedApplicationsResult: Result<List<IntegratedApplication>>,
        leavePolicyResult: Result<LeavePolicy>,
        leaveRequestResult: Result<LeaveRequestsResponse>,
        localNotifyUsers: List<NotifyUser>,
    ) {

        // Setup goes ahead only if all five remote results are Success. Any single Error moves the
        // whole screen to the error state.
        if (accountResult !is Result.Success ||
            userResult !is Result.Success ||
            integratedApplicationsResult !is Result.Success ||
            leavePolicyResult !is Result.Success ||
            leaveRequestResult !is Result.Success
        ) {
            val errors = listOf(
                accountResult,
                userResult,
                integratedApplicationsResult,
                leavePolicyResult,
                leaveRequestResult,
            ).filterIsInstance<Result.Error>()

            // The error is reported as a network error if at least one of the failed results
            // failed on the network.
            val isNetworkError = errors.isNotEmpty() && errors.any { it.exception.isNetworkError() }

            _viewState.value = TimeOffApplyViewState.Error(isNetworkError = isNetworkError)

            //send data not loaded successfully event
            _event.value = Event.SendInitialDataLoadStatus(isDataLoadedSuccessfully = false)
            return
        }

        //pick up data
        account = (accountResult as Result.Success).data
        user = (userResult as Result.Success).data
        integratedApplications = (integratedApplicationsResult as Result.Success).data
        leavePolicy = (leavePolicyResult as Result.Success).data
        leaveRequests = (leaveRequestResult as Result.Success).data.leaveRequests

        //instantiate date validator
        dateValidator = TimeOffDateValidator(
            context = application.applicationContext,
            user = user,
            account = account,
            leavePolicy = leavePolicy,
            leaveRequests = leaveRequests,
        )

        //populate fields
        initializeFields()

        //load initial data (Map results to TimeOffApplyViewData)
        val viewData = timeOffApplyUIMapper.map(
            account = account,
            loggedInUser = user,
            integratedApplications = integratedApplications,
            leavePolicy = leavePolicy,
            notifyUsers = localNotifyUsers,
            leaveHalfDatesMap = datesWithOnlyHalfDayLeaves,
            dateValidator = dateValidator,
        )

        // viewData has to be published before the balance load, because
        // loadLeaveBalanceForSelectedDate returns at once while viewData is null.
        setViewData(viewData)
        // The success event below is sent once setup finishes and the balance load has been
        // started, not when that load completes.
        loadLeaveBalanceForSelectedDate(isInitialLoad = true)

        //send data successfully loaded event
        _event.value = Event.SendInitialDataLoadStatus(isDataLoadedSuccessfully = true)
    }

    private fun populateInitialLeaveType() {
        val viewData = viewData ?: return

        //do not preselect leave type if already exist
        if (viewData.leaveType != null) return

        // Only balance models whose id matches a policy leave type are candidates. They are
        // ordered by TimeOffApplyUtil.leaveTypeFrequentComparator, and the first one becomes the
        // default.
        val timeOffType =
            leaveTypeBalanceUIModels
                .mapNotNull { leaveTypeMap[it.id] }
                .sortedWith(TimeOffApplyUtil.leaveTypeFrequentComparator)
                .firstOrNull()

        //return if time off type is null
        timeOffType ?: return

        //call onTimeOffTypeSelected
        onTimeOffTypeSelected(timeOffType.id.toString(), isTimeOffTypeUpdated = false)
    }

    private fun resetComputeLeaveDaysErrors() {
        val viewData = viewData ?: return
        // Clears only the two fields that the leave-day computation can set. resetErrors also
        // clears the note and partial-day plan errors.
        setViewData(
            viewData.copy(
                timeOffPeriodError = null,
                leaveTypeError = null,
            )
        )
    }

    private fun resetErrors() {
        val viewData = viewData ?: return
        // Used before submission so that the validator starts from a form with no errors left over
        // from earlier steps.
        setViewData(
            viewData.copy(
                timeOffPeriodError = null,
                leaveTypeError = null,
                noteError = null,
                partialDayPlan = viewData.partialDayPlan.resetError(),
            )
        )
    }

    private suspend fun setUpLeaveTypeBalanceUIModels() {
        // Does nothing until a balance response exists. The models are then rebuilt from the
        // policy and that response's balances.
        val leaveBalanceResponse = leaveBalanceResponse ?: return
        //Map above values to LeaveTypeBalanceUIModel
        leaveTypeBalanceUIModels =
            leaveTypeBalanceUIMapper.map(
                account = account,
                leavePolicy = leavePolicy,
                leaveBalances = leaveBalanceResponse.leaveBalance
            )
    }

    private fun setUpOptionalHolidays() {
        val viewData = viewData ?: return

        //fetch holidays for the given range
        val selectedOptionalHolidays =
            if (leaveBalanceResponse?.isOptionalLeaveAvailable == true) {
                // Optional holidays come from the policy's holiday calendar, limited to the
                // selected period, and are shown only when the balance response marks them as
                // available.
                val optionalHolidays = leavePolicy.holidayCalendar?.holidayList ?: emptyList()
                TimeOffApplyUtil.getOptionalHolidaysInTheGivenPeriod(
                    periodStartDate = viewData.startDate,
                    periodEndDate = viewData.endDate,
                    holidays = optionalHolidays,
                    datesWithOnlyHalfDayLeaves = datesWithOnlyHalfDayLeaves,
                )
            } else {
                // When optional leave is not available, the list is empty. The update below then
                // clears any holidays shown before.
                emptyList()
            }

        //update view data
        setViewData(
            viewData.copy(
                //reset OH
                optionalHolidays = selectedOptionalHolidays,
                selectedOptionalHolidays = emptySet(),
            )
        )
    }

    /**
     * Stores the data and publishes it in one step. A null value is stored, but no state is
     * emitted.
     */
    private fun setViewData(viewData: TimeOffApplyViewData?) {
        this.viewData = viewData
        if (viewData != null) {
            _viewState.value = TimeOffApplyViewState.Data(data = viewData)
        }
    }

    private fun showUseOverflowBalanceConfirmationScreen() {
        val viewData = viewData ?: return
        val leaveTypeBalanceUIModel =
            leaveTypeBalanceUIModels.firstOrNull {
                // Matches the balance model by the string id of the selected type. If no model
                // matches, no dialog is shown.
                it.id == viewData.leaveType?.id.toString()
            } ?: return
        _event.value = Event.ShowUseOverflowBalanceConfirmationScreen(leaveTypeBalanceUIModel)
    }

    /**
     * This function updates the following things in TimeOffApply viewData:
     * 1. leaveType
     * 2. noteErrorMsg
     * 3. mandate note
     * 4. allow attachment
     * 5. mandate attachment
     * 6. mandate attachment after days
     */
    private fun updateLeaveTypeAndItsDependentFields(leaveTypeId: String?) {
        val viewData = viewData ?: return

        //update previously selected leave type
        previouslySelectedLeaveTypeId = viewData.leaveType?.id?.toString()

        // getValue throws if the id is not a key in leaveTypeMap, so callers must pass ids taken
        // from the policy's leave types. A null id clears the leave type.
        val leaveType = leaveTypeId?.let { leaveTypeMap.getValue(it) }
        // The same rule applies to leavePolicyTypeMappingsMap. Every selectable leave type must
        // have a policy mapping.
        val leavePolicyTypeMapping = leaveTypeId?.let { leavePolicyTypeMappingsMap.getValue(it) }

        //revalidate note for the new leave type
        val noteErrorMsg =
            TimeOffApplyUtil.validateNote(application, viewData.note, leaveType).second

        //update viewData
        setViewData(
            viewData.copy(
                leaveType = leaveType,
                isMandateNotes = leaveType?.mandateNotes ?: false,
                noteError = noteErrorMsg,
                // If leavePolicyTypeMapping is null and leaveTypeId is also null then allow attachment should be true.
                isAllowAttachment = leavePolicyTypeMapping?.allowAttachment ?: true,
                isMandateAttachment = leavePolicyTypeMapping?.mandateAttachment ?: false,
                mandateAttachmentAfterDays = leavePolicyTypeMapping?.mandateAttachmentAfterDays,
            )
        )
    }

    private fun updateLeaveTypeByCheckingIfOHCoversEntireTO() {
        val viewData = viewData ?: return
        // If the selected optional holidays cover every day of the range, taking the partial-day
        // plan into account, no regular leave type is needed.
        if (TimeOffApplyUtil.isOptionalHolidaysCoversTheEntireTimeOffDuration(
                startDate = viewData.startDate,
                endDate = viewData.endDate,
                partialDayPlan = viewData.partialDayPlan,
                selectedOptionalHolidays = viewData.selectedOptionalHolidays,
            )
        ) {
            // Passing null clears the type. This allows attachments and makes neither notes nor
            // attachments mandatory.
            updateLeaveTypeAndItsDependentFields(null)
        }
    }

    //================================================== Public Functions ==================================================//

    fun applyTimeOff() {
        //reset compute leave days errors
        resetErrors()

        val viewData = viewData ?: return

        // exhaustive turns the when into an expression, so a new result subtype must be handled
        // here.
        when (val response = timeOffApplyValidator.validate(viewData)) {
            is TimeOffApplyValidationResult.Success -> applyLeaveRequest()

            is TimeOffApplyValidationResult.Error -> {
                handleValidationFailure(response)
            }
        }.exhaustive
    }

    fun onAttachFileClicked() {
        _event.value = Event.AttachFile
    }

    fun onAttachmentItemClicked() {
        val viewData = viewData ?: return
        val attachment = viewData.attachment ?: return
        _event.value = Event.OpenAttachedFile(attachment = attachment)
    }

    override fun onCleared() {
        // The "apply started" event is tracked only for the standalone form that was closed
        // without a successful submission, and only when the source is home.
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            //if data is neither added in landing screen and apply button is not clicked then send analytics
            if (!args.isAddedInLandingScreen && _event.value != Event.ShowSuccessScreenAndFinish) {
                analytics.track(TimeOffAnalyticsEvents.applyStartedEvent)
            }
        }
        super.onCleared()
    }

    fun onDeclineMeetingsSelectionUpdated(isSelected: Boolean) {
        val viewData = viewData ?: return
        setViewData(viewData.copy(isDeclineMeetingsSelected = isSelected))
    }

    fun onDeleteAttachmentClicked() {
        // The attachment is removed only when form data exists.
        viewData?.let {
            setViewData(viewData = it.copy(attachment = null))
        }
        showSuccessToastMessage(R.string.attachment_deleted)
        trackApplyDeleteAttachment()
    }

    fun onHalfDayPlanUpdated(partialHalfDayPlan: PartialDayPlan.PartialHalfDayPlan) {
        val viewData = viewData ?: return
        setViewData(viewData.copy(partialDayPlan = partialHalfDayPlan))

        // This check must run before the recomputation, so the computation sees the leave type
        // that may now be cleared.
        updateLeaveTypeByCheckingIfOHCoversEntireTO()

        //trigger compute leave days api
        computeLeaveDays(isTimeOffTypeUpdated = false)
    }

    fun onHourlyPlanDurationClicked(isStartDate: Boolean) {
        val viewData = viewData ?: return
        val selectedDate = if (isStartDate) viewData.startDate else viewData.endDate
        // The cast throws unless the plan is hourly, so the hourly plan handlers must be called
        // only while the hourly plan is shown.
        val partialHourlyPlan = viewData.partialDayPlan as PartialDayPlan.PartialHourlyPlan
        val selectedDuration = if (isStartDate) partialHourlyPlan.startDatePlan.duration
        else partialHourlyPlan.endDatePlan.duration
        // The picker is given the scheduled workday length for that weekday, which it can use as
        // the longest choice.
        val workDayDuration = partialHourlyPlan.getWorkDayDurationForTheGivenDay(selectedDate.dayOfWeek)
        _event.value = Event.ShowHourlyPlanDurationPicker(
            isStartDate = isStartDate,
            date = selectedDate,
            duration = selectedDuration,
            workDayDuration = workDayDuration,
        )
    }

    fun onHourlyPlanDurationSelected(isStartDate: Boolean, duration: Duration) {
        val viewData = viewData ?: return
        val date = if (isStartDate) viewData.startDate else viewData.endDate
        val partialHourlyPlan = viewData.partialDayPlan as PartialDayPlan.PartialHourlyPlan
        val workDayDuration = partialHourlyPlan.getWorkDayDurationForTheGivenDay(date.dayOfWeek)
        // The existing date error is kept only if the new duration is still partial. Any other
        // duration clears that date's error.
        val isPartialDuration = TimeOffApplyUtil.isPartialDuration(workDayDuration, duration)
        val updatedPlan = if (isStartDate) {
            partialHourlyPlan.copy(
                startDatePlan = partialHourlyPlan.startDatePlan.copy(duration = duration),
                startDateError = if (isPartialDuration) partialHourlyPlan.startDateError else null,
            )
        } else {
            partialHourlyPlan.copy(
                endDatePlan = partialHourlyPlan.endDatePlan.copy(duration = duration),
                endDateError = if (isPartialDuration) partialHourlyPlan.endDateError else null,
            )
        }
        setViewData(viewData.copy(partialDayPlan = updatedPlan))
        updateLeaveTypeByCheckingIfOHCoversEntireTO()
        computeLeaveDays(isTimeOffTypeUpdated = false)
    }

    fun onHourlyPlanTimeClicked(isStartDate: Boolean) {
        val viewData = viewData ?: return
        val partialHourlyPlan = viewData.partialDayPlan as PartialDayPlan.PartialHourlyPlan
        val hourlyLeave = if (isStartDate) partialHourlyPlan.startDatePlan else partialHourlyPlan.endDatePlan
        // When no time has been chosen yet, the picker opens at the current time.
        val selectedTime = hourlyLeave.time ?: LocalTime.now()
        _event.value = Event.ShowHourlyPlanTimePicker(
            isStartDate = isStartDate,
            time = selectedTime,
        )
    }

    fun onHourlyPlanTimeSelected(isStartDate: Boolean, time: LocalTime) {
        val viewData = viewData ?: return
        val partialHourlyPlan = viewData.partialDayPlan as PartialDayPlan.PartialHourlyPlan
        val plan = if (isStartDate) {
            partialHourlyPlan.copy(startDatePlan = partialHourlyPlan.startDatePlan.copy(time = time))
        } else {
            partialHourlyPlan.copy(endDatePlan = partialHourlyPlan.endDatePlan.copy(time = time))
        }
        // Unlike a duration change, a time change does not rerun the leave-day computation.
        setViewData(viewData.copy(partialDayPlan = plan))
    }

    fun onNoteTextChanged(text: String) {
        val viewData = viewData ?: return
        // The note is checked again on each text change against the current leave type, so its
        // error updates as the user types.
        setViewData(
            viewData.copy(
                note = text,
                noteError = TimeOffApplyUtil.validateNote(application, text, viewData.leaveType).second,
            )
        )
    }

    fun onNotifyClicked() {
        val viewData = viewData ?: return
        _event.value = Event.ShowNotifyUsers(viewData.notifyUsers)
    }

    fun onNotifyUsersChanged(notifyUsers: List<NotifyUser>) {
        val viewData = viewData ?: return
        setViewData(viewData.copy(notifyUsers = notifyUsers))
    }

    fun onOptionalHolidaySelectionToggled(holiday: Holiday, isSelected: Boolean) {
        val viewData = viewData ?: return

        // Set addition and removal make repeated toggles harmless. Selecting a holiday that is
        // already selected, or removing one that is not, leaves the set unchanged.
        val updatedSelectedOHs: Set<Holiday> =
            if (isSelected) {
                viewData.selectedOptionalHolidays + holiday
            } else {
                viewData.selectedOptionalHolidays - holiday
            }

        setViewData(
            viewData.copy(
                selectedOptionalHolidays = updatedSelectedOHs,

                //Update start and end date's partial day plan as well and update entire partial day plan
                partialDayPlan =
                    TimeOffApplyUtil.updatePartialDayPlanOnOptionalHolidayUpdated(
                        startDate = viewData.startDate,
                        endDate = viewData.endDate,
                        partialDayPlan = viewData.partialDayPlan,
                        selectedOptionalHolidays = updatedSelectedOHs,
                    ),
            )
        )

        updateLeaveTypeByCheckingIfOHCoversEntireTO()

        //trigger compute leave days
        computeLeaveDays(isTimeOffTypeUpdated = false)
    }

    fun onOutOfOfficeSelectionUpdated(isSelected: Boolean) {
        val viewData = viewData ?: return
        setViewData(viewData.copy(isOutOfOfficeSelected = isSelected))
    }

    fun onPartialDayPlanDeleted() {
        val viewData = viewData ?: return
        // The plan is reset to fit the current start and end dates, and the section collapses.
        setViewData(
            viewData.copy(
                partialDayPlan = viewData.partialDayPlan.resetPlan(
                    startDate = viewData.startDate,
                    endDate = viewData.endDate,
                ),
                isPartialDayPlanExpanded = false,
            )
        )

        updateLeaveTypeByCheckingIfOHCoversEntireTO()

        computeLeaveDays(isTimeOffTypeUpdated = false)
    }

    fun onPartialDayPlanExpanded() {
        val viewData = viewData ?: return

        setViewData(
            viewData.copy(
                isPartialDayPlanExpanded = true,
            )
        )
    }

    fun onTimeOffPeriodClicked() {
        val viewData = viewData ?: return
        val constraintRange = TimeOffApplyUtil.createDatePickerConstraintRange(user, leavePolicy)
        // The picker preselects the form's dates only after the user has picked a range at least
        // once.
        val selectedRange = if (isTimeOffRangeSelected) {
            DateRange(viewData.startDate, viewData.endDate)
        } else {
            null
        }
        val configuration = DatePickerConfiguration(
            title = application.getString(R.string.select_date),
            constraintRange = constraintRange,
            selectionMode = SelectionMode.Range(selectedRange),
        )
        // The date validator is sent along so the picker can check individual dates against the
        // user, account, policy and existing requests.
        _event.value = Event.ShowDatePickerToPickTimeOffRange(
            configuration, dateValidator
        )
    }

    fun onTimeOffRangeSelected(range: DateRange) {
        val viewData = viewData ?: return

        // Set before anything else, so the next time the picker opens it shows this range.
        isTimeOffRangeSelected = true

        //the below fields will reset depends on new range
        val startDate = range.startDate
        val endDate = range.endDate

        // All results that depend on the old range are cleared. This keeps old leave units,
        // holidays and partial-day settings from being shown for the new dates.
        setViewData(
            viewData.copy(
                startDate = startDate,
                endDate = endDate,

                //reset computed leave days
                leaveUnits = null,
                optionalLeaveUnits = null,
                overFlowUnits = null,
                totalAppliedDays = null,

                //reset optional holidays
                optionalHolidays = emptyList(),
                selectedOptionalHolidays = emptySet(),

                //reset partial day plan at start and end date
                partialDayPlan = viewData.partialDayPlan.resetPlan(startDate, endDate),
            )
        )

        //load leave type balance for the selected date
        loadLeaveBalanceForSelectedDate(isInitialLoad = false)

        //call compute leave days for the selected time off range
        computeLeaveDays(isTimeOffTypeUpdated = false)
    }

    /**
     * Opens the type selection only after balances have been loaded for the current range.
     */
    fun onTimeOffTypeClicked() {
        val viewData = viewData ?: return

        //return if no data for the selected time off range
        if (leaveTypeBalanceUIModels.isEmpty()) return

        //fetch data for time off type selection screen
        val selectedTimeOffTypeId = viewData.leaveType?.id.toString()
        // The selected id is converted with toString on a value that may be null, so with no
        // selection the screen receives the string "null".
        val policyLeaveUnitsType = leavePolicy.leaveUnitsTypeEnum
        _event.value = Event.ShowTimeOffTypeSelectionScreen(
            policyLeaveUnitsType = policyLeaveUnitsType,
            leaveTypeBalanceUIModels = leaveTypeBalanceUIModels,
            currentSelectedLeaveTypeId = selectedTimeOffTypeId,
        )
    }

    fun onTimeOffTypeSelected(selectedLeaveTypeId: String, isTimeOffTypeUpdated: Boolean) {
        // The type and its dependent fields are updated before the computation, so the request
        // uses the new type.
        updateLeaveTypeAndItsDependentFields(selectedLeaveTypeId)

        //call compute leave days api
        computeLeaveDays(isTimeOffTypeUpdated)
    }

    fun onUserConfirmedToUseOverflowBalance() {
        //track use over flow balance event
        trackUsedOverFlowBalance()
    }

    /**
     * Nothing happens if no earlier type was recorded, for example when the only type so far was
     * preselected from null.
     */
    fun onUserDeclinedToUseOverflowBalance() {
        //fetch previously selected leave type id
        val previouslySelectedId = previouslySelectedLeaveTypeId ?: return

        //reset changes done in overflow balance error
        val viewData = viewData ?: return
        // The overflow results are cleared so that the declined numbers are not shown while the
        // earlier type is computed again.
        setViewData(
            viewData.copy(
                leaveUnits = null,
                optionalLeaveUnits = null,
                overFlowUnits = null,
            )
        )

        //call onTimeOffTypeSelected
        onTimeOffTypeSelected(previouslySelectedId, false)
    }

    fun onUserSelectedAttachment(attachment: Attachment) {
        // Size is checked before format. An oversized file with a supported extension therefore
        // gets the size error, not the format message.
        when {
            (attachment.size > TimeOffApplyConstants.MAXIMUM_ATTACHMENT_SIZE_LIMIT) -> {
                showErrorToastMessage(R.string.attachment_size_error)
                trackApplyUploadBigFileEvent()
            }
            (TimeOffApplyConstants.ATTACHMENT_SUPPORTED_FILE_EXTENSIONS.contains(
                attachment.mimeType.getExtensionFromMimeType()
            )) -> {
                viewData?.let {
                    setViewData(it.copy(attachment = attachment))
                }
                showSuccessToastMessage(R.string.file_attached_successfully)
            }
            else -> {
                showErrorToastMessage(R.string.attachment_format_error)
                trackApplyUploadUnsupportedFile(attachment.mimeType.getExtensionFromMimeType())
            }
        }
    }

    //================================================== UseCase Functions ==================================================//

    /**
     * This function does the following:
     * - Load account
     * - Load user
     * - Load integrated applications
     * - Load leave policy
     * - Load leave requests
     * - Load locally saved notify users
     */
    private fun loadInitialData() {
        // Each call, including a reload, shows Loading and then fetches everything again. The
        // lateinit fields are reassigned when the loads succeed.
        viewModelScope.launch {
            _viewState.value = TimeOffApplyViewState.Loading

            // The six loads start at the same time. The awaits below only decide the order in
            // which their results are collected.
            val accountDeferred = async { getAccountUseCase.invoke(Unit) }
            val userDeferred = async { getCurrentUserUseCase.invoke(GetCurrentUserUseCaseParam(false)) }
            val integratedApplicationsAsync = async { getUserIntegrationApplicationsUseCase.invoke(Unit) }
            val leavePolicyDeferred = async { getCurrentUserLeavePolicyUseCase.invoke(GetCurrentUserLeavePolicyUseCaseParam(false)) }
            // Only the leave requests load follows the navigation argument about fetching
            // remotely. The user and policy loads always pass false.
            val leaveRequestsDeferred = async { getAllMyLeaveRequestsUseCase.invoke(GetAllMyLeaveRequestsUseCaseParam(args.isFetchDataFromRemote)) }
            val localNotifyUsersDeferred = async { timeOffInteractor.getNotifyUsers() }

            parseSuccessAndErrorResult(
                accountResult = accountDeferred.await(),
                userResult = userDeferred.await(),
                integratedApplicationsResult = integratedApplicationsAsync.await(),
                leavePolicyResult = leavePolicyDeferred.await(),
                leaveRequestResult = leaveRequestsDeferred.await(),
                localNotifyUsers = localNotifyUsersDeferred.await(),
            )
        }
    }

    fun reload() {
        // Retries the full initial load, for example after the error state.
        loadInitialData()
    }

    //================================================== Analytics Functions ==================================================//

    fun trackHeapEvent(heapEvent: MultiUserSelectBottomSheet.Event) {
        // Only the delete-notifier and custom-email events are tracked, and only when the source
        // is home.
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            // Only delete-notifier and custom-email events are tracked.
            when (heapEvent) {
                MultiUserSelectBottomSheet.Event.DELETE_NOTIFIER -> analytics.track(TimeOffAnalyticsEvents.applyDeleteNotifierEvent)
                MultiUserSelectBottomSheet.Event.CUSTOM_EMAIL -> analytics.track(TimeOffAnalyticsEvents.applyCustomEmailEvent)
                else -> {}
            }
        }
    }

    private fun trackApplyDeleteAttachment() {
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            analytics.track(TimeOffAnalyticsEvents.applyDeleteAttachmentEvent)
        }
    }

    private fun trackApplySuccess() {
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            // The event name is built from the submitted form data, so it depends on viewData
            // still being set when the request succeeds.
            viewData?.let { analytics.track(TimeOffApplyUtil.formApplyHeapEventName(it)) }
        }
    }

    private fun trackApplyUploadBigFileEvent() {
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            analytics.track(TimeOffAnalyticsEvents.applyUploadBigFileEvent)
        }
    }

    private fun trackApplyUploadUnsupportedFile(extensionFromMimeType: String) {
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            analytics.track(TimeOffAnalyticsEvents.applyUploadUnsupportedFileEvent(extensionFromMimeType))
        }
    }

    private fun trackUseInsufficientBalance() {
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            analytics.track(TimeOffAnalyticsEvents.applyUseInsufficientBalanceEvent)
        }
    }

    private fun trackUsedOverFlowBalance() {
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            analytics.track(TimeOffAnalyticsEvents.applyUseOverflowBalanceEvent)
        }
    }

    //========================================================================================================================//

    sealed class Event {

        /**
         * This event is triggered when initial data is loaded.
         * [isDataLoadedSuccessfully] is true if data is loaded without any error.
         */
        data class SendInitialDataLoadStatus(val isDataLoadedSuccessfully: Boolean) : Event()

        /**
         * A single shared instance. onCleared checks the last event against it to tell whether the
         * form was submitted.
         */
        object ShowSuccessScreenAndFinish : Event()

        data class ShowHourlyPlanTimePicker(
            val isStartDate: Boolean,
            val time: LocalTime,
        ) : Event()

        data class ShowHourlyPlanDurationPicker(
            val isStartDate: Boolean,
            val date: LocalDate,
            val duration: Duration,
            val workDayDuration: Duration,
        ) : Event()

        data class ShowDatePickerToPickTimeOffRange(
            val configuration: DatePickerConfiguration,
            val dateValidator: TimeOffDateValidator,
        ) : Event()

        data class ShowTimeOffTypeSelectionScreen(
            val policyLeaveUnitsType: LeaveUnitsType,
            val leaveTypeBalanceUIModels: List<LeaveTypeBalanceUIModel>,
            val currentSelectedLeaveTypeId: String?,
        ) : Event()

        /**
         * Carries the balance model of the newly selected leave type to the overflow confirmation.
         */
        data class ShowUseOverflowBalanceConfirmationScreen(val leaveTypeBalanceUIModel: LeaveTypeBalanceUIModel) : Event()

        data class ShowNotifyUsers(val selectedUsers: List<NotifyUser>) : Event()

        object AttachFile : Event()

        data class OpenAttachedFile(val attachment: Attachment) : Event()
    }
}
