/*
 * Holds the raw analytics event names for the interview features as compile-time string constants,
 * and AtsAnalyticsEvents wraps each one in an AnalyticsEvent, so these strings are the names that
 * event objects carry. Every value follows a Screen- Action- Target shape: the screen or entry
 * point comes first, such as Homepage, C 360 or Interview kit, then the action verb, then what it
 * acts on.
 */
package evvelin.features.ats.ui.common.analytics

object AtsAnalyticsConstants {
    /**
     * The three View interview clicks share action and target and differ only in the entry point
     * prefix, so that prefix alone tells the screens apart.
     */
    const val HOME_PAGE_VIEW_INTERVIEW_CLICK_EVENT = "Homepage- Click- View interview"
    const val C360_INTERVIEW_VIEW_INTERVIEW_CLICK_EVENT =
        "C 360 Interview- Click- View interview"
    const val C360_TIMELINE_VIEW_INTERVIEW_CLICK_EVENT =
        "C 360 Timeline- Click- View interview"

    const val VIEW_INTERVIEW_SCREEN = "Interview kit- View- Landing screen"
    const val JOIN_ONLINE_CALL_HOME = "Homepage- Start- Conference call"
    const val JOIN_ONLINE_CALL_INTERVIEW = "Interview kit- Start- Conference call"
    const val INTERVIEW_ATTACHMENT_OPEN = "Interview kit- View- candidate attachment"
    const val INTERVIEW_ALL_INTERVIEWS = "Interview kit- View- All interviews"
    const val INTERVIEW_TAKES_NOTES = "Interview kit- Click- take notes"
    const val INTERVIEW_WRITE_NOTES = "Interview kit- Write- Notes"
    const val INTERVIEW_VIEW_EVALUATION_CRITERIA = "Interview kit- View- Evaluation criteria"

    /**
     * Submit feedback CTA names record the button click from each entry point, while the Submit-
     * Feedback names below record the submission itself from the homepage and the interview kit.
     */
    const val INTERVIEW_HOMEPAGE_SUBMIT_FEEDBACK_CTA = "Homepage- Click- Submit feedback"
    const val INTERVIEW_360_INTERVIEW_SUBMIT_FEEDBACK_CTA =
        "C 360 Interviews- Click- Submit feedback"
    const val INTERVIEW_360_TIMELINE_SUBMIT_FEEDBACK_CTA =
        "C 360 Timeline- Click- Submit feedback"
    const val INTERVIEW_VIEW_SUBMIT_FEEDBACK_CTA = "Interview kit- Click- Submit feedback"
    const val INTERVIEW_HOMEPAGE_SUBMIT_FEEDBACK = "Homepage- Submit- Feedback"
    const val INTERVIEW_VIEW_SUBMIT_FEEDBACK = "Interview kit- Submit- Feedback"
    const val INTERVIEW_REFER_NOTES = "Interview kit- Click- My Notes"
    const val INTERVIEW_FEEDBACK_ADVANCE = "Interview feedback- Advance- Candidate"
    const val INTERVIEW_FEEDBACK_REJECT = "Interview feedback- Reject- Candidate"
    const val INTERVIEW_VIEW_FEEDBACK = "Interview kit- View- Interview feedback"
    const val INTERVIEW_DETAIL_MORE_INFO = "Interview feedback- Click- More info"
    const val INTERVIEW_MARK_AS_NO_SHOW = "Interview kit- Mark- No show"
    const val INTERVIEW_CANCEL = "Interview kit- Cancel- Interview"
    const val INTERVIEW_UNDO_NO_SHOW = "Interview kit- Undo- No show"
    /**
     * Despite the INTERVIEW prefix, this value names the Homepage screen.
     */
    const val INTERVIEW_EDIT = "Homepage- Edit- Interview"
    const val INTERVIEW_SEND_REMAINDER = "Interview kit- Click- Send reminder"
    const val INTERVIEW_EDIT_FEEDBACK = "Interview kit- Edit- Feedback"
    const val INTERVIEW_EDIT_FEEDBACK_HOME = "Homepage- Edit- Feedback"
}
