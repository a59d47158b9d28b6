/*
 * Builds the Groupie item list for the candidate and interview section. render always starts with
 * the candidate info item. If showMore is false, it adds only a more-info item. Otherwise
 * addMoreInfoItems appends attachments, interview info, interviewers, notes and a link to all
 * interviews. Item callbacks are forwarded unchanged to the listener. The renderer keeps no state
 * besides the context and the listener, so every call rebuilds the whole list from the view data
 * it is given.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer

import com.xwray.groupie.Item
import android.content.Context
import evvelin.features.ats.R
import evvelin.features.ats.ui.viewinterview.common.view.item.InterviewSpaceItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.CandidateInfoItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsAttachmentItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsInterviewerItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsNotesAndCommentsItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsSubHeadingItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewInfoItem
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewCandidateAndInterviewViewData
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.interviewcandidate.ViewInterviewDetailsMoreInfoItem

class ViewInterviewCandidateAndInterviewDetailsRenderer(
    private val context: Context,
    private val listener: ViewInterviewCandidateAndInterviewDetailsRendererListeners,
) {

    /**
     * Appends to the caller's list in a fixed order: attachments if there are any, the interview
     * info, the interviewer heading and entries if there are any, the notes heading and entries if
     * there are any, and finally the view-all heading, which is always added.
     */
    private fun addMoreInfoItems(
        items: MutableList<Item<*>>,
        viewData: ViewInterviewCandidateAndInterviewViewData,
    ) {
        val submitFeedbackCandidateAndInterviewViewData =
            viewData.submitFeedbackCandidateAndInterviewViewData

        if (submitFeedbackCandidateAndInterviewViewData.attachments.isNotEmpty()) {
            items.add(
                InterviewDetailsAttachmentItem(
                    resumes = submitFeedbackCandidateAndInterviewViewData.attachments,
                    onAttachmentClicked = { attachment ->
                        listener.downloadAndOpenAttachment(attachment)
                    },
                ),
            )
        }

        // The meeting-link callback may receive null, and the listener is called only with a
        // non-null link.
        items.add(
            InterviewInfoItem(
                candidateAndInterviewDetails = submitFeedbackCandidateAndInterviewViewData,
                onClickMeetingLink = { link ->
                    link?.let { listener.onMeetingLinkOpened(it) }
                },
            ),
        )

        if (submitFeedbackCandidateAndInterviewViewData.interviewers.isNotEmpty()) {
            // The interviewer count is passed twice: once to pick the plural form and once as the
            // format argument. For example, one interviewer selects the singular form filled with
            // 1.
            val interviewersTitle = context.resources.getQuantityString(
                R.plurals.interview_details_interviewers_heading,
                submitFeedbackCandidateAndInterviewViewData.interviewers.size,
                submitFeedbackCandidateAndInterviewViewData.interviewers.size,
            )
            items.add(InterviewDetailsSubHeadingItem(heading = interviewersTitle))

            // Every interviewer is followed by a space item, including the last one.
            submitFeedbackCandidateAndInterviewViewData.interviewers.forEach { item ->
                items.add(InterviewDetailsInterviewerItem(item))
                items.add(InterviewSpaceItem())
            }
        }

        // Notes follow the same pattern, with a heading and then each note followed by a space
        // item.
        if (submitFeedbackCandidateAndInterviewViewData.interviewNotes.isNotEmpty()) {
            val notesTitle = context.getString(R.string.interview_details_notes_comments)
            items.add(InterviewDetailsSubHeadingItem(heading = notesTitle))

            submitFeedbackCandidateAndInterviewViewData.interviewNotes.forEach { item ->
                items.add(InterviewDetailsNotesAndCommentsItem(item))
                items.add(InterviewSpaceItem())
            }
        }

        // The heading is filled with the candidate's first name and otherInterviewCount. It is
        // added even when the count is zero, and tapping it calls onViewAllClicked.
        items.add(
            InterviewDetailsSubHeadingItem(
                heading = context.getString(
                    R.string.interview_details_all_interviews,
                    submitFeedbackCandidateAndInterviewViewData.candidateFirstName,
                    submitFeedbackCandidateAndInterviewViewData.otherInterviewCount,
                ),
                showArrowOnLeft = true,
                onClickItem = {
                    listener.onViewAllClicked()
                },
            ),
        )
    }

    fun render(viewData: ViewInterviewCandidateAndInterviewViewData): List<Item<*>> {
        val items = mutableListOf<Item<*>>()

        // The candidate info item is always first, whether or not more info is shown, and its edit
        // icon tap goes to onClickEditIcon.
        val candidateInfoItem = CandidateInfoItem(
            candidateAndInterviewDetails = viewData.submitFeedbackCandidateAndInterviewViewData,
            onInterviewEditIconClicked = {
                listener.onClickEditIcon()
            },
        )

        items.add(candidateInfoItem)

        // showMore switches between the full details and a single more-info item whose tap calls
        // onClickMoreInfo.
        if (viewData.showMore) {
            addMoreInfoItems(items, viewData)
        } else {
            items.add(
                ViewInterviewDetailsMoreInfoItem(
                    onClickMoreInfo = {
                        listener.onClickMoreInfo()
                    },
                ),
            )
        }

        return items
    }
}
