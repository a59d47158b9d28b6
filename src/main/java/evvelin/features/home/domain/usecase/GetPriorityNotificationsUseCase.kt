/*
 * Fetches one page of priority notifications from HomeRepository for a due category. The category
 * turns today's start time into a date range and a sort order, which are passed to the repository
 * together with the paging values.
 */
package evvelin.features.home.domain.usecase

import evvelin.features.home.data.model.PriorityNotificationsResponse
import evvelin.features.home.data.repository.HomeRepository
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

import java.time.ZonedDateTime

class GetPriorityNotificationsUseCase(
    private val homeRepository: HomeRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<GetPriorityNotificationsUseCase.Param, PriorityNotificationsResponse>(dispatcher) {
    /**
     * The paging values are passed through unchanged, while the range is computed again from due
     * and todayStartTime on each call.
     */
    data class Param(
        val due: PriorityNotificationDue,
        val todayStartTime: ZonedDateTime,
        val perPage: Int,
        val page: Int
    )

    override suspend fun execute(param: Param): PriorityNotificationsResponse {
        // Start and end of the due range, relative to the start of today
        val dueDate = param.due.getDueDate(param.todayStartTime)
        /**
         * first is the range start and second the range end; the sort order also comes from due,
         * so all three depend on the category and today's start time.
         */
        return homeRepository.getPriorityNotifications(
            startDate = dueDate.first,
            endDate = dueDate.second,
            sortOrder = param.due.getSortOrder(),
            perPage = param.perPage,
            page = param.page
        )
    }
}
