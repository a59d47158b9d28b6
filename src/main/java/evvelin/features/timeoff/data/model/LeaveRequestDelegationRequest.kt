/*
 * Wraps one LeaveRequestDelegationAttributes under a single named field and adds no other data.
 */
package evvelin.features.timeoff.data.model

data class LeaveRequestDelegationRequest(
        val leaveRequestDelegationAttributes: LeaveRequestDelegationAttributes
)
