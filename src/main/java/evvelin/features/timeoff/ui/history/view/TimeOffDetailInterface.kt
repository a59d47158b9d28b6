/*
 * Callbacks a time-off detail sheet uses to load a request and delete it.
 */
package evvelin.features.timeoff.ui.history.view

import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

interface TimeOffDetailInterface {
    fun onDelete(leaveRequestId: String)
    fun getDetails(leaveRequest: LeaveRequest)
}
