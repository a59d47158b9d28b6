/*
 * Callback through which the selection sheet returns the chosen leave type.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.typeselection

import evvelin.features.timeoff.ui.apply.model.LeaveTypeBalanceUIModel

interface TimeOffTypeSelectionListener {
    fun onTimeOffTypeSelected(leaveType: LeaveTypeBalanceUIModel)
}
