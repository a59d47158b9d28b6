/*
 * Chooses whether the interview screen shows the feedback form or a read-only view.
 */
package evvelin.features.ats.ui.viewinterview.interview.model

enum class ViewInterviewContentType {
    SUBMIT_FEEDBACK, VIEW_INTERVIEW
}
