/*
 * Wraps a single interview feedback form as one response object.
 */
package evvelin.features.ats.data.model

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm

data class InterviewFeedbackFormResponse (
        val interviewFeedbackForm : InterviewFeedbackForm
)
