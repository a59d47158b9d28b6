/*
 * Holds one LeavePolicy as its only field, wrapped in an outer object.
 */
package evvelin.features.timeoff.data.model

import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy

data class LeavePolicyResponse(
    val leavePolicy: LeavePolicy
)
