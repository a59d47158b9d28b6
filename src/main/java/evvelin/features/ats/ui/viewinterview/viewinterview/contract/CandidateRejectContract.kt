/*
 * Activity result contract that opens CandidateRejectActivity with the given arguments and turns
 * its reply into the rejection comment, or null.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.contract

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import evvelin.features.ats.ui.viewinterview.candidatereject.view.activity.CandidateRejectActivity
import evvelin.features.ats.ui.viewinterview.viewinterview.model.RejectCandidateArgs

class CandidateRejectContract : ActivityResultContract<RejectCandidateArgs,
    CandidateRejectContractData?>() {
    override fun createIntent(context: Context, input: RejectCandidateArgs): Intent =
        CandidateRejectActivity.getIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): CandidateRejectContractData? {
        // The comment is read only on RESULT_OK, so a cancelled result, a missing intent or a
        // missing extra all give null.
        val comment = intent?.takeIf { resultCode == Activity.RESULT_OK }?.getStringExtra(CandidateRejectActivity.REJECT_COMMENT)
        return if (comment != null) {
            CandidateRejectContractData(comment)
        } else {
            null
        }
    }
}
