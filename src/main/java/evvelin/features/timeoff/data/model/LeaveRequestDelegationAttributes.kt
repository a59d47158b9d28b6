/*
 * Groups comments, a leave request id, and the delegated-by and delegated-to ids.
 */
package evvelin.features.timeoff.data.model

data class LeaveRequestDelegationAttributes(
        val comments: String,
        val leaveRequestId: String,
        val delegatedById: String,
        val delegatedToId: String
)
