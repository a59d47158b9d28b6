/*
 * Loads the user's session once when created and turns it into a single flag saying whether the
 * team time off tab should show, published as a ViewState through LiveData. A failed session load
 * publishes Error instead. The screen observes the LiveData and calls trackLandingScreenEvent
 * itself to log the landing view.
 */
package evvelin.features.timeoff.ui.landing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.AccountFeature
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.hasFeature
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import kotlinx.coroutines.launch

internal class TimeOffLandingViewModel(
    private val getSessionUseCase: GetSessionUseCase,
    private val analytics: Analytics
) : EvveLinBaseViewModel() {

    sealed class ViewState {
        data class Data(val isTeamTimeOffEnabled: Boolean) : ViewState()
        object Error : ViewState()
    }

    private val _isTeamTimeOffEnabledLiveData = MutableLiveData<ViewState>()

    val isTeamTimeOffEnabledLiveData: LiveData<ViewState> get() = _isTeamTimeOffEnabledLiveData

    /**
     * Fetching starts in init, so each new instance makes exactly one session request and nothing
     * here fetches again later.
     */
    init {
        fetchSession()
    }

    private fun shouldShowMyTeamTab(session: SessionResponse.Session): Boolean {
        val account = session.account
        val hasReportees = session.user.reporteesCount > 0
        val canViewTeam = account.hasFeature(AccountFeature.LEAVE_TEAM_CALENDAR) && account.hasViewTeamAvailability
        val canApprove = account.hasFeature(AccountFeature.LEAVE_APPROVAL) && account.hasTimeoffApproval
        // && binds tighter than ||, so this reads canViewTeam || (hasReportees && canApprove).
        // Without team calendar access, 3 reportees with approval enabled give true, while 0
        // reportees give false.
        return canViewTeam || hasReportees && canApprove
    }

    private fun fetchSession() {
        viewModelScope.launch {
            when (val getSessionUseCaseResult = getSessionUseCase.invoke(Unit)) {
                is Result.Success -> {
                    // postValue lets the result be delivered from any thread, and observers
                    // receive it on the main thread.
                    _isTeamTimeOffEnabledLiveData.postValue(ViewState.Data(shouldShowMyTeamTab(getSessionUseCaseResult.data)))

                }
                is Result.Error -> {
                    _isTeamTimeOffEnabledLiveData.postValue(ViewState.Error)
                }
            }
        }
    }

    fun trackLandingScreenEvent() {
        analytics.track(TimeOffAnalyticsEvents.landingScreenViewedEvent)
    }
}
