/*
 * Shows one half-day leave plan for a date range as a Groupie list row, in a collapsed or an
 * expanded layout. Each bind fills the row and then wires its click handlers, passing this item as
 * the listener of the embedded HalfDaySelectionView. Selection events from that view come back
 * through the HalfDaySelectionListener methods and go on to HalfDayPlanItemListener. The item
 * keeps the latest plan it was told about, so a later bind and equality both use that plan. Expand
 * and delete clicks only notify the listener, because isExpanded is fixed when the item is built.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyHalfDayPlanBinding
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.view.item.customview.HalfDaySelectionView
import java.time.LocalDate
import java.time.temporal.ChronoUnit

data class TimeOffApplyHalfDayPlanItem(
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val isExpanded: Boolean,
    private val initialHalfDayPlan: PartialDayPlan.PartialHalfDayPlan,
    private val listener: HalfDayPlanItemListener,
) : BindableItem<ItemTimeOffApplyHalfDayPlanBinding>(), HalfDaySelectionView.HalfDaySelectionListener {

    /**
     * Starts as initialHalfDayPlan and is replaced on each onHalfDayPlanUpdated call, so a later
     * bind passes the user's latest selection to the view instead of the initial one.
     */
    private var halfDayPlan: PartialDayPlan.PartialHalfDayPlan

    init {
        halfDayPlan = initialHalfDayPlan
    }

    /**
     * The hourly plan item returns the same id constant.
     */
    override fun getId() = TimeOffApplyConstants.ITEM_ID_PARTIAL_DAY_PLAN

    override fun getLayout() = R.layout.item_time_off_apply_half_day_plan

    override fun initializeViewBinding(view: View): ItemTimeOffApplyHalfDayPlanBinding {
        return ItemTimeOffApplyHalfDayPlanBinding.bind(view)
    }

    /**
     * Runs every time the row is shown, so the view state and the listeners are set again on each
     * bind.
     */
    override fun bind(viewBinding: ItemTimeOffApplyHalfDayPlanBinding, position: Int) {
        populateView(viewBinding)
        addListener(viewBinding)
    }

    private fun populateView(viewBinding: ItemTimeOffApplyHalfDayPlanBinding) {
        viewBinding.run {
            clCollapsed.isVisible = !isExpanded
            clExpanded.isVisible = isExpanded

            // Counts whole days between the two dates and leaves out the end date, so the 3rd to
            // the 5th gives 2 and the same date gives 0. Only 0 picks the one-day text; any other
            // value, negative ones included, picks the text for longer ranges.
            val rangeInDays = ChronoUnit.DAYS.between(startDate, endDate)
            tvInfo.setText(
                when {
                    rangeInDays == 0L -> {
                        R.string.half_day_info_text_for_one_day_range
                    }
                    else -> {
                        R.string.half_day_info_text_for_more_than_one_day_range
                    }
                }
            )
            vHalfDaySelection.setUpView(
                startDate = startDate,
                endDate = endDate,
                halfDayPlan = halfDayPlan
            )
        }
    }

    override fun onUnSupportedDateSelected() {
        listener.onUnSupportedDateClicked()
    }

    override fun onUserTriesToSelectAlreadyLeaveAppliedHalf() {
        listener.onUserTriesToSelectAlreadyLeaveAppliedHalf()
    }

    override fun onUserTriesToUnSelectBothHalf(date: LocalDate) {
        listener.onUserTriesToUnSelectBothHalf(date)
    }

    /**
     * The plan is stored before the listener is called, so the item already holds the new plan
     * while the listener runs.
     */
    override fun onHalfDayPlanUpdated(halfDayPlan: PartialDayPlan.PartialHalfDayPlan) {
        this.halfDayPlan = halfDayPlan
        listener.onHalfDayPlanUpdated(halfDayPlan)
    }

    private fun addListener(viewBinding: ItemTimeOffApplyHalfDayPlanBinding) {
        viewBinding.run {
            tvCollapsedPlanForHalfDay.setOnClickListener {
                onCollapsedPlanForPartialDayTextClicked()
            }
            ivDelete.setOnClickListener {
                onDeleteClicked()
            }
            // Set on every bind so that a reused selection view reports to this item and not to
            // the one bound to it before.
            vHalfDaySelection.listener = this@TimeOffApplyHalfDayPlanItem
        }
    }

    private fun onCollapsedPlanForPartialDayTextClicked() {
        // A click only asks to expand while the row is collapsed; the listener has to supply a new
        // item for the row to change.
        if (!isExpanded) {
            listener.onHalfDayPlanExpanded()
        }
    }

    private fun onDeleteClicked() {
        listener.onHalfDayPlanDeleted()
    }

    // Equality uses the current half-day plan; the initial plan and the listener are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeOffApplyHalfDayPlanItem

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (isExpanded != other.isExpanded) return false
        if (halfDayPlan != other.halfDayPlan) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so items that are equal also have equal hashes.
     */
    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + halfDayPlan.hashCode()
        return result
    }
}
