/*
 * Result of the interview action screen; both fields are null when no result came back.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.contract

import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction

data class ViewInterviewActionContractData(val action: ViewInterviewAction?, val reason: String?)
