/*
 * Groups when feedback was submitted, its InterviewFeedback.Decision and its comment text into one
 * value.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback

import java.time.LocalDateTime

data class OverallFeedback(
    val submittedAt: LocalDateTime,
    val decision: InterviewFeedback.Decision,
    val comments: String
)
