/*
 * Shows a comment and a detail line as one Groupie list row. It has a fixed id and value equality
 * over both strings, so the list can tell whether the row changed.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.actiondetail

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemViewInterviewActionDetailBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants

data class ViewInterviewActionDetailItem(
    private val comment: String,
    private val detail: String
) : BindableItem<ItemViewInterviewActionDetailBinding>() {

    /**
     * Every instance returns the same constant, so any two of these items count as the same row,
     * and only equals decides whether it needs rebinding.
     */
    override fun getId(): Long  = SubmitFeedbackConstants.ITEM_ID_ACTION_DETAILS

    override fun getLayout(): Int  = R.layout.item_view_interview_action_detail

    /**
     * comment fills the comments view and detail fills subTitle. Both are set on every bind
     * because a reused view still holds the previous row's text.
     */
    override fun bind(viewBinding: ItemViewInterviewActionDetailBinding, position: Int) {
        viewBinding.comments.text = comment
        viewBinding.subTitle.text = detail
    }

    override fun initializeViewBinding(view: View): ItemViewInterviewActionDetailBinding =
        ItemViewInterviewActionDetailBinding.bind(view)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ViewInterviewActionDetailItem

        if (comment != other.comment) return false
        if (detail != other.detail) return false

        return true
    }

    /**
     * Mixes the two string hashes with the usual multiplier of 31, which keeps it consistent with
     * equals, since both use the same two fields.
     */
    override fun hashCode(): Int {
        var result = comment.hashCode()
        result = 31 * result + detail.hashCode()
        return result
    }
}
