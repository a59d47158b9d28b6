package evvelin.features.timeoff.data.model

import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/**
 * Response holding a single leave request
 */

data class LeaveRequestResponse(val leaveRequest: LeaveRequest)
