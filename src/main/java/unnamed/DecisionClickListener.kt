package unnamed

import android.view.View
import android.widget.EditText
import com.ralrolor.evvelin.timeoff.activity.ApproveAndRejectTimeOffActivity
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/**
 * The approve (choice 0) or reject (choice 1) button of ApproveAndRejectTimeOffActivity: sends the decision on the
 * leave request with the typed comment; 1089 is the approval code, 1090 the rejection. Without a request nothing is
 * sent.
 */
class DecisionClickListener(
    private val choice: Int,
    private val activity: ApproveAndRejectTimeOffActivity,
    private val leaveRequest: LeaveRequest?,
    private val comment: EditText
) : View.OnClickListener {

    override fun onClick(view: View) {
        val request = leaveRequest ?: return
        val decision = if (choice == 0) 1089 else 1090
        activity.submitDecision(request.user?.id, request.id, comment.text.toString(), decision)
    }
}
