/*
 * Lets a caller launch the interview screen through the Activity Result API. It builds the intent
 * with ATSActions and turns the returned intent into an InterviewResult.
 */
package evvelin.libraries.actions.ats.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import evvelin.libraries.actions.ats.ATSActions
import evvelin.libraries.actions.ats.model.InterviewArgs
import evvelin.libraries.actions.ats.model.InterviewResult

class InterviewContract : ActivityResultContract<InterviewArgs, InterviewResult?>() {
    override fun createIntent(context: Context, input: InterviewArgs): Intent {
        return ATSActions.openInterviewIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): InterviewResult? {
        // A cancelled screen, or one that returns no intent, gives null instead of a result.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            InterviewResult.fromIntent(intent)
        } else {
            null
        }
    }
}
