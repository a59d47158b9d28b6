/*
 * Records an action taken on an interview with its reason and date.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import java.time.LocalDate

data class ViewInterviewActionDetail(
    val actionReason: String,
    val action: ViewInterviewAction,
    val actionDate: LocalDate
)
