/*
 * Carries one comment string as a leave rejection payload.
 */
package evvelin.libraries.common.business.data.model.timeoff

data class LeaveRejectPayload (
    val comment: String
)
