/*
 * Callbacks the candidate and interview details renderer uses to pass item taps back to its owner:
 * more info, edit, meeting link, attachment and view all.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer

import evvelin.libraries.common.business.data.model.common.Attachment

interface ViewInterviewCandidateAndInterviewDetailsRendererListeners {
    fun onClickMoreInfo()
    fun onClickEditIcon()
    fun onMeetingLinkOpened(link: String)
    fun downloadAndOpenAttachment(attachment: Attachment)
    fun onViewAllClicked()
}
