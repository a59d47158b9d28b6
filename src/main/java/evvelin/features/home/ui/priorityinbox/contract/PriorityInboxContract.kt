/*
 * Activity result contract that launches the priority inbox screen with no input and turns its
 * result back into a detail result.
 */
package evvelin.features.home.ui.priorityinbox.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxDetailResult
import evvelin.features.home.ui.priorityinbox.view.PriorityInboxActivity

class PriorityInboxContract : ActivityResultContract<Unit, PriorityInboxDetailResult?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return PriorityInboxActivity.getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PriorityInboxDetailResult? {
        // Any result other than RESULT_OK, or one with no intent data, such as a cancelled screen,
        // yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            PriorityInboxDetailResult.fromIntent(intent)
        } else {
            null
        }
    }
}
