/*
 * Shows one hourly leave plan as a Groupie list row, in a collapsed or an expanded layout. Each
 * bind hands the dates, leave units, optional holidays and plan to the embedded
 * HourlySelectionView, then sets this item as that view's listener. Duration and time clicks from
 * the view go on to HourlyPlanItemListener with their selectAll flag unchanged. Unlike the
 * half-day item, this item keeps no mutable state: the plan is fixed when the item is built, so a
 * changed plan can only show up in a new item.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyHourlyPlanBinding
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.view.item.customview.HourlySelectionView
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import java.time.LocalDate

data class TimeOffApplyHourlyPlanItem(
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val leaveUnits: Double?,
    private val optionalHolidays: Set<Holiday>,
    private val isExpanded: Boolean,
    private val hourlyPlan: PartialDayPlan.PartialHourlyPlan,
    private val listener: HourlyPlanItemListener,
) : BindableItem<ItemTimeOffApplyHourlyPlanBinding>(), HourlySelectionView.HourlySelectionListener {

    /**
     * The half-day plan item returns the same id constant.
     */
    override fun getId() = TimeOffApplyConstants.ITEM_ID_PARTIAL_DAY_PLAN

    override fun getLayout() = R.layout.item_time_off_apply_hourly_plan

    override fun initializeViewBinding(view: View): ItemTimeOffApplyHourlyPlanBinding {
        return ItemTimeOffApplyHourlyPlanBinding.bind(view)
    }

    /**
     * Fills the view before it sets the listeners, and does both again on every bind.
     */
    override fun bind(viewBinding: ItemTimeOffApplyHourlyPlanBinding, position: Int) {
        populateView(viewBinding)
        addListener(viewBinding)
    }

    private fun populateView(viewBinding: ItemTimeOffApplyHourlyPlanBinding) {
        viewBinding.run {
            clCollapsed.isVisible = !isExpanded
            clExpanded.isVisible = isExpanded

            // leaveUnits may be null and is passed on as it is; any null handling is left to the
            // selection view.
            vHourlySelection.setUpView(
                startDate = startDate,
                endDate = endDate,
                leaveUnits = leaveUnits,
                optionalHolidays = optionalHolidays,
                hourlyPlan = hourlyPlan,
            )
        }
    }

    override fun onDurationClicked(selectAll: Boolean) {
        listener.onDurationClicked(selectAll)
    }

    override fun onTimeClicked(selectAll: Boolean) {
        listener.onTimeClicked(selectAll)
    }

    private fun addListener(viewBinding: ItemTimeOffApplyHourlyPlanBinding) {
        viewBinding.run {
            tvCollapsedPlanForPartialDay.setOnClickListener {
                onCollapsedPlanForPartialDayTextClicked()
            }
            ivDelete.setOnClickListener {
                onDeleteClicked()
            }
            // Set on every bind so that a reused selection view reports to this item and not to
            // the one bound to it before.
            vHourlySelection.listener = this@TimeOffApplyHourlyPlanItem
        }
    }

    private fun onCollapsedPlanForPartialDayTextClicked() {
        // A click only asks to expand while the row is collapsed, since this item never changes
        // isExpanded itself.
        if (!isExpanded) {
            listener.onHourlyPlanExpanded()
        }
    }

    private fun onDeleteClicked() {
        listener.onHourlyPlanDeleted()
    }

    // The listener is left out of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeOffApplyHourlyPlanItem

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (leaveUnits != other.leaveUnits) return false
        if (optionalHolidays != other.optionalHolidays) return false
        if (isExpanded != other.isExpanded) return false
        if (hourlyPlan != other.hourlyPlan) return false

        return true
    }

    /**
     * Uses the same six fields as equals; a null leaveUnits adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + (leaveUnits?.hashCode() ?: 0)
        result = 31 * result + optionalHolidays.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + hourlyPlan.hashCode()
        return result
    }
}
