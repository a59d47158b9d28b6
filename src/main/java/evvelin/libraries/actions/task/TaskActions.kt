/*
 * Builds the Intent that opens the task detail screen through the shared internalIntent helper,
 * then attaches the task args plus the user ID and domain as extras under fixed keys.
 */
package evvelin.libraries.actions.task

import android.content.Context
import android.content.Intent
import evvelin.libraries.actions.base.Actions
import evvelin.libraries.actions.task.constants.TaskActionConstants.ACTION_TASK_DETAIL_SCREEN
import evvelin.libraries.actions.task.model.TaskDetailArgs

object TaskActions : Actions() {

    fun openTaskDetailIntent(
        context: Context,
        args: TaskDetailArgs,
        userID: String,
        domain: String
    ): Intent = internalIntent(
        context = context,
        action = ACTION_TASK_DETAIL_SCREEN
    ).apply {
        // The receiving screen must read these exact key strings; they match the keys HRISAction
        // uses.
        putExtra("KEY_ARGS", args)
        putExtra("user_Id", userID)
        putExtra("domain_name", domain)
    }
}
