/*
 * Holds the one side effect: delivering a PriorityInboxDetailResult and then finishing the screen.
 */
package evvelin.features.home.ui.priorityinbox.model

sealed interface PriorityInboxDetailSideEffect {
    data class SendResultAndFinishScreen(val result: PriorityInboxDetailResult) : PriorityInboxDetailSideEffect
}
