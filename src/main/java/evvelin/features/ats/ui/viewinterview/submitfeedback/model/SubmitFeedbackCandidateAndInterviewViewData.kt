/*
 * Immutable snapshot of a candidate and their scheduled interview, shown on the feedback screen.
 * The extensions getMediumText, getScheduledDate and getScheduledTime read its link, medium and
 * scheduledLocalDateTime fields to build display text.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

import androidx.annotation.StringRes

import evvelin.libraries.common.business.data.model.common.Attachment

import java.time.LocalDateTime

/**
 * medium is a string resource id, not text. It is resolved through a Context only when there is no
 * integrationLink and webConferenceLink is blank or null.
 */
data class SubmitFeedbackCandidateAndInterviewViewData(
    val interviewStatus: InterviewStatus,
    val candidateName: String,
    val candidateFirstName: String,
    val applyPosition: String,
    val attachments: List<Attachment>,
    val scheduledLocalDateTime: LocalDateTime,
    val duration: String,
    val stage: String,
    @StringRes val medium: Int,
    val integrationLink: IntegrationLink?,
    val integrationScore: IntegrationScore?,
    val webConferenceLink: String?,
    val scheduledBy: String,
    val isScheduledByIsMine: Boolean,
    val interviewers: List<Interviewer>,
    val interviewNotes: List<InterviewNotes>,
    val otherInterviewCount: Int,
    val showEditInterviewIcon: Boolean
)
