package evvelin.features.ats.ui.viewinterview.interview.model

/**
 * Chosen by InterviewMapper. SUBMIT_FEEDBACK applies only to interviewers with pending or draft
 * feedback.
 */
internal enum class ViewInterviewContentType {
    SUBMIT_FEEDBACK, VIEW_INTERVIEW
}
