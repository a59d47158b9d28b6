/*
 * Receives every user action from the items that TimeOffApplyRenderer builds; the renderer itself
 * changes no state, so any result of an event comes from the implementer.
 * removeFocusAndHideKeyboard and showSnackBarMessage are UI helpers used only by the half-day plan
 * callbacks. Those callbacks always call removeFocusAndHideKeyboard first, before either the plan
 * event or the snackbar.
 */
package evvelin.features.timeoff.ui.apply.view.renderer

import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle

interface TimeOffApplyRendererListener {
    fun onTimeOffPeriodClicked()
    fun onTimeOffTypeClicked()
    fun onOptionalHolidaySelectionToggled(holiday: Holiday, selected: Boolean)
    fun onNotifyClicked()
    fun onNoteTextChanged(text: String)
    fun onAttachFileClicked()
    fun onAttachmentItemClicked()
    fun onDeleteAttachmentClicked()
    fun onOutOfOfficeSelectionUpdated(selected: Boolean)
    fun onDeclineMeetingsSelectionUpdated(selected: Boolean)
    fun onPartialDayPlanExpanded()
    fun onPartialDayPlanDeleted()
    fun onHalfDayPlanUpdated(halfDayPlan: PartialDayPlan.PartialHalfDayPlan)
    fun onHourlyPlanTimeClicked(isStartTimeClicked: Boolean)
    fun onHourlyPlanDurationClicked(isStartTimeClicked: Boolean)
    fun removeFocusAndHideKeyboard()
    fun showSnackBarMessage(message: String, snackBarStyle: SnackBarStyle)
}
