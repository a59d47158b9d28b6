/*
 * Action strings that ATSActions uses to pick a screen. Being internal, they are visible only
 * inside this module.
 */
package evvelin.libraries.actions.ats.constants

internal object ATSActionConstants {
    const val ACTION_CANDIDATE_DETAIL_SCREEN = "action.ats.candidatedetail.open"
    const val ACTION_INTERVIEW_SCREEN = "action.ats.interview.open"
}
