package shared.core.app.feature.timeoff

import androidx.lifecycle.Observer
import app.data.entity.SessionEvent
import com.google.gson.Gson
import com.ralrolor.evvelin.timeoff.activity.MyTimeOffActivity
import com.ralrolor.evvelin.timeoff.fragment.GraphTimeOffFragment
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/**
 * Hands the leave requests stored for the graph (as TimeOffGraphWorker saved them) to the graph fragment and ends its
 * progress. Nothing is stored yet while the row is null.
 */
class LeaveGraphObserver(
    @Suppress("unused") private val activity: MyTimeOffActivity,
    private val graphFragment: GraphTimeOffFragment?
) : Observer<SessionEvent?> {

    override fun onChanged(value: SessionEvent?) {
        val json = value?.detail ?: return
        val requests = Gson().fromJson(json, Array<LeaveRequest>::class.java) ?: return
        graphFragment?.leaveRequests = requests.toList()
        graphFragment?.setProgressVisible(false)
    }
}
