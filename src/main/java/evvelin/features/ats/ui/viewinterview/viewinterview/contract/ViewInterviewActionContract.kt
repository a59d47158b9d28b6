/*
 * Activity result contract that opens ViewInterviewActionActivity with the given arguments and
 * reads back the chosen action and its reason. Unlike the reject contract, it never returns null.
 * Any result other than RESULT_OK, or a missing intent, gives data with both fields null.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.contract

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionArgs
import evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity.ViewInterviewActionActivity

class ViewInterviewActionContract : ActivityResultContract<ViewInterviewActionArgs,
    ViewInterviewActionContractData>() {
    override fun createIntent(context: Context, input: ViewInterviewActionArgs): Intent =
        ViewInterviewActionActivity.getIntent(context, input)

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ViewInterviewActionContractData = if (resultCode == Activity.RESULT_OK && intent != null) {
        // Even on RESULT_OK, either extra may be absent, so action and reason can each be null on
        // their own.
        val action =
            intent.getParcelableExtra<ViewInterviewAction>(
                ViewInterviewActionActivity.VIEW_INTERVIEW_ACTION_ID
            )
        val reason =
            intent.getStringExtra(ViewInterviewActionActivity.VIEW_INTERVIEW_ACTION_REASON)
        ViewInterviewActionContractData(action, reason)
    } else {
        ViewInterviewActionContractData(null, null)
    }
}
