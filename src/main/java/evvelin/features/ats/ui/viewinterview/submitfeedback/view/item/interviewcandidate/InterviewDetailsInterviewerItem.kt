/*
 * Binds one interviewer row: a role label, the name, and an avatar loaded from a URL or an avatar
 * id, with the name passed as the initial text. When the interviewer is the current user, the
 * stored role is replaced by a fixed string resource.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutInterviewDetailsInterviewerBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.Interviewer

data class InterviewDetailsInterviewerItem(private val interviewer: Interviewer) : BindableItem<LayoutInterviewDetailsInterviewerBinding>() {
    override fun getId(): Long  = SubmitFeedbackConstants.ITEM_ID_INTERVIEW_DETAILS_INTERVIEWER

    override fun getLayout(): Int  = R.layout.layout_interview_details_interviewer

    override fun bind(viewBinding: LayoutInterviewDetailsInterviewerBinding, position: Int) {

        // isMine takes priority over role. Otherwise the stored role is shown as it is.
        val role = when {
            interviewer.isMine -> viewBinding.root.context.getString(R.string.interview_details_interviewer_mine)
            else -> interviewer.role
        }

        // A blank role, whether empty or whitespace only, hides the label with GONE. VISIBLE must
        // be set again in the other branch because the view may be reused from a row that hid it.
        if (role.isBlank()) {
            viewBinding.interviewerRoleTextView.visibility = View.GONE
        } else {
            viewBinding.interviewerRoleTextView.visibility = View.VISIBLE
            viewBinding.interviewerRoleTextView.text = role
        }

        viewBinding.interviewerNameTextView.text = interviewer.name

        // The avatar height is the spacing_large dimension converted to pixels for the current
        // display.
        viewBinding.profileImageView.loadUserAvatarImage(imageUrl = interviewer.avatarUrl, avatarId = interviewer.avatarId, initialText = interviewer.name, height = viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_large))

    }

    override fun initializeViewBinding(view: View): LayoutInterviewDetailsInterviewerBinding =
        LayoutInterviewDetailsInterviewerBinding.bind(view)

    /**
     * Compares only interviewer, matching the hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InterviewDetailsInterviewerItem

        if (interviewer != other.interviewer) return false

        return true
    }

    override fun hashCode(): Int {
        return interviewer.hashCode()
    }
}
