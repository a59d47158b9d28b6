/*
 * Builds Intents for the ATS screens. Each method asks the Actions base for an internal intent
 * with a screen-specific action string and attaches its Parcelable args.
 */
package evvelin.libraries.actions.ats

import android.content.Context
import android.content.Intent
import evvelin.libraries.actions.ats.constants.ATSActionConstants.ACTION_CANDIDATE_DETAIL_SCREEN
import evvelin.libraries.actions.ats.constants.ATSActionConstants.ACTION_INTERVIEW_SCREEN
import evvelin.libraries.actions.ats.model.CandidateDetailArgs
import evvelin.libraries.actions.ats.model.InterviewArgs
import evvelin.libraries.actions.base.Actions

object ATSActions : Actions() {

    fun openCandidateDetailIntent(context: Context, args: CandidateDetailArgs): Intent {
        // Both methods store args under the same "KEY_ARGS" extra key. The Args.fromIntent helpers
        // read them back through createArgsFromIntent.
        return internalIntent(context, ACTION_CANDIDATE_DETAIL_SCREEN)
            .putExtra("KEY_ARGS", args)
    }

    fun openInterviewIntent(context: Context, args: InterviewArgs): Intent {
        return internalIntent(context, ACTION_INTERVIEW_SCREEN)
            .putExtra("KEY_ARGS", args)
    }
}
