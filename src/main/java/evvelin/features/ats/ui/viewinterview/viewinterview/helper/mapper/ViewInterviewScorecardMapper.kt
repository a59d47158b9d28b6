/*
 * Turns an interview with submitted feedback into read-only scorecard view data, or returns null
 * when there is nothing submitted to show. map runs on the injected dispatcher and first rejects
 * missing or unsubmitted feedback. It then builds the interviewer info, the overall verdict and
 * the question list through its private helpers and assembles them.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.helper.mapper

import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper
import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.features.ats.ui.viewinterview.viewinterview.model.InterviewerInfo
import evvelin.features.ats.ui.viewinterview.viewinterview.model.OverallFeedback
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewFeedbackScorecardViewData
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public class ViewInterviewScorecardMapper(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val feedbackQuestionsMapper: FeedbackQuestionsMapper
) {

    private suspend fun createFeedbackFormQuestions(
        interview: Interview,
        interviewFeedbackForm: InterviewFeedbackForm
    ): List<FeedbackFormQuestion> {
        // Keeps only the values of the map returned by the shared questions mapper, in that map's
        // iteration order, and drops the keys.
        return feedbackQuestionsMapper.map(interview, interviewFeedbackForm).values.toList()
    }

    private fun createInterviewerInfo(user: User): InterviewerInfo {
        return user.run { InterviewerInfo(id, name, avatar) }
    }

    private fun createOverallFeedback(interviewFeedback: InterviewFeedback): OverallFeedback {
        return interviewFeedback.run {
            // decisionEnum must be non-null for submitted feedback, because !! throws otherwise;
            // null comments become an empty string and other comments are trimmed, so "  Strong
            // hire \n" shows as "Strong hire".
            OverallFeedback(
                submittedAt = createdAtZonedDateTime.toLocalDateTime(),
                decision = decisionEnum!!,
                comments = comments?.trim().orEmpty()
            )
        }
    }

    public suspend fun map(
        interview: Interview,
        interviewFeedbackForm: InterviewFeedbackForm
    ): ViewFeedbackScorecardViewData? = withContext(dispatcher) {
        val interviewFeedback = interview.feedback

        // Feedback that is absent, or in any status other than SUBMITTED, produces null rather
        // than a partial scorecard.
        if (interviewFeedback == null ||
            interviewFeedback.statusEnum != InterviewFeedback.Status.SUBMITTED) return@withContext null

        // A submitted scorecard requires a hiring panel member on the interview; the !! throws
        // NullPointerException if it is null.
        val interviewerInfo = createInterviewerInfo(user = interview.hiringPanelMember!!)

        val overallFeedback = createOverallFeedback(interviewFeedback = interviewFeedback)

        val feedbackFormQuestions = createFeedbackFormQuestions(
            interview = interview,
            interviewFeedbackForm = interviewFeedbackForm
        )

        // No question starts expanded.
        return@withContext ViewFeedbackScorecardViewData(
            interviewerInfo = interviewerInfo,
            overallFeedback = overallFeedback,
            feedbackFormQuestions = feedbackFormQuestions,
            expandedQuestions = emptySet()
        )
    }
}
