/*
 * Shows one interviewer's overall feedback as a row with avatar, name, decision icon and label,
 * submission date and an optional comment. bind delegates to populateViews, which reads every
 * value from the two constructor models. No listeners are set, so the row is display only, and
 * equality is the data class default over both models.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard

import android.view.View

import androidx.core.view.isGone

import com.xwray.groupie.viewbinding.BindableItem

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemViewInterviewOverallFeedbackBinding
import evvelin.features.ats.ui.common.extension.getDisplayName
import evvelin.features.ats.ui.common.extension.getIcon
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewConstants
import evvelin.features.ats.ui.viewinterview.viewinterview.model.InterviewerInfo
import evvelin.features.ats.ui.viewinterview.viewinterview.model.OverallFeedback
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils

data class ViewInterviewOverallRecommendationItem(
    private val interviewerInfo: InterviewerInfo,
    private val overallFeedback: OverallFeedback
) : BindableItem<ItemViewInterviewOverallFeedbackBinding>() {

    /**
     * A single fixed id for this row type, since the renderer adds only one per scorecard.
     */
    override fun getId(): Long = ViewInterviewConstants.ITEM_ID_SCORECARD_OVERALL_RECOMMENDATION

    override fun getLayout(): Int = R.layout.item_view_interview_overall_feedback

    override fun bind(viewBinding: ItemViewInterviewOverallFeedbackBinding, position: Int) {
        populateViews(viewBinding)
    }

    override fun initializeViewBinding(view: View): ItemViewInterviewOverallFeedbackBinding {
        return ItemViewInterviewOverallFeedbackBinding.bind(view)
    }

    private fun populateViews(binding: ItemViewInterviewOverallFeedbackBinding) = with(binding) {
        // If the interviewer has no avatar, both the URL and the id are passed as null and only
        // the name and size remain; the size is the spacing_large dimension converted to pixels.
        ualAvatar.loadUserAvatarImage(
            interviewerInfo.avatar?.expiringUrls?.thumb,
            interviewerInfo.avatar?.id,
            interviewerInfo.name,
            root.context.resources.getDimensionPixelSize(R.dimen.spacing_large)
        )
        tvName.text = interviewerInfo.name
        // The icon and the display text both come from the same decision value, so they always
        // match.
        ivDecision.setImageResource(overallFeedback.decision.getIcon())
        tvDecision.setText(overallFeedback.decision.getDisplayName())
        // submittedAt is formatted by FTDateUtils with FTDateTimeFormatters.dd_MMM_FORMATTER, and
        // the result is placed into the submitted_on_date string.
        tvSubmittedOn.text = root.context.getString(
            R.string.submitted_on_date,
            FTDateUtils.formatLocalDateTime(overallFeedback.submittedAt, FTDateTimeFormatters.dd_MMM_FORMATTER)
        )
        // An empty comment hides the whole comment block, but the text below is still assigned, so
        // a hidden view simply holds an empty string.
        llOverallComment.isGone = overallFeedback.comments.isEmpty()
        tvComment.text = overallFeedback.comments
    }
}
