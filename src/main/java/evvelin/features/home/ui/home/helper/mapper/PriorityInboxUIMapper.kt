/*
 * Turns the home screen's priority inbox widget data into a UI model that shows today's items,
 * upcoming items or an empty state. map hands the data to formPriorityInboxUIData, which picks the
 * variant. The form helpers then build each list through formPriorityInboxNotificationsUIModel,
 * which converts items with the injected notificationMapper and trims them to
 * MAXIMUM_NOTIFICATION_COUNT. Today and pending lists share that cap, so together they never show
 * more than it.
 */
package evvelin.features.home.ui.home.helper.mapper

import evvelin.features.home.data.model.PriorityInboxWidgetData
import evvelin.features.home.data.model.PriorityNotificationsResponse
import evvelin.features.home.ui.home.model.PriorityInboxNotificationsUIModel
import evvelin.features.home.ui.home.model.PriorityInboxUIData
import evvelin.features.home.ui.home.model.PriorityInboxUIModel
import evvelin.features.home.ui.priorityinbox.helper.mapper.PriorityNotificationUIMapper
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import evvelin.libraries.common.core.ui.base.mapper.EvveLinBaseMapper
import kotlinx.coroutines.CoroutineDispatcher

class PriorityInboxUIMapper(
    private val notificationMapper: PriorityNotificationUIMapper,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
) : EvveLinBaseMapper<PriorityInboxWidgetData, PriorityInboxUIModel>(dispatcher) {

    companion object {
        /**
         * Shared cap on shown items: it covers the today and pending lists together, or the
         * upcoming list alone.
         */
        private const val MAXIMUM_NOTIFICATION_COUNT = 5
    }

    override suspend fun map(data: PriorityInboxWidgetData): PriorityInboxUIModel {
        val priorityInboxUIData = formPriorityInboxUIData(data)
        // The UI model always starts with an empty set as its second argument.
        return PriorityInboxUIModel(priorityInboxUIData, emptySet())
    }

    private suspend fun formPriorityInboxUIData(data: PriorityInboxWidgetData): PriorityInboxUIData {
        return with(data) {
            // Today and pending items take precedence, and upcoming items are used only when both
            // of those lists are empty. For example, 0 today, 0 pending and 2 upcoming gives
            // UpcomingPriority, and no items at all gives Empty.
            when {
                todayNotifications.priorityNotifications.isNotEmpty() ||
                        pendingNotifications.priorityNotifications.isNotEmpty() -> {
                    formTodayPriorityInboxUIData(this)
                }
                upcomingNotifications.priorityNotifications.isNotEmpty() -> {
                    formUpcomingPriorityInboxUIData(this)
                }
                else -> {
                    PriorityInboxUIData.Empty
                }
            }
        }
    }

    private suspend fun formTodayPriorityInboxUIData(data: PriorityInboxWidgetData): PriorityInboxUIData.TodayPriority {
        return with(data) {
            // Today's list gets the whole cap. With 3 today items, pending gets 2 slots. With 7
            // today items, 5 are shown and the pending cap becomes 0, because the coerce keeps it
            // from going negative.
            val todayNotification =
                formPriorityInboxNotificationsUIModel(todayNotifications, MAXIMUM_NOTIFICATION_COUNT)

            // Pending notifications fill only the slots left over by today's notifications
            val pendingNotification = formPriorityInboxNotificationsUIModel(
                pendingNotifications,
                (MAXIMUM_NOTIFICATION_COUNT - todayNotifications.priorityNotifications.size).coerceAtLeast(0)
            )

            PriorityInboxUIData.TodayPriority(
                todayNotifications = todayNotification,
                pendingNotifications = pendingNotification,
            )
        }
    }

    private suspend fun formUpcomingPriorityInboxUIData(data: PriorityInboxWidgetData): PriorityInboxUIData.UpcomingPriority {
        return with(data) {
            val upcomingNotification =
                formPriorityInboxNotificationsUIModel(upcomingNotifications, MAXIMUM_NOTIFICATION_COUNT)
            PriorityInboxUIData.UpcomingPriority(
                upcomingNotifications = upcomingNotification
            )
        }
    }

    private suspend fun formPriorityInboxNotificationsUIModel(
        response: PriorityNotificationsResponse,
        maximumNotificationCount: Int,
    ): PriorityInboxNotificationsUIModel {
        // Every notification is converted first and the result is then trimmed to the cap, keeping
        // the response order.
        val notifications = response.priorityNotifications.map { notification ->
            notificationMapper(notification)
        }.take(maximumNotificationCount)

        // total comes from the response meta, not from the trimmed list, so it can be larger than
        // the number of notifications shown.
        return PriorityInboxNotificationsUIModel(
            notifications = notifications,
            total = response.meta.total
        )
    }
}
