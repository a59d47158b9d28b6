package shared.app.ui.timeoff.listener

import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/** A tap on a leave request of a list. */
interface LeaveRequestClickListener {
    fun onLeaveRequestClick(leaveRequest: LeaveRequest)
}
