/*
 * Binds one row of candidate and interview details: the status name in its status colour, the
 * candidate name, a formatted position line, and an edit icon. The icon's visibility comes from
 * the data, and its click runs the supplied callback. Equality and hashing use only the details
 * object, so the callback never affects whether Groupie sees the row as changed.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutCandateInfoItemBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackCandidateAndInterviewViewData

import androidx.core.content.ContextCompat
data class CandidateInfoItem(
    private val candidateAndInterviewDetails: SubmitFeedbackCandidateAndInterviewViewData,
    private val onInterviewEditIconClicked: () -> Unit = {}
) : BindableItem<LayoutCandateInfoItemBinding>() {
    override fun getId(): Long  = SubmitFeedbackConstants.CANDIDATE_INFO_ITEM_ID

    override fun getLayout(): Int  = R.layout.layout_candate_info_item

    override fun bind(viewBinding: LayoutCandateInfoItemBinding, position: Int) {

        viewBinding.interviewStatusTextView.apply {
            setText(candidateAndInterviewDetails.interviewStatus.statusName)
            // statusTextColor is a colour resource id, resolved against the row's own context
            // before it is applied.
            setTextColor(ContextCompat.getColor(viewBinding.root.context, candidateAndInterviewDetails.interviewStatus.statusTextColor))
        }

        viewBinding.candidateNameTextView.apply {
            text = candidateAndInterviewDetails.candidateName
        }

        // Fills the candidate_position string resource with applyPosition as its format argument.
        viewBinding.candidatePositionTextView.text = viewBinding
            .root.context.getString(R.string.candidate_position, candidateAndInterviewDetails.applyPosition)

        viewBinding.interviewEditIcon.apply {
            // GONE rather than INVISIBLE, so a hidden icon takes no space. The click listener is
            // attached whether or not the icon is shown.
            visibility = if (candidateAndInterviewDetails.showEditInterviewIcon) View.VISIBLE else View.GONE
            setOnClickListener {
                onInterviewEditIconClicked()
            }
        }
    }

    override fun initializeViewBinding(view: View): LayoutCandateInfoItemBinding =
        LayoutCandateInfoItemBinding.bind(view)

    // The callback is left out of the comparison, so two items with equal details count as equal
    // even when their callbacks differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CandidateInfoItem

        if (candidateAndInterviewDetails != other.candidateAndInterviewDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return candidateAndInterviewDetails.hashCode()
    }

}
