/*
 * Builds the scorecard part of the submit-feedback screen from the account, interview and feedback
 * form, running on the injected IO dispatcher. Each field comes from its own helper. Visibility
 * comes from the interview status, and the recommendation from the account setting plus any saved
 * decision. The question map comes from the shared questions mapper, and the two text fields from
 * the saved comments and the pass-on notes.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper

import evvelin.features.ats.ui.common.extension.isInterviewStartedOrCompleted
import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper
import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.OverallRecommendation
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.ScorecardTextField
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackScorecardViewData
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SubmitFeedbackScorecardMapper(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val feedbackQuestionsMapper: FeedbackQuestionsMapper
) {

    /**
     * Returns the question map keyed by String unchanged, unlike SubmitFeedbackMapper, which keeps
     * only its values.
     */
    private suspend fun createFeedbackFormQuestions(
        interview: Interview,
        form: InterviewFeedbackForm
    ): Map<String, FeedbackFormQuestion> {
        return feedbackQuestionsMapper.map(
            interview = interview,
            form = form
        )
    }

    /**
     * The saved comment is trimmed at both ends, so two spaces, then Good fit, then a newline
     * becomes just Good fit. A null comment becomes an empty string, and the minimum size is taken
     * from the form.
     */
    private fun createOverallCommentField(
        minCommentSizeDecider: Int,
        issuesComment: String?
    ) = ScorecardTextField(
        text = issuesComment.orEmpty().trim(),
        minCommentSize = minCommentSizeDecider
    )

    /**
     * The neutral-feedback flag is read from the account on every call, and a null decision is
     * passed through unchanged.
     */
    private fun createOverallRecommendation(
        account: Account,
        decision: InterviewFeedback.Decision?
    ) = OverallRecommendation(
        isNeutralFeedbackEnabled = account.hasNeutralInterviewFeedback,
        decision = decision
    )

    /**
     * Unlike the overall comment, pass-on notes are not trimmed, and the minimum size is fixed at
     * 0 rather than taken from the form.
     */
    private fun createNoteToNextInterviewerField(
        notes: String?
    ) = ScorecardTextField(
        text = notes.orEmpty(),
        minCommentSize = 0
    )

    suspend fun map(
        account: Account,
        interview: Interview,
        form: InterviewFeedbackForm
    ) = withContext(dispatcher) {
        // With no feedback yet, the decision is null and the comment is empty. The scorecard shows
        // only once the interview has started or completed.
        SubmitFeedbackScorecardViewData(
            isShowScorecard = interview.isInterviewStartedOrCompleted(),
            overallRecommendation = createOverallRecommendation(
                account = account,
                decision = interview.feedback?.decisionEnum
            ),
            feedbackFormQuestions = createFeedbackFormQuestions(
                interview = interview,
                form = form,
            ),
            overallComment = createOverallCommentField(
                minCommentSizeDecider = form.minCommentSize,
                issuesComment = interview.feedback?.comments
            ),
            noteToNextInterviewer = createNoteToNextInterviewerField(
                notes = interview.passOnNotes
            )
        )
    }
}
