/*
 * Launches the time off detail screen through the activity result API: createIntent delegates to
 * TimeOffActions, and parseResult reduces the outcome to a Boolean without reading the returned
 * intent.
 */
package evvelin.libraries.actions.timeoff.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import evvelin.libraries.actions.timeoff.TimeOffActions
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs

class TimeOffDetailContract : ActivityResultContract<TimeOffDetailArgs, Boolean>() {
    override fun createIntent(context: Context, input: TimeOffDetailArgs): Intent {
        return TimeOffActions.openTimeOffDetailIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Only RESULT_OK gives true; a cancelled screen or any other code gives false.
        return resultCode == Activity.RESULT_OK
    }
}
