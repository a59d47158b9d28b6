/*
 * Names two payload-free detail screen events: back press and viewing upcoming tasks.
 */
package evvelin.features.home.ui.priorityinbox.model

sealed interface PriorityInboxDetailEvent {

    object BackPressed : PriorityInboxDetailEvent

    object ViewedUpcomingTasks : PriorityInboxDetailEvent
}
