/*
 * Callback that receives the leave request a user tapped in the summary screen.
 */
package evvelin.features.timeoff.ui.summary.view

import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

interface TimeOffItemClickListener {

    fun openBottomSheet(leaveRequest: LeaveRequest)
}
