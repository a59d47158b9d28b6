package evvelin.features.home.data.datasource.remote.paging.model

import evvelin.features.home.data.model.PriorityNotification
import evvelin.features.home.domain.model.PriorityNotificationDue

/**
PriorityNotificationHolder class is created to hold the priority notification fetch from
remote service along with the due and total information.
 */
data class PriorityNotificationHolder(
    val priorityNotification: PriorityNotification,
    val due: PriorityNotificationDue,
    val total: Long
)
