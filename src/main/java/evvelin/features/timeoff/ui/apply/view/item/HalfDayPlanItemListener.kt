/*
 * Callbacks from a half-day plan row. They report an updated or deleted plan, an expand tap, an
 * unsupported date tap, and attempts to pick an already-applied half or to unselect both halves of
 * a date.
 */
package evvelin.features.timeoff.ui.apply.view.item

import evvelin.features.timeoff.ui.apply.model.PartialDayPlan

import java.time.LocalDate

interface HalfDayPlanItemListener {

    fun onHalfDayPlanUpdated(partialHalfDayPlan: PartialDayPlan.PartialHalfDayPlan)
    fun onHalfDayPlanDeleted()
    fun onHalfDayPlanExpanded()
    fun onUserTriesToSelectAlreadyLeaveAppliedHalf()
    fun onUserTriesToUnSelectBothHalf(date: LocalDate)
    fun onUnSupportedDateClicked()
}
