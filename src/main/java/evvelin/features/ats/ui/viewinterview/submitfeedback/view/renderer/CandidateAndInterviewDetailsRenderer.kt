/*
 * Turns one SubmitFeedbackCandidateAndInterviewViewData into an ordered list of Groupie items for
 * the candidate and interview details section. Taps on attachments, the meeting link and the
 * all-interviews heading are routed to a CandidateAndInterviewDetailsCallbacks. The Context
 * supplies the localized headings. render keeps nothing between calls beyond the context and
 * listener, so it can be rerun whenever the data changes.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.renderer

import android.content.Context
import com.xwray.groupie.Item
import evvelin.features.ats.R
import evvelin.features.ats.ui.viewinterview.common.view.item.InterviewSpaceItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackCandidateAndInterviewViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.CandidateInfoItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsAttachmentItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsInterviewerItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsNotesAndCommentsItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsSubHeadingItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewInfoItem

class CandidateAndInterviewDetailsRenderer(
    private val context: Context,
    private val listener: CandidateAndInterviewDetailsCallbacks
) {

    /**
     * The order is fixed: candidate info, attachments, interview info, interviewers, notes, then
     * the all-interviews heading. Only the attachments, interviewers and notes blocks are
     * optional, so the result always has at least three items.
     */
    fun render(details: SubmitFeedbackCandidateAndInterviewViewData): List<Item<*>> {
        val items = mutableListOf<Item<*>>()

        items.add(CandidateInfoItem(details))

        // An empty attachment list leaves the attachment item out entirely rather than showing an
        // empty block.
        if (details.attachments.isNotEmpty()) {
            items.add(
                InterviewDetailsAttachmentItem(details.attachments) { attachment ->
                    listener.downloadAndOpenAttachment(attachment)
                }
            )
        }

        // The item can report a null link; the safe call drops it, so the listener only ever
        // receives a non-null link string.
        items.add(
            InterviewInfoItem(
                candidateAndInterviewDetails = details,
                onClickMeetingLink = { meetingLink -> meetingLink?.let { listener.onClickMeetingLink(it) } }
            )
        )

        if (details.interviewers.isNotEmpty()) {
            // The count both picks the plural form and fills the format argument. Under English
            // plural rules, 1 selects the one form and 3 the other form, and each shows the
            // number.
            val interviewersHeading = context.resources.getQuantityString(
                R.plurals.interview_details_interviewers_heading,
                details.interviewers.size,
                details.interviewers.size
            )

            items.add(InterviewDetailsSubHeadingItem(heading = interviewersHeading))

            // Each interviewer is followed by a spacer, so the block also ends with one; two
            // interviewers give heading, row, space, row, space.
            details.interviewers.forEach { interviewer ->
                items.add(InterviewDetailsInterviewerItem(interviewer))
                items.add(InterviewSpaceItem())
            }
        }

        // This heading is a plain string because it carries no count; each note then gets its own
        // item followed by a spacer, as the interviewers do.
        if (details.interviewNotes.isNotEmpty()) {
            val notesAndCommentsHeading = context.getString(R.string.interview_details_notes_comments)
            items.add(InterviewDetailsSubHeadingItem(heading = notesAndCommentsHeading))

            details.interviewNotes.forEach { notes ->
                items.add(
                    InterviewDetailsNotesAndCommentsItem(notes)
                )
                items.add(InterviewSpaceItem())
            }
        }

        // This heading is always added, even when the count is zero; the first name and the count
        // fill the string's format arguments in that order.
        val allInterviewsHeading = context.getString(
            R.string.interview_details_all_interviews,
            details.candidateFirstName,
            details.otherInterviewCount
        )

        // Only this heading shows the arrow and reacts to taps, which go to onViewAllClicked.
        items.add(
            InterviewDetailsSubHeadingItem(
                heading = allInterviewsHeading,
                showArrowOnLeft = true,
                onClickItem = { listener.onViewAllClicked() }
            )
        )

        return items
    }
}
