/*
 * Loads a user's leave policy, leave balances and account data in parallel when the view model is
 * created, then turns them into grouped time-off rows published through LiveData.
 * parseLeaveBalances maps each API balance to a view state and lets TimeOffBalanceHelper pair the
 * balances with the policy's leave types. It may append an optional-holiday entry, then splits the
 * rows into waiting-period, frequent and infrequent lists. A failed fetch, or a policy without
 * leave types, yields the Error state instead. Analytics calls record the screen view and the date
 * choices.
 */
package evvelin.features.timeoff.ui.balances.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.data.model.LeaveBalance
import evvelin.features.timeoff.data.model.LeaveBalanceResponse
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceUseCase
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCaseParam
import evvelin.features.timeoff.ui.balances.helper.OptionalHolidayHelper
import evvelin.features.timeoff.ui.balances.helper.TimeOffBalanceHelper
import evvelin.features.timeoff.ui.balances.model.LeaveBalanceViewState
import evvelin.features.timeoff.ui.balances.model.TimeOffBalanceArgs
import evvelin.features.timeoff.ui.balances.model.TimeOffInfo
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TimeOffBalanceViewModel(
  private val getLeaveBalanceUseCase: GetLeaveBalanceUseCase,
  private val getLeavePolicyUseCase: GetLeavePolicyUseCase,
  private val getAccountUseCase: GetAccountUseCase,
  private val analytics: Analytics,
  private val stateHandle: SavedStateHandle
) : EvveLinBaseViewModel() {

  /**
   * Read once from saved state; supplies the leavePolicyId, userId and source used by the fetches
   * and tracking below.
   */
  private val args = TimeOffBalanceArgs.fromSavedStateHandle(stateHandle)

  /**
   * Holds either Data or Error, and stays empty until all three fetches have finished.
   */
  val leaveBalancesData = MutableLiveData<TimeOffBalancesData>()

  /**
   * Runs after the property initializers above, so args is already set when loading and tracking
   * start.
   */
  init {
    getLeaveBalances()
    trackBalanceViewed()
  }

  /**
   * Map [LeaveBalance] data received from API
   * to view level model [LeaveBalanceViewState]
   */
  private fun mapLeaveBalance(balance: LeaveBalance): LeaveBalanceViewState {
    // The two trailing positional values start at 0.0 for every balance; nothing in this class
    // changes them.
    return LeaveBalanceViewState(
      leaveTypeId = balance.leaveTypeId,
      leavesAvailed = balance.leavesAvailed,
      leaveCredits = balance.leaveCredits,
      leaveTakenForFutureYear = balance.leaveTakenForFutureYear,
      userInWaitingPeriod = balance.userInWaitingPeriod,
      userWaitingPeriodEndDate = balance.userWaitingPeriodEndDate,
      0.0,
      0.0
    )
  }

  /**
   * Group [LeaveBalance] with its corresponding [LeaveType]s
   * to make [TimeOffInfo] objects
   */
  private fun parseLeaveBalances(
    leaveBalance: List<LeaveBalance>,
    leavePolicy: LeavePolicy,
    account: Account,
    response: Result.Success<LeaveBalanceResponse>
  ): TimeOffBalancesData.Data {
    val viewStateBalances = arrayListOf<LeaveBalanceViewState>()
    leaveBalance.forEach { viewStateBalances.add(mapLeaveBalance(it)) }
    val leaveTypes = leavePolicy.leaveTypes ?: emptyList()
    // Converted to a mutable list so the optional-holiday entry can be appended below.
    val leaveBalanceList =
      TimeOffBalanceHelper.getLeaveBalanceListForLeaveType(
        leaveTypes,
        leavePolicy.leavePolicyTypeMappings,
        viewStateBalances,
        leavePolicy.leaveUnitsTypeEnum,
        account.halfDayLeaves
      ).toMutableList()
    // The optional-holiday entry is added before grouping, so it is sorted into a list by the same
    // rules as the policy's own types.
    if (response.data.isOptionalDaysAllowed) {
      val optionalHoliday =
        OptionalHolidayHelper.getOptionalHolidayLeaveType(
          leavePolicy,
          account.halfDayLeaves,
          response.data
        )
      leaveBalanceList.add(optionalHoliday)
    }

    val frequentLeaveTypes = arrayListOf<TimeOffInfo>()
    val infrequentLeaveTypes = arrayListOf<TimeOffInfo>()
    val waitingPeriodLeaveTypes = arrayListOf<TimeOffInfo>()
    leaveBalanceList.forEach {
      // Branch order matters: each row lands in exactly one list, and the waiting-period check
      // wins. For example, a frequent type whose user is still in a waiting period goes only to
      // waitingPeriodLeaveTypes.
      when {
        it.leaveBalance.userInWaitingPeriod -> {
          waitingPeriodLeaveTypes.add(it)
        }
        it.isFrequent -> {
          frequentLeaveTypes.add(it)
        }
        else -> {
          infrequentLeaveTypes.add(it)
        }
      }
    }

    // The waiting-period rows are exposed as noticePeriodLeaveBalances. isHourlyTimeOff is true
    // only when the policy counts leave in HOURS.
    return TimeOffBalancesData.Data(
      frequentLeaveBalances = frequentLeaveTypes,
      infrequentLeaveBalances = infrequentLeaveTypes,
      noticePeriodLeaveBalances = waitingPeriodLeaveTypes,
      isHourlyTimeOff = leavePolicy.leaveUnitsTypeEnum == LeaveUnitsType.HOURS
    )
  }

  private fun trackBalanceViewed() {
    // The event is sent only when args.source passes TimeOffUtils.trackIfSourceIsHome.
    TimeOffUtils.trackIfSourceIsHome(args.source) {
      analytics.track(TimeOffAnalyticsEvents.balanceViewedEvent)
    }
  }

  fun currentDateTracker() {
    analytics.track(TimeOffAnalyticsEvents.balanceCurrentDateSelectedBalanceEstimationEvent)
  }

  fun futureDateTracker() {
    analytics.track(TimeOffAnalyticsEvents.balanceClickedFutureBalanceEvent)
  }

  /**
   * Public so it can be called again; each call launches a new coroutine and repeats all three
   * fetches.
   */
  fun getLeaveBalances() {
    viewModelScope.launch {
      // All three async tasks start before any await, so the requests run concurrently; the await
      // order below only affects when results are read.
      val getLeavePolicyTask = async {
        // isFetchFromRemote is false for this policy request.
        return@async getLeavePolicyUseCase.invoke(
          GetLeavePolicyUseCaseParam(
            isFetchFromRemote = false,
            leavePolicyId = args.leavePolicyId
          )
        )
      }
      val getLeaveBalance = async {
        return@async getLeaveBalanceUseCase.invoke(args.userId)
      }
      val getAccountData = async {
        return@async getAccountUseCase.invoke(Unit)
      }
      val leavePolicyResponse = getLeavePolicyTask.await()
      val leaveBalanceResponse = getLeaveBalance.await()
      val accountDataResponse = getAccountData.await()

      // All three results must be Success; a single failure discards the other two and posts
      // Error.
      if (leavePolicyResponse is Result.Success && leaveBalanceResponse is Result.Success && accountDataResponse is Result.Success) {
        val leavePolicy = leavePolicyResponse.data
        val leaveBalances = leaveBalanceResponse.data.leaveBalance
        val account = accountDataResponse.data
        // Even when every fetch succeeds, a policy with null leaveTypes is reported as Error.
        if (leavePolicy.leaveTypes != null) {
          leaveBalancesData.postValue(
            parseLeaveBalances(leaveBalances, leavePolicy, account, leaveBalanceResponse)
          )
        } else {
          leaveBalancesData.postValue(TimeOffBalancesData.Error)
        }
      } else {
        leaveBalancesData.value = TimeOffBalancesData.Error
      }
    }
  }

  sealed class TimeOffBalancesData {

    data class Data(
      val frequentLeaveBalances: List<TimeOffInfo>,
      val infrequentLeaveBalances: List<TimeOffInfo>,
      val noticePeriodLeaveBalances: List<TimeOffInfo>,
      val isHourlyTimeOff: Boolean = false
    ) : TimeOffBalancesData()

    /**
     * Carries no cause, so observers cannot tell which fetch failed or whether leave types were
     * missing.
     */
    object Error : TimeOffBalancesData()
  }
}
