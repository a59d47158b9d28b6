/*
 * Callbacks that the candidate and interview details list invokes when the view-all heading, a
 * meeting link or an attachment is tapped.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.renderer

import evvelin.libraries.common.business.data.model.common.Attachment

interface CandidateAndInterviewDetailsCallbacks {

    fun onViewAllClicked()

    fun onClickMeetingLink(meetingLink: String)

    fun downloadAndOpenAttachment(attachment: Attachment)
}
