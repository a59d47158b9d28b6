package shared.core.app.feature.timeoff

import android.app.Dialog
import android.view.ViewGroup
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ui2.DialogHelper
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.timeoff.activity.MyTimeOffActivity
import com.ralrolor.evvelin.timeoff.worker.RequestTimeOffWorker
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/**
 * The answer to MyTimeOffActivity's "cancel this leave?" dialog. Yes sends the cancel request of the shown leave
 * request through RequestTimeOffWorker (api code 1006, the request read back under "leave_request") with a progress
 * dialog; when it succeeds the screen closes as cancelled, when it fails the error is shown and the screen stays.
 */
class CancelLeaveListener(private val activity: MyTimeOffActivity) : DialogHelper.DialogCallback {

    override fun onPositive2(dialog: Dialog) {
        dialog.dismiss()
        val leaveRequest = activity.intent.getParcelableExtra<LeaveRequest>("leave_request") ?: return
        activity.showProgressDialog()
        val input = Data.Builder()
            .putString("host", activity.intent.getStringExtra("domain_name"))
            .putString("user_Id", leaveRequest.user.id)
            .putString("leave_request_id", leaveRequest.id)
            .putInt("api_code", 1006)
            .putString("parse_key", "leave_request")
            .build()
        val request = RequestTimeOffWorker.enqueue(input, activity.applicationContext)
        val rootView: ViewGroup? = activity.findViewById(R.id.root_view)
        WorkManager.getInstance(activity.applicationContext).getWorkInfoByIdLiveData(request.id)
            .observe(activity) { info: WorkInfo? ->
                if (info != null && info.state == WorkInfo.State.SUCCEEDED) {
                    activity.cancelled = true
                }
                MyTimeOffActivity.handleWorkResult(activity, info, rootView, true)
            }
    }

    override fun onNegative2(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onCancel(dialog: Dialog) {
    }
}
