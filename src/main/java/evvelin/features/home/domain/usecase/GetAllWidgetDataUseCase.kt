/*
 * Loads the dashboard layout, then fetches the data for every widget on it at the same time and
 * returns the results keyed by widget name. The execute method fans out one coroutine per widget,
 * and each calls getWidgetDataResponse, which picks the data source from the widget's name. A
 * failure in any single fetch fails the whole call.
 */
package evvelin.features.home.domain.usecase

import evvelin.features.home.data.model.CelebrationWidgetDataResponse
import evvelin.features.home.data.model.MyTeamTimeOffWidgetDataResponse
import evvelin.features.home.data.model.PriorityInboxWidgetDataResponse
import evvelin.features.home.data.model.Widget
import evvelin.features.home.data.model.Widget.Name
import evvelin.features.home.data.model.WidgetDataResponse
import evvelin.features.home.data.model.isTeamCalenderEnabled
import evvelin.features.home.data.repository.HomeRepository
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.core.UseCase
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class GetAllWidgetDataUseCase(
    private val homeRepository: HomeRepository,
    private val sessionInteractor: SessionInteractor,
    private val getDashboardPriorityNotificationsUseCase: GetDashboardPriorityNotificationsUseCase,
    @IoDispatcher dispatcherDefault: CoroutineDispatcher
) : UseCase<Unit, Map<Name, WidgetDataResponse>>(dispatcherDefault) {

    override suspend fun execute(params: Unit): Map<Name, WidgetDataResponse> {
        // The launched children can write at the same moment, so a concurrent map is used. If two
        // widgets share a nameEnum, whichever finishes last overwrites the other.
        val responseMap = ConcurrentHashMap<Name, WidgetDataResponse>()
        val dashboard = homeRepository.getDashboard()

        // coroutineScope suspends until every launched child finishes, so the map is complete when
        // it is returned. An exception in one child cancels its siblings and is rethrown from
        // execute.
        coroutineScope {
            dashboard.widgets.forEach { widget ->
                launch {
                    val widgetData = getWidgetDataResponse(widget)
                    // Null means there is nothing to show for this widget, and ConcurrentHashMap
                    // rejects null values, so these entries are skipped.
                    if (widgetData != null) {
                        responseMap[widget.nameEnum] = widgetData
                    }
                }
            }
        }
        return responseMap
    }

    private suspend fun getPriorityInboxWidgetData(): PriorityInboxWidgetDataResponse =
        when (val result = getDashboardPriorityNotificationsUseCase(Unit)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
        }

    private suspend fun getMyTeamTimeOffWidgetData(widgetId: String): MyTeamTimeOffWidgetDataResponse =
        homeRepository.getMyTeamTimeOffWidgetData(
            widgetId = widgetId,
            perPage = PER_PAGE,
            page = FIRST_PAGE
        )

    private suspend fun getCelebrationWidgetData(widgetId: String): CelebrationWidgetDataResponse =
        homeRepository.getCelebrationWidgetData(
            widgetId = widgetId,
            perPage = PER_PAGE,
            page = FIRST_PAGE
        )

    /**
     * Returns null for UNKNOWN widgets and for team time off when the account has the team
     * calendar turned off.
     */
    suspend fun getWidgetDataResponse(widget: Widget): WidgetDataResponse? =
        when (widget.nameEnum) {
            Name.PRIORITY_INBOX -> getPriorityInboxWidgetData()
            Name.TEAM_TIME_OFF -> {
                // The cast throws if the session is any other SessionResponse type.
                val session = sessionInteractor.getSession() as SessionResponse.Session
                session.account.isTeamCalenderEnabled().let { isEnabled ->
                    if (isEnabled) getMyTeamTimeOffWidgetData(widgetId = widget.id) else null
                }
            }

            Name.BIRTHDAY, Name.WORK_ANNIVERSARIES, Name.NEW_HIRES -> {
                getCelebrationWidgetData(widgetId = widget.id)
            }
            Name.UNKNOWN -> null
        }

    companion object {
        /**
         * Each widget fetch requests only page 1, with 5 items per page.
         */
        private const val FIRST_PAGE = 1
        private const val PER_PAGE = 5
    }

}
