/*
 * Event names for viewing the task list, updating a status and deleting a task.
 */
package evvelin.features.hris.ui.common.analytics

object TASKSAnalyticsConstants {

    const val TASKS_VIEW_LIST = "Tasks- View list"
    const val TASKS_UPDATE_STATUS = "Tasks- Update status"
    const val TASKS_DELETE_TASK = "Tasks- Delete task"

}
