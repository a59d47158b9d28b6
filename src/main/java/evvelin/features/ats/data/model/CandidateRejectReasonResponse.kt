/*
 * Holds the list of reject reasons carried in one response object.
 */
package evvelin.features.ats.data.model

data class CandidateRejectReasonResponse (
    val rejectReasons : List<CandidateRejectReason>
)
