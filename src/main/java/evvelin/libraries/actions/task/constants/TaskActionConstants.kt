/*
 * Holds the action string that identifies the task detail screen.
 */
package evvelin.libraries.actions.task.constants

object TaskActionConstants {
    const val ACTION_TASK_DETAIL_SCREEN = "action.task.taskdetail.open"
}
