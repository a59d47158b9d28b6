/*
 * A clickable list row for the holiday calendar that shows an optional line of upcoming text,
 * passed in as timeOffHistoryText. Taps anywhere on the row run the callback.
 */
package evvelin.features.timeoff.ui.mytimeoff.view.item

import android.view.View
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemMyTimeoffHolidayCalenderBinding
import evvelin.features.timeoff.ui.mytimeoff.util.MyTimeOffConstants.ITEM_ID_HOLIDAY_CALENDAR
import com.xwray.groupie.viewbinding.BindableItem
class HolidayCalenderItem(
    private val timeOffHistoryText: String,
    private val onClickItem: () -> Unit,
) :
    BindableItem<ItemMyTimeoffHolidayCalenderBinding>() {
    override fun getId(): Long = ITEM_ID_HOLIDAY_CALENDAR

    override fun getLayout(): Int = R.layout.item_my_timeoff_holiday_calender

    override fun bind(viewBinding: ItemMyTimeoffHolidayCalenderBinding, position: Int) {
        viewBinding.root.setOnClickListener {
            onClickItem.invoke()
        }
        // An empty string hides the line with GONE so it takes no space, and any other text shows
        // it.
        viewBinding?.MyTimeOffUpcomingText?.visibility =
            if (timeOffHistoryText.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding?.MyTimeOffUpcomingText?.text = timeOffHistoryText
    }

    override fun initializeViewBinding(view: View): ItemMyTimeoffHolidayCalenderBinding =
        ItemMyTimeoffHolidayCalenderBinding.bind(view)

    /**
     * Equality and hashCode both use only the text, so rows with the same text match and a change
     * of text counts as new content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HolidayCalenderItem

        if (timeOffHistoryText != other.timeOffHistoryText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeOffHistoryText.hashCode()
        return result
    }
}
