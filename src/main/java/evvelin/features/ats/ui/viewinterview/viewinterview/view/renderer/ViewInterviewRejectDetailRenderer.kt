/*
 * Shows reject details inside a given container. It clears the container, makes it visible,
 * inflates the layout directly into it, and fills the description and reason text. The description
 * uses the same string resource as the action detail list item, but with a date of day and month
 * only.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutViewInterviewRejectDetailBinding
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionDetail
import evvelin.features.ats.ui.viewinterview.viewinterview.model.displayShortName
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils

/**
 * Renderer for Rejected details, this a static view which is inflated directly into the parent
 */
class ViewInterviewRejectDetailRenderer(private val context: Context) {
    fun render(containerViewGroup: ViewGroup, actionDetail: ViewInterviewActionDetail) {
        // Clearing first means repeated calls replace the block instead of adding a second copy.
        containerViewGroup.removeAllViews()
        // The container is made visible on every call, so a container hidden earlier is shown
        // again.
        containerViewGroup.visibility = View.VISIBLE
        val view =
            LayoutViewInterviewRejectDetailBinding.inflate(
                LayoutInflater.from(context),
                containerViewGroup,
                true,
            )

        // The date uses the day-and-month formatter, unlike the list item, which also shows the
        // year.
        view.rejectDesc.text = context.getString(
            R.string.view_interview_action_detail_text,
            actionDetail.action.displayShortName(context),
            FTDateUtils.formatLocalDate(
                actionDetail.actionDate,
                FTDateTimeFormatters.dd_MMM_FORMATTER,
            ),
        )
        // The reason is wrapped in its own string resource rather than set as raw text.
        view.rejectReason.text = context.getString(
            R.string.view_interview_action_detail_reject_reason,
            actionDetail.actionReason,
        )
    }
}
