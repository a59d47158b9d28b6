package shared.app.ui.timeoff.observer

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.ralrolor.evvelin.timeoff.fragment.TimeOffHistoryFragment
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import shared.app.ui.timeoff.adapter.TimeOffHistoryAdapter

/** Shows each new page list of leave requests; a refresh the fragment waited for is then done. */
class LeaveRequestListObserver(
    private val fragment: TimeOffHistoryFragment,
    private val adapter: TimeOffHistoryAdapter
) : Observer<PagedList<LeaveRequest>?> {

    override fun onChanged(value: PagedList<LeaveRequest>?) {
        adapter.submitList(value)
        fragment.pendingRefresh = false
    }
}
