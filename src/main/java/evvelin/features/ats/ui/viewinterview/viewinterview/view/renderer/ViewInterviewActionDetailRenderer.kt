/*
 * Turns an optional action detail into Groupie list items: nothing when the detail is null,
 * otherwise a divider followed by one detail item. The detail text is built from the action's
 * short name and its date formatted as day, month and year through a single string resource.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer

import com.xwray.groupie.Item
import android.content.Context
import evvelin.features.ats.R
import evvelin.features.ats.ui.viewinterview.common.view.item.ScorecardDividerItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.actiondetail.ViewInterviewActionDetailItem
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionDetail
import evvelin.features.ats.ui.viewinterview.viewinterview.model.displayShortName
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils

class ViewInterviewActionDetailRenderer(private val context: Context) {
    fun render(actionDetail: ViewInterviewActionDetail?): List<Item<*>> {
        return if (actionDetail != null) {
            val items = mutableListOf<Item<*>>()

            // The divider always goes in before the detail item, so a caller gets either zero
            // items or exactly these two, in this order.
            items.add(
                ScorecardDividerItem()
            )

            // The action reason becomes the item's comment, and the detail line is filled into
            // view_interview_action_detail_text.
            items.add(
                ViewInterviewActionDetailItem(
                    comment = actionDetail.actionReason,
                    detail = context.getString(
                        R.string.view_interview_action_detail_text,
                        actionDetail.action.displayShortName(context),
                        FTDateUtils.formatLocalDate(
                            actionDetail.actionDate,
                            FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER,
                        ),
                    ),
                ),
            )

            items
        } else {
            emptyList()
        }
    }
}
