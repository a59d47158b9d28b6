/*
 * Wraps the task detail screen as an ActivityResultContract. createIntent turns an Input into the
 * Intent built by TaskActions. parseResult turns the screen's reply into a TaskDetailResult, or
 * null when there is nothing to report.
 */
package evvelin.libraries.actions.task.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import evvelin.libraries.actions.task.TaskActions
import evvelin.libraries.actions.task.model.TaskDetailArgs
import evvelin.libraries.actions.task.model.TaskDetailResult

class TaskDetailContract : ActivityResultContract<TaskDetailContract.Input, TaskDetailResult?>() {

    override fun createIntent(context: Context, input: Input): Intent =
        TaskActions.openTaskDetailIntent(
            context = context,
            args = input.args,
            userID = input.userID,
            domain = input.domain
        )

    override fun parseResult(resultCode: Int, intent: Intent?): TaskDetailResult? =
        when (resultCode) {
            // Only RESULT_OK with a non-null Intent yields a result; cancellation, any other code,
            // or a missing Intent gives null.
            Activity.RESULT_OK -> intent?.run(TaskDetailResult.Companion::fromIntent)
            else -> null
        }

    /**
     * Groups the three values createIntent needs, because a contract takes a single input.
     */
    data class Input(
        val args: TaskDetailArgs,
        val userID: String,
        val domain: String
    )
}
