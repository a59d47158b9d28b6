/*
 * Assembles the whole submit-feedback view data from the user, account, applicant, interview and
 * feedback form by calling three injected mappers in turn on the injected IO dispatcher. It builds
 * the candidate-and-interview part, then the competencies list, then the scorecard, and combines
 * them with the interview's rough notes. Each part is awaited before the next starts. The feedback
 * questions mapper runs here for the competencies and again inside the scorecard mapper, so the
 * same form is mapped twice per call.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper

import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper
import evvelin.features.ats.ui.viewinterview.interview.model.CompetenciesToEvaluationViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewData
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SubmitFeedbackMapper(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val candidateAndInterviewDetailsMapper: SubmitFeedbackCandidateAndInterviewMapper,
    private val feedbackQuestionsMapper: FeedbackQuestionsMapper,
    private val scorecardMapper: SubmitFeedbackScorecardMapper
) {

    private suspend fun createCandidateAndInterviewData(
        user: User,
        applicant: Applicant,
        interview: Interview
    ) = candidateAndInterviewDetailsMapper.map(
        applicant = applicant,
        interview = interview,
        user = user
    )

    /**
     * Keeps only the values of the question map, in the map's iteration order, and drops the keys.
     * An empty map yields an empty competencies list.
     */
    private suspend fun createCompetenciesToEvaluateData(
        interview: Interview,
        form: InterviewFeedbackForm
    ) = feedbackQuestionsMapper.map(
        interview = interview,
        form = form
    ).values.toList()
        .let { CompetenciesToEvaluationViewData(it) }

    private suspend fun createScorecardData(
        account: Account,
        interview: Interview,
        form: InterviewFeedbackForm
    ) = scorecardMapper.map(account = account, interview = interview, form = form)

    /**
     * Switching to the IO dispatcher lets callers invoke this from any context. The mapping
     * completes there before the result returns.
     */
    suspend fun map(
        user: User,
        account: Account,
        applicant: Applicant,
        interview: Interview,
        form: InterviewFeedbackForm
    ) = withContext(dispatcher) {
        // Null rough notes become an empty string, so this view data never holds null notes.
        SubmitFeedbackViewData(
            candidateAndInterviewData = createCandidateAndInterviewData(
                user = user,
                applicant = applicant,
                interview = interview
            ),
            competenciesToEvaluateData = createCompetenciesToEvaluateData(
                interview = interview,
                form = form
            ),
            scorecardData = createScorecardData(
                account = account,
                interview = interview,
                form = form
            ),
            notes = interview.roughNotes.orEmpty()
        )
    }
}
