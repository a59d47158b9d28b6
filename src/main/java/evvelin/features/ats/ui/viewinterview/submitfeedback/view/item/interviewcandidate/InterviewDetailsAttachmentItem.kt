/*
 * Renders a list of attachments as inflated child rows inside one LinearLayout, all held by a
 * single Groupie item. Each child shows the file name, a type icon and the extension, and hands
 * its own Attachment to the click callback. Equality and hashing depend only on the list, so a
 * change of callback alone does not mark the row changed.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate

import android.view.LayoutInflater
import android.view.View

import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutInterviewDetailsAttachmentItemBinding
import evvelin.features.ats.databinding.LayoutInterviewDetailsAttachmentSingleItemBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.libraries.common.business.data.model.common.Attachment

data class InterviewDetailsAttachmentItem(
    private val resumes: List<Attachment>,
    private val onAttachmentClicked: (resume: Attachment) -> Unit
) : BindableItem<LayoutInterviewDetailsAttachmentItemBinding>() {

    override fun getId(): Long  = SubmitFeedbackConstants.ITEM_ID_INTERVIEW_DETAILS_ATTACHMENT

    override fun getLayout(): Int  = R.layout.layout_interview_details_attachment_item

    override fun bind(viewBinding: LayoutInterviewDetailsAttachmentItemBinding, position: Int) {
        // Clearing first is needed because a recycled view keeps the children from its last bind,
        // and without it rows would pile up. An empty list leaves the container empty.
        viewBinding.interviewDetailsAttachmentLinearLayout.removeAllViews()
        resumes.forEach { resume ->
            val resumeView = LayoutInterviewDetailsAttachmentSingleItemBinding.inflate(
                LayoutInflater.from(viewBinding.root.context))

            // Strips only the last extension: "cv.final.pdf" shows "cv.final", and a name with no
            // dot is kept whole.
            resumeView.attachmentFileNameTextView.text = resume.contentFileName.substringBeforeLast(".")

            // Word and plain-text MIME types share the document icon, and PDF has its own. Any
            // other type, including an unrecognised one, gets the generic attachment icon.
            resumeView.attachmentIconImageView.setImageResource(when (resume.contentContentType) {
                "application/msword",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> R.drawable.ic_doc_16
                "application/pdf" -> R.drawable.ic_pdf_16
                else -> R.drawable.ic_attachment_16
            })

            // substringAfterLast returns the whole name when there is no dot, so "resume" shows
            // "resume" as its extension, while "cv.final.pdf" gives "pdf".
            resumeView.attachmentFileExtTextView.text = resumeView.root.context.getString(R.string.interview_detail_file_attachment_ext, resume.contentFileName.substringAfterLast("."))

            // Each listener captures its own resume, so tapping a child reports that attachment
            // and not the last one in the list.
            resumeView.root.setOnClickListener {
                onAttachmentClicked(resume)
            }

            viewBinding.interviewDetailsAttachmentLinearLayout.addView(resumeView.root)
        }
    }

    override fun initializeViewBinding(view: View): LayoutInterviewDetailsAttachmentItemBinding =
        LayoutInterviewDetailsAttachmentItemBinding.bind(view)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InterviewDetailsAttachmentItem

        // List equality compares the attachments element by element and in order, so reordering
        // the same files counts as a change.
        if (resumes != other.resumes) return false

        return true
    }

    override fun hashCode(): Int {
        return resumes.hashCode()
    }
}
