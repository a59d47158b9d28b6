/*
 * Builds the dashboard's priority inbox widget by fetching the first page of priority
 * notifications for the today, pending and upcoming categories at once and packing the three
 * results into one response. execute launches the three fetches concurrently, and
 * getPriorityNotifications turns the inner use case's Result into either its data or a thrown
 * exception.
 */
package evvelin.features.home.domain.usecase

import evvelin.features.home.data.model.PriorityInboxWidgetData
import evvelin.features.home.data.model.PriorityInboxWidgetDataResponse
import evvelin.features.home.data.model.PriorityNotificationsResponse
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.time.ZonedDateTime

class GetDashboardPriorityNotificationsUseCase(
    private val getPriorityNotificationsUseCase: GetPriorityNotificationsUseCase,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, PriorityInboxWidgetDataResponse>(dispatcher) {

    companion object {
        /**
         * Each category asks only for page 1 with up to 5 items, enough for a widget preview.
         */
        private const val FIRST_PAGE = 1
        private const val PER_PAGE = 5
    }

    private suspend fun getPriorityNotifications(
        due: PriorityNotificationDue,
        time: ZonedDateTime
    ): PriorityNotificationsResponse {
        // Errors are rethrown rather than returned, so a failure in one category fails the whole
        // widget.
        return when (val result = getPriorityNotificationsUseCase(
            GetPriorityNotificationsUseCase.Param(
                due = due,
                todayStartTime = time,
                perPage = PER_PAGE,
                page = FIRST_PAGE
            )
        )) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
        }
    }

    override suspend fun execute(params: Unit) = coroutineScope {

        // The same timestamp is passed to all three requests, so they agree on when today starts.
        val time = ZonedDateTime.now()
        // Each async starts before any await, so the requests overlap; if one throws,
        // coroutineScope cancels the others.
        val todayNotificationDeferred = async { getPriorityNotifications(PriorityNotificationDue.TODAY, time) }
        val pendingNotificationDeferred = async { getPriorityNotifications(PriorityNotificationDue.PENDING, time) }
        val upcomingNotificationDeferred = async { getPriorityNotifications(PriorityNotificationDue.UPCOMING, time) }

        PriorityInboxWidgetDataResponse(
            priorityInboxWidgetData = PriorityInboxWidgetData(
                todayNotifications = todayNotificationDeferred.await(),
                pendingNotifications = pendingNotificationDeferred.await(),
                upcomingNotifications = upcomingNotificationDeferred.await(),
            )
        )
    }
}
