/*
 * Builds the view-interview screen state from the user, applicant, interview, feedback form and an
 * optional reject reason. The public map switches to the injected IO dispatcher and fills each
 * section of ViewInterviewViewData through one private builder. Most builders hand off to an
 * injected mapper or the utility, while the competencies, More flag and action detail are decided
 * here from interview, feedback and applicant status. The builders keep no state between calls,
 * and each one reads only its inputs.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.helper.mapper

import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper
import evvelin.features.ats.ui.viewinterview.interview.model.CompetenciesToEvaluationViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper.SubmitFeedbackCandidateAndInterviewMapper
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewUtility
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewFeedbackScorecardViewData
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionDetail
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewCandidateAndInterviewViewData
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewViewData
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.di.qualifier.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds only the injected collaborators, so one instance can serve repeated map calls.
 */
class ViewInterviewMapper(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val submitFeedbackCandidateAndInterviewMapper: SubmitFeedbackCandidateAndInterviewMapper,
    private val viewInterviewScorecardMapper: ViewInterviewScorecardMapper,
    private val feedbackQuestionsMapper: FeedbackQuestionsMapper,
    private val viewInterviewUtility: ViewInterviewUtility
) {
    // A rejected applicant's rejection details take precedence over the interview's cancel/no-show details.
    private fun createActionDetail(
        interview: Interview,
        applicant: Applicant,
        rejectReason: String?
    ): ViewInterviewActionDetail? =
        when {
            // Once this branch matches, the cancel and no-show branches are never tried. The
            // rejected date is taken from the entry with the same id in the lead's applicants
            // list. If no entry matches or its date is null, the result is null, even for a
            // cancelled interview: a rejected applicant with reason "Not a fit" and no rejected
            // date gets no detail at all.
            applicant.getStatusEnum() == Applicant.Status.REJECTED && rejectReason != null -> (applicant.lead.applicants.find { it.id == applicant.id }
                ?.let { it.getRejectedAtLocalDate()?.let { rejectedDate -> rejectReason to rejectedDate } })?.let {
                ViewInterviewActionDetail(
                    it.first,
                    ViewInterviewAction.REJECT,
                    it.second
                )
            }
            // A cancelled interview without a cancelled date yields null; a missing cancel reason
            // becomes empty text.
            interview.statusEnum == Interview.Status.CANCELLED ->
                interview.cancelledAtLocalDate?.let { cancelledAtLocalDate ->
                    ViewInterviewActionDetail(
                        interview.cancelReason ?: "", ViewInterviewAction.CANCEL_INTERVIEW, cancelledAtLocalDate
                    )
                }
            // Same rule as cancellation: no no-show date gives null, and a missing comment becomes
            // empty text.
            interview.statusEnum == Interview.Status.NO_SHOW ->
                interview.noShowAtLocalDate?.let { noShowAtLocalDate ->
                    ViewInterviewActionDetail(
                        interview.noShowComment ?: "", ViewInterviewAction.MARK_AS_NO_SHOW, noShowAtLocalDate
                    )
                }
            else -> null
        }

    private suspend fun createCandidateAndInterviewData(
        user: User,
        applicant: Applicant,
        interview: Interview,
    ): ViewInterviewCandidateAndInterviewViewData =
        submitFeedbackCandidateAndInterviewMapper.map(
            applicant,
            interview,
            user
        ).let {
            // More (submit feedback) shows unless feedback is already SUBMITTED; with no feedback
            // yet it shows.
            ViewInterviewCandidateAndInterviewViewData(
                it,
                showMore = !(interview.feedback?.statusEnum == InterviewFeedback.Status.SUBMITTED)
            )
        }

    /**
     * Returns null to hide the competencies section, otherwise the values of the mapped questions
     * in the map's own iteration order.
     */
    private suspend fun createCompetencyToEvaluateData(
        interview: Interview,
        feedbackForm: InterviewFeedbackForm,
    ): CompetenciesToEvaluationViewData? =
        when {
            // A null feedback never equals SUBMITTED, so an interview with no feedback moves on to
            // the cancelled check.
            interview.feedback?.statusEnum == InterviewFeedback.Status.SUBMITTED -> null
            interview.statusEnum == Interview.Status.CANCELLED -> null
            else -> feedbackQuestionsMapper.map(interview, feedbackForm, false).values.toList()
                .let { CompetenciesToEvaluationViewData(it) }
        }

    /**
     * Whatever the scorecard mapper returns, null included, becomes the scorecard section
     * unchanged.
     */
    private suspend fun createScorecardData(
        interview: Interview,
        feedbackForm: InterviewFeedbackForm,
    ): ViewFeedbackScorecardViewData? =
        viewInterviewScorecardMapper.map(interview, feedbackForm)

    /**
     * The user, applicant and interview are passed through to the utility, which decides the
     * available actions.
     */
    private fun createActions(
        user: User,
        applicant: Applicant,
        interview: Interview
    ): List<ViewInterviewAction> =
        viewInterviewUtility.createInterviewActions(user, applicant, interview)

    /**
     * Entry point. The whole body runs on the IO dispatcher, and the caller suspends until every
     * section is built.
     */
    suspend fun map(
        user: User,
        applicant: Applicant,
        interview: Interview,
        interviewFeedbackForm: InterviewFeedbackForm,
        rejectReason: String?
    ): ViewInterviewViewData = withContext(dispatcher) {
        // The sections are built one after another in argument order, and rejectReason is used
        // only by the action detail.
        ViewInterviewViewData(
            candidateAndInterviewData = createCandidateAndInterviewData(user, applicant, interview),
            competenciesToEvaluationData = createCompetencyToEvaluateData(interview, interviewFeedbackForm),
            scorecardData = createScorecardData(interview, interviewFeedbackForm),
            actions = createActions(user, applicant, interview),
            actionDetail = createActionDetail(interview, applicant, rejectReason)
        )
    }
}
