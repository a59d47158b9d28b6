/*
 * Builds the dashboard's widget data from a list of widget descriptors. For each widget, the
 * widget's name picks which data source to call: priority notifications, team time off or
 * celebrations. Team time off is loaded only when the session account has the team calendar
 * enabled. All widgets are requested at once, and their results are sent downstream one by one as
 * FlowResult.Success values.
 */
package evvelin.features.home.domain.usecase

import androidx.annotation.VisibleForTesting
import evvelin.features.home.data.model.Widget
import evvelin.features.home.data.model.isTeamCalenderEnabled
import evvelin.features.home.domain.model.DashboardWidgetResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.FlowResult
import evvelin.libraries.common.business.domain.core.FlowUseCase
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class GetDashboardWidgetDatasUseCase(
    private val getDashboardPriorityNotificationsUseCase: GetDashboardPriorityNotificationsUseCase,
    private val getTeamTimeOffUseCase: GetTeamTimeOffUseCase,
    private val getCelebrationUseCase: GetCelebrationUseCase,
    private val sessionInteractor: SessionInteractor,
    @IoDispatcher dispatcher: CoroutineDispatcher
) :
    FlowUseCase<GetDashboardWidgetDatasUseCase.Param, DashboardWidgetResponse>(dispatcher) {
    /**
     * The widgets may arrive in any order, because execute sorts them by position before loading.
     */
    data class Param(
        val widgets: List<Widget>
    )

    companion object {
        /**
         * Every paged request asks for this first page only; nothing here loads later pages.
         */
        private const val FIRST_PAGE = 1
        private const val PER_PAGE = 5
    }

    /**
     * Birthday, work anniversary and new hire widgets all share this call, and only widget.id
     * tells the celebration source which list to return.
     */
    private suspend fun getCelebrationWidgetResponse(widget: Widget): DashboardWidgetResponse {
        val celebrationResponse = getCelebrationUseCase(
            GetCelebrationUseCase.Param(
                widgetId = widget.id,
                perPage = PER_PAGE,
                page = FIRST_PAGE
            )
        )
        return DashboardWidgetResponse(widget, celebrationResponse)
    }

    private suspend fun getMyTeamTimeOffWidgetResponse(widget: Widget): DashboardWidgetResponse {
        val teamTimeOffResponse = getTeamTimeOffUseCase(
            GetTeamTimeOffUseCase.Param(
                widgetId = widget.id,
                perPage = PER_PAGE,
                page = FIRST_PAGE
            )
        )
        return DashboardWidgetResponse(widget, teamTimeOffResponse)
    }

    /**
     * The widget is not passed to the notifications source, so it gets the same request whatever
     * the widget's id.
     */
    private suspend fun getPriorityInboxWidgetResponse(widget: Widget): DashboardWidgetResponse {
        val dashboardNotificationsResponse = getDashboardPriorityNotificationsUseCase(Unit)
        return DashboardWidgetResponse(
            widget,
            dashboardNotificationsResponse
        )
    }

    @VisibleForTesting
    suspend fun getWidgetResponse(widget: Widget): DashboardWidgetResponse? {
        // This when has no else branch, so a new Widget.Name value will not compile until it gets
        // a branch here.
        val widgetResponse: DashboardWidgetResponse? = when (widget.nameEnum) {
            Widget.Name.PRIORITY_INBOX -> {
                getPriorityInboxWidgetResponse(widget)
            }

            Widget.Name.TEAM_TIME_OFF -> {
                // The account settings are read from the current session on each team time off
                // request.
                val sessionResponse = sessionInteractor.getSession() as SessionResponse.Session
                val account = sessionResponse.account
                val isTeamCalenderEnabled = account.isTeamCalenderEnabled()
                if (isTeamCalenderEnabled) {
                    getMyTeamTimeOffWidgetResponse(widget)
                } else {
                    null
                }
            }

            Widget.Name.BIRTHDAY -> {
                getCelebrationWidgetResponse(widget)
            }

            Widget.Name.WORK_ANNIVERSARIES -> {
                getCelebrationWidgetResponse(widget)
            }

            Widget.Name.NEW_HIRES -> {
                getCelebrationWidgetResponse(widget)
            }

            Widget.Name.UNKNOWN -> {
                null
            }
        }
        return widgetResponse
    }

    // Widgets are loaded concurrently but emitted in position order; widgets without data are skipped.
    override fun execute(parameters: Param): Flow<FlowResult<DashboardWidgetResponse>> =
        channelFlow {
            // map is eager, so every async starts before the first await. For example, positions
            // 3, 1, 2 all load at once but are sent as 1, 2, 3, and a slow first widget holds back
            // the later ones.
            parameters.widgets.sortedBy { it.position }.map { widget ->
                async {
                    getWidgetResponse(widget)
                }
            }.forEach { deferred ->
                deferred.await()?.let {
                    send(FlowResult.Success(it))
                }
            }
        }
}
