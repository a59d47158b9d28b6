package evvelin.features.home.ui.priorityinbox.model

import androidx.paging.PagingData
import evvelin.libraries.common.ui.model.UserMessage

import kotlinx.coroutines.flow.Flow

/**
 * Pager in [PriorityInboxUIState] is used to provide [PagingData]
 * [inProgressNotificationsActions] IDs of notifications whose action is in progress
 * [userMessage] snack-bar message
 */
data class PriorityInboxUIState(
  val pager: Flow<PagingData<DetailPriorityNotificationUIModel>>,
  val inProgressNotificationsActions: Set<String>,
  val userMessage: UserMessage? = null
)
