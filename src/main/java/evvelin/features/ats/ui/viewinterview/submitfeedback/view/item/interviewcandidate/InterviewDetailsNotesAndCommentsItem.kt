/*
 * Shows one interview note as a list row: the author's name, a line with the author's role and the
 * date, an avatar and the note text. Groupie builds the view binding from the inflated layout and
 * then calls bind with the row's data. Every instance reports the same id. Two items count as
 * equal only when their notes are equal.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutInterviewDetailsNotesAndCommentsBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.InterviewNotes

data class InterviewDetailsNotesAndCommentsItem(val notes: InterviewNotes) :
    BindableItem<LayoutInterviewDetailsNotesAndCommentsBinding>() {
    override fun getLayout(): Int
         = R.layout.layout_interview_details_notes_and_comments

    override fun getId(): Long
         = SubmitFeedbackConstants.ITEM_ID_INTERVIEW_DETAILS_NOTES_AND_COMMENTS

    override fun bind(viewBinding: LayoutInterviewDetailsNotesAndCommentsBinding, position: Int) {
        with(viewBinding) {
            interviewerNameTextView.text = notes.noteAddedBy
            // The role string resource formats the author's role and the note date as its two
            // arguments, in that order.
            interviewerRoleTextView.text = root.context.getString(
                R.string.interview_details_notes_role,
                notes.noteAddedByRole,
                notes.noteAddedDate
            )
            // The author's name is also passed as the initial text, and the avatar height is the
            // spacing_large dimension converted to pixels.
            profileImageView.loadUserAvatarImage(
                imageUrl = notes.avatarUrl,
                avatarId = notes.avatarId,
                initialText = notes.noteAddedBy,
                height = root.context.resources.getDimensionPixelSize(R.dimen.spacing_large)
            )
            // Leading and trailing whitespace is trimmed, so a note padded with blank lines does
            // not stretch the row.
            commentText.text = notes.note.trim()
        }
    }


    override fun initializeViewBinding(view: View) =
        LayoutInterviewDetailsNotesAndCommentsBinding.bind(view)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is-check means a subclass instance never
        // equals this item.
        if (javaClass != other?.javaClass) return false

        other as InterviewDetailsNotesAndCommentsItem

        if (notes != other.notes) return false

        return true
    }

    override fun hashCode(): Int {
        return notes.hashCode()
    }
}
