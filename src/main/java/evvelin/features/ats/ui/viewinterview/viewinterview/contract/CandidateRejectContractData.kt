/*
 * Holds the rejection comment returned by the candidate reject screen.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.contract

data class CandidateRejectContractData(val comment: String)
