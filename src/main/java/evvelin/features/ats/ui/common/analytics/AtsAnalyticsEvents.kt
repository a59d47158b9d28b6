/*
 * Builds one AnalyticsEvent per name from AtsAnalyticsConstants as object-level vals, so callers
 * log a shared, ready-made event instead of constructing one. The vals are created together when
 * the object is first accessed, and each is built from one constant's string. Changing a
 * constant's value therefore changes the event name while the Kotlin property names stay the same.
 * Some constructor calls pass the name by argument label and others positionally.
 */
package evvelin.features.ats.ui.common.analytics

import evvelin.libraries.analytics.core.model.AnalyticsEvent

object AtsAnalyticsEvents {
    /**
     * These three events share the View interview action and are kept apart only by where the
     * click starts: the home page, candidate 360 interviews, or the candidate 360 timeline.
     */
    val homePageViewInterviewClickEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.HOME_PAGE_VIEW_INTERVIEW_CLICK_EVENT)

    val c360InterviewViewInterviewClickEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.C360_INTERVIEW_VIEW_INTERVIEW_CLICK_EVENT)

    val c360TimelineViewInterviewClickEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.C360_TIMELINE_VIEW_INTERVIEW_CLICK_EVENT)

    val viewInterviewScreenEvent =
        AnalyticsEvent(AtsAnalyticsConstants.VIEW_INTERVIEW_SCREEN)

    /**
     * Joining a conference call maps to different names for home and interview kit, so pick the
     * one matching the screen the call starts from.
     */
    val joinOnlineCallHomeEvent =
        AnalyticsEvent(AtsAnalyticsConstants.JOIN_ONLINE_CALL_HOME)

    val joinOnlineCallInterviewEvent =
        AnalyticsEvent(AtsAnalyticsConstants.JOIN_ONLINE_CALL_INTERVIEW)

    val interviewAttachmentOpenEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_ATTACHMENT_OPEN)

    val interviewAllInterviewsEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_ALL_INTERVIEWS)

    val interviewTakesNotesEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_TAKES_NOTES)

    val interviewWriteNotesEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_WRITE_NOTES)

    val interviewViewEvaluationCriteriaEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_VIEW_EVALUATION_CRITERIA)

    /**
     * The four CTA events count taps on a Submit feedback button, one per entry point, while
     * interviewViewSubmitFeedbackEvent and interviewHomePageSubmitFeedbackEvent are for the
     * submission itself.
     */
    val interviewViewSubmitFeedbackCtaEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_VIEW_SUBMIT_FEEDBACK_CTA)

    val interview360InterviewSubmitFeedbackCtaEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_360_INTERVIEW_SUBMIT_FEEDBACK_CTA)

    val interview360TimelineSubmitFeedbackCtaEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_360_TIMELINE_SUBMIT_FEEDBACK_CTA)

    val interviewViewSubmitFeedbackEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_VIEW_SUBMIT_FEEDBACK)

    val interviewHomePageSubmitFeedbackCtaEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_HOMEPAGE_SUBMIT_FEEDBACK_CTA)

    val interviewHomePageSubmitFeedbackEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_HOMEPAGE_SUBMIT_FEEDBACK)

    val interviewReferNotesEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_REFER_NOTES)

    val interviewFeedbackAdvance =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_FEEDBACK_ADVANCE)

    val interviewFeedbackRejectEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_FEEDBACK_REJECT)

    val interviewViewFeedbackEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_VIEW_FEEDBACK)

    val interviewDetailMoreInfoEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_DETAIL_MORE_INFO)

    /**
     * Mark as no show, cancel and undo no show all carry the Interview kit prefix, so they record
     * actions taken from that screen.
     */
    val interviewMarkAsNoShowEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_MARK_AS_NO_SHOW)

    val interviewCancelEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_CANCEL)

    val interviewUndoNoShow =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_UNDO_NO_SHOW)

    val interviewEditEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_EDIT)

    val interviewSendRemainder =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_SEND_REMAINDER)

    /**
     * Feedback edits are split by screen: the interview kit here and the homepage in
     * interviewEditFeedbackHome.
     */
    val interviewEditFeedbackEvent =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_EDIT_FEEDBACK)

    val interviewEditFeedbackHome =
        AnalyticsEvent(name = AtsAnalyticsConstants.INTERVIEW_EDIT_FEEDBACK_HOME)
}
