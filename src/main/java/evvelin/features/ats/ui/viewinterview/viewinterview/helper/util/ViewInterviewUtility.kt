/*
 * Decides which interview actions, status label and edit icon the view-interview screen shows for
 * a user. createInterviewActions takes the actions the interview's status permits and intersects
 * them with the actions the user's roles and permissions grant. It then sorts the result by each
 * action's priority. getInterviewStatus maps a status to a string and color resource pair, and
 * showEditInterviewIcon combines status, scheduling permission and the interviewer check. The
 * class holds no state, so its methods can be called in any order.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.helper.util

import evvelin.features.ats.R
import evvelin.features.ats.ui.common.extension.canManageAts
import evvelin.features.ats.ui.common.extension.canScheduleInterview
import evvelin.features.ats.ui.common.extension.canUpdateApplicant
import evvelin.features.ats.ui.common.extension.isGivenUserHiringPanelOwner
import evvelin.features.ats.ui.common.extension.isGivenUserInterviewer
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.InterviewStatus
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.Job
import evvelin.libraries.common.business.data.model.recruit.isSupportedInMobile
import evvelin.libraries.common.business.data.model.recruit.nextState
import java.time.ZonedDateTime

public class ViewInterviewUtility() {

    /**
     * Unions the grants of each independent role check and ignores interview status. Because the
     * result is a set, ADVANCE and REJECT appear once even when both hiring panel ownership and
     * applicant update rights grant them. Status filtering happens later in
     * createInterviewActions.
     */
    private fun getAllInterviewActionWhichUserHasAbility(
        user: User,
        job: Job,
        interview: Interview
    ): Set<ViewInterviewAction> {

        val actions = mutableSetOf<ViewInterviewAction>()

        val userId = user.id

        // If user is interviewer.
        if (interview.isGivenUserInterviewer(userID = userId)) {
            actions.add(ViewInterviewAction.EDIT_FEEDBACK)
            actions.add(ViewInterviewAction.MARK_AS_NO_SHOW)
            actions.add(ViewInterviewAction.UNDO_NO_SHOW)
        }

        //If user is the hiring panel owner of the job.
        if (job.isGivenUserHiringPanelOwner(userID = userId)) {
            actions.add(ViewInterviewAction.ADVANCE)
            actions.add(ViewInterviewAction.REJECT)
        }

        //If user can manage ATS.
        if (user.canManageAts()) {
            actions.add(ViewInterviewAction.SEND_REMINDER)
        }

        //If user can advance or reject applicant for the given job.
        if (user.canUpdateApplicant(job = job)) {
            actions.add(ViewInterviewAction.ADVANCE)
            actions.add(ViewInterviewAction.REJECT)
        }

        //If user can schedule interviews.
        if (user.canScheduleInterview(job = job)) {
            actions.add(ViewInterviewAction.CANCEL_INTERVIEW)
            actions.add(ViewInterviewAction.MARK_AS_NO_SHOW)
            actions.add(ViewInterviewAction.UNDO_NO_SHOW)
        }

        return actions
    }

    private fun getAllPossibleActionsForTheInterview(
        applicant: Applicant,
        interview: Interview
    ): Set<ViewInterviewAction> {

        // The when has no else, so it compiles only while it lists every Interview.Status value;
        // adding a new status forces a decision here.
        return when (interview.statusEnum) {

            Interview.Status.CANCELLED, Interview.Status.PENDING_SCHEDULE, Interview.Status.EXPIRED -> {
                emptySet()
            }

            Interview.Status.COMPLETED -> {
                val nextStage = applicant.nextState()
                // ADVANCE is offered only when the applicant has a next state and that state is
                // supported in mobile; a null next state counts as unsupported.
                val isNextStageSupported = nextStage?.isSupportedInMobile() ?: false
                // Building the set with a nullable entry and filtering it out yields {REJECT,
                // EDIT_FEEDBACK} when the next stage is unsupported.
                setOf(
                    ViewInterviewAction.REJECT,
                    if (isNextStageSupported) ViewInterviewAction.ADVANCE else null,
                    ViewInterviewAction.EDIT_FEEDBACK
                ).filterNotNull().toSet()
            }

            Interview.Status.NO_SHOW -> {
                setOf(ViewInterviewAction.UNDO_NO_SHOW)
            }

            Interview.Status.SCHEDULED -> {
                // The check uses the device clock at call time and is strict: before the start
                // time, or exactly at it, only cancelling is offered.
                if (interview.scheduleTimeZonedDateTime < ZonedDateTime.now()) {
                    setOf(ViewInterviewAction.MARK_AS_NO_SHOW, ViewInterviewAction.CANCEL_INTERVIEW)
                } else {
                    setOf(ViewInterviewAction.CANCEL_INTERVIEW)
                }
            }

            Interview.Status.WAITING_FOR_FEEDBACK -> {
                // EDIT_FEEDBACK, ADVANCE and REJECT are not offered until the feedback is in.
                setOf(
                    ViewInterviewAction.MARK_AS_NO_SHOW,
                    ViewInterviewAction.CANCEL_INTERVIEW,
                    ViewInterviewAction.SEND_REMINDER
                )
            }
        }
    }

    public fun createInterviewActions(
        user: User,
        applicant: Applicant,
        interview: Interview
    ): List<ViewInterviewAction> {

        val allPossibleActions = getAllPossibleActionsForTheInterview(
            applicant = applicant,
            interview = interview
        )

        // Example: take a waiting-for-feedback interview and a user whose only grant is being its
        // interviewer. Intersecting {MARK_AS_NO_SHOW, CANCEL_INTERVIEW, SEND_REMINDER} with
        // {EDIT_FEEDBACK, MARK_AS_NO_SHOW, UNDO_NO_SHOW} leaves only MARK_AS_NO_SHOW.
        val allowedActions = getAllInterviewActionWhichUserHasAbility(
            user = user,
            interview = interview,
            job = applicant.job
        )
        // The actions the status permits that the user may also take, ordered by each action's priority.
        return (allPossibleActions intersect allowedActions).sortedBy { it.priority }
    }

    /**
     * The status when above lists exactly seven values, so the else branch labels SCHEDULED,
     * PENDING_SCHEDULE and EXPIRED all as scheduled.
     */
    public fun getInterviewStatus(status: Interview.Status): InterviewStatus {
        return when (status) {
            Interview.Status.COMPLETED -> InterviewStatus(
                statusName = R.string.feedback_given_status,
                statusTextColor = R.color.feedback_given_color
            )
            Interview.Status.NO_SHOW -> InterviewStatus(
                statusName = R.string.no_show_status,
                statusTextColor = R.color.no_show_color
            )
            Interview.Status.WAITING_FOR_FEEDBACK -> InterviewStatus(
                statusName = R.string.feedback_pending_status,
                statusTextColor = R.color.feedback_pending_color
            )
            Interview.Status.CANCELLED -> InterviewStatus(
                statusName = R.string.interview_cancelled_status,
                statusTextColor = R.color.interview_cancelled_color
            )

            else -> InterviewStatus(
                statusName = R.string.interview_scheduled_status,
                statusTextColor = R.color.interview_scheduled_color
            )
        }
    }

    /**
     * The icon is shown only for scheduled or waiting-for-feedback interviews, and only to users
     * who can schedule interviews for the job and for whom isGivenUserInterviewer is false. A
     * scheduler who is also an interviewer sees no icon.
     */
    public fun showEditInterviewIcon(user: User, job: Job, interview: Interview): Boolean {
        val canEditInterviewStatuses = listOf(
            Interview.Status.SCHEDULED,
            Interview.Status.WAITING_FOR_FEEDBACK
        )
        return canEditInterviewStatuses.contains(interview.statusEnum) &&
            user.canScheduleInterview(job) &&
            !interview.isGivenUserInterviewer(user.id)
    }
}
