package app.feature.main.approval.listener

import android.app.Activity
import android.content.Intent

/**
 * Once a decision is taken, the approve/reject screen closes and hands its caller the message to show under
 * "team_leave_state".
 */
class DecisionNotifier(val activity: Activity, private val message: String) {

    fun onDecisionSubmitted() {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("team_leave_state", message))
        activity.finish()
    }
}
