/*
 * Launches the time-off apply screen with the given arguments and reports back only whether it
 * finished with RESULT_OK.
 */
package evvelin.features.timeoff.ui.apply.contract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import evvelin.features.timeoff.ui.apply.model.ActivityTimeOffApplyArgs
import evvelin.features.timeoff.ui.apply.view.activity.TimeOffApplyActivity

class ApplyTimeOffContract : ActivityResultContract<ActivityTimeOffApplyArgs, Boolean>() {
    override fun createIntent(context: Context, input: ActivityTimeOffApplyArgs): Intent {
        return TimeOffApplyActivity.getIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other result code counts as false, including a cancelled screen, and the returned
        // intent is ignored.
        return resultCode == RESULT_OK
    }
}
