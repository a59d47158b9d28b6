/*
 * Builds the ordered list of Groupie items for the time-off apply form from one
 * TimeOffApplyViewData snapshot, and wires each item's user actions to a single
 * TimeOffApplyRendererListener. render calls one private builder per section, and any builder that
 * returns null drops its section, so the list's shape follows the data flags. Each callback is a
 * fresh lambda or anonymous object that forwards to the listener. The half-day callbacks also
 * clear focus first or turn a rejection into snackbar text. The renderer never changes the data,
 * so showing a change takes a new call to render.
 */
package evvelin.features.timeoff.ui.apply.view.renderer

import android.content.Context

import evvelin.features.timeoff.R
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewData
import evvelin.features.timeoff.ui.apply.view.item.AttachmentItemListener
import evvelin.features.timeoff.ui.apply.view.item.HalfDayPlanItemListener
import evvelin.features.timeoff.ui.apply.view.item.HourlyPlanItemListener
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyAttachmentItem
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyCalendarSyncItem
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyHalfDayPlanItem
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyHourlyPlanItem
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyNoteItem
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyNotifyItem
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyOptionalHolidayItem
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyPeriodItem
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyTypeItem
import evvelin.features.timeoff.ui.apply.view.item.TimeOffDividerItem
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle

import java.time.LocalDate

import com.xwray.groupie.Item
/**
 * The Context resolves strings and date text, and the listener receives every item event. Both are
 * captured by the callbacks of each item built here.
 */
class TimeOffApplyRenderer(
    private val context: Context,
    private val listener: TimeOffApplyRendererListener
) {

    // Items that are not applicable for the current data are left out of the list.
    fun render(data: TimeOffApplyViewData): List<Item<*>> {
        // The order is fixed: period, optional holidays, partial-day plan, divider, type, notify,
        // note, attachment, calendar sync. The period, divider, type, notify and note items are
        // always present. For example, data with no optional holidays, NoPartialDayPlan, and both
        // attachment and calendar flags off yields five items.
        return listOfNotNull(
            timeOffPeriodItem(data),
            optionalHolidayItem(data),
            partialDayPlanItem(data),
            dividerItem(),
            timeOffTypeItem(data),
            notifyItem(data),
            noteItem(data),
            attachmentItem(data),
            calendarSyncItem(data)
        )
    }

    /**
     * Always built. Both period texts are resolved through the Context, and a tap is forwarded as
     * onTimeOffPeriodClicked with no arguments.
     */
    private fun timeOffPeriodItem(data: TimeOffApplyViewData): TimeOffApplyPeriodItem {
        return TimeOffApplyPeriodItem(
            timeOffPeriodText = data.getTimeOffPeriodText(context),
            timeOffPeriodAdditionalInfoText = data.getTimeOffPeriodAdditionalInfoText(context),
            timeOffPeriodError = data.timeOffPeriodError,
            onItemClick = {
                listener.onTimeOffPeriodClicked()
            }
        )
    }

    /**
     * takeIf turns an empty holiday list into null, so the section is skipped rather than shown
     * empty. The item gets the full list plus the current selection, and each toggle is forwarded
     * with the holiday and its new selected state.
     */
    private fun optionalHolidayItem(data: TimeOffApplyViewData): TimeOffApplyOptionalHolidayItem? {
        return data.optionalHolidays
            .takeIf { it.isNotEmpty() }
            ?.let { optionalHolidays ->
                TimeOffApplyOptionalHolidayItem(
                    optionalHolidays = optionalHolidays,
                    selectedOptionalHolidays = data.selectedOptionalHolidays,
                    onOptionalHolidaySelectionChanged = { holiday, selected ->
                        listener.onOptionalHolidaySelectionToggled(
                            holiday,
                            selected
                        )
                    }
                )
            }
    }

    /**
     * Chooses the plan section from the subtype of data.partialDayPlan: half-day and hourly plans
     * each get their own item, and NoPartialDayPlan gives null. This check is what makes the casts
     * in halfDayPlanItem and hourlyPlanItem hold. Because the when is an expression with no else
     * branch, a new subtype needs a branch here.
     */
    private fun partialDayPlanItem(data: TimeOffApplyViewData): Item<*>? {
        return when (val partialDayPlan = data.partialDayPlan) {
            is PartialDayPlan.PartialHalfDayPlan -> halfDayPlanItem(data)
            is PartialDayPlan.PartialHourlyPlan -> hourlyPlanItem(data)
            is PartialDayPlan.NoPartialDayPlan -> null
        }
    }

    private fun dividerItem(): TimeOffDividerItem {
        return TimeOffDividerItem()
    }

    /**
     * Error state and clicks pass straight through, and the item's isEnabled flag is taken from
     * data.isLeaveTypeMandatory.
     */
    private fun timeOffTypeItem(data: TimeOffApplyViewData): TimeOffApplyTypeItem {
        return TimeOffApplyTypeItem(
            leaveType = data.leaveType,
            isEnabled = data.isLeaveTypeMandatory,
            leaveTypeError = data.leaveTypeError,
            onItemClick = {
                listener.onTimeOffTypeClicked()
            }
        )
    }

    private fun notifyItem(data: TimeOffApplyViewData): TimeOffApplyNotifyItem {
        return TimeOffApplyNotifyItem(
            notifyUsers = data.notifyUsers,
            onItemClick = {
                listener.onNotifyClicked()
            }
        )
    }

    /**
     * The stored note is only the starting text. Edits are reported to onNoteTextChanged and are
     * not written into data here.
     */
    private fun noteItem(data: TimeOffApplyViewData): TimeOffApplyNoteItem {
        return TimeOffApplyNoteItem(
            initialText = data.note,
            isMandatory = data.isMandateNotes,
            errorText = data.noteError,
            onTextChanged = { text ->
                listener.onNoteTextChanged(text)
            }
        )
    }

    /**
     * takeIf on the renderer itself yields this or null, so run builds the item only when
     * isAllowAttachment is true. Inside the anonymous AttachmentItemListener, listener refers to
     * the renderer's listener, and all three actions are forwarded to it unchanged.
     */
    private fun attachmentItem(data: TimeOffApplyViewData): TimeOffApplyAttachmentItem? {
        return takeIf { data.isAllowAttachment }?.run {
            TimeOffApplyAttachmentItem(
                isMandatory = data.isAttachmentMandatory,
                attachment = data.attachment,
                listener = object : AttachmentItemListener {
                    override fun onAttachFileClicked() {
                        listener.onAttachFileClicked()
                    }

                    override fun onAttachmentItemClicked() {
                        listener.onAttachmentItemClicked()
                    }

                    override fun onDeleteAttachmentClicked() {
                        listener.onDeleteAttachmentClicked()
                    }
                }
            )
        }
    }

    /**
     * Uses the same this-or-null pattern as attachmentItem. The item appears only when
     * isCalendarSyncEnabled is true, and each toggle is forwarded as its new Boolean.
     */
    private fun calendarSyncItem(data: TimeOffApplyViewData): TimeOffApplyCalendarSyncItem? {
        return takeIf { data.isCalendarSyncEnabled }?.run {
            TimeOffApplyCalendarSyncItem(
                isOutOfOfficeSelected = data.isOutOfOfficeSelected,
                isDeclineMeetingsSelected = data.isDeclineMeetingsSelected,
                onOutOfOfficeSelectionUpdated = { selected ->
                    listener.onOutOfOfficeSelectionUpdated(selected)
                },
                onDeclineMeetingsSelectionUpdated = { selected ->
                    listener.onDeclineMeetingsSelectionUpdated(selected)
                }
            )
        }
    }

    /**
     * Precondition: data.partialDayPlan must be a PartialHalfDayPlan, which partialDayPlanItem
     * ensures; any other value makes the cast throw ClassCastException. Unlike the hourly
     * callbacks, every callback here calls removeFocusAndHideKeyboard before forwarding or showing
     * a message.
     */
    private fun halfDayPlanItem(data: TimeOffApplyViewData): TimeOffApplyHalfDayPlanItem {
        return TimeOffApplyHalfDayPlanItem(
            startDate = data.startDate,
            endDate = data.endDate,
            isExpanded = data.isPartialDayPlanExpanded,
            initialHalfDayPlan = data.partialDayPlan as PartialDayPlan.PartialHalfDayPlan,
            listener = object : HalfDayPlanItemListener {
                override fun onHalfDayPlanExpanded() {
                    listener.removeFocusAndHideKeyboard()
                    listener.onPartialDayPlanExpanded()
                }

                override fun onHalfDayPlanDeleted() {
                    listener.removeFocusAndHideKeyboard()
                    listener.onPartialDayPlanDeleted()
                }

                override fun onHalfDayPlanUpdated(halfDayPlan: PartialDayPlan.PartialHalfDayPlan) {
                    listener.removeFocusAndHideKeyboard()
                    listener.onHalfDayPlanUpdated(halfDayPlan)
                }

                // The rejected date is formatted with the dd_MMM formatter and inserted into the
                // error string, which is shown in ERROR style.
                override fun onUserTriesToUnSelectBothHalf(date: LocalDate) {
                    listener.removeFocusAndHideKeyboard()
                    listener.showSnackBarMessage(
                        context.getString(
                            R.string.half_day_un_select_both_half_error_msg,
                            FTDateUtils.formatLocalDate(date, FTDateTimeFormatters.dd_MMM_FORMATTER)
                        ), SnackBarStyle.ERROR
                    )
                }

                override fun onUserTriesToSelectAlreadyLeaveAppliedHalf() {
                    listener.removeFocusAndHideKeyboard()
                    listener.showSnackBarMessage(
                        context.getString(R.string.half_day_select_already_leave_applied_half_error_msg),
                        SnackBarStyle.ERROR
                    )
                }

                // This message uses REGULAR style rather than ERROR, unlike the two rejection
                // messages above.
                override fun onUnSupportedDateClicked() {
                    listener.removeFocusAndHideKeyboard()
                    listener.showSnackBarMessage(
                        context.getString(R.string.half_day_unsupported_selection_text),
                        SnackBarStyle.REGULAR
                    )
                }
            }
        )
    }

    /**
     * Has the same cast precondition as halfDayPlanItem, here for PartialHourlyPlan. The item
     * receives the leave units and only the selected optional holidays, not the full list. Its
     * callbacks forward directly without clearing focus first.
     */
    private fun hourlyPlanItem(data: TimeOffApplyViewData): TimeOffApplyHourlyPlanItem {
        return TimeOffApplyHourlyPlanItem(
            startDate = data.startDate,
            endDate = data.endDate,
            leaveUnits = data.leaveUnits,
            optionalHolidays = data.selectedOptionalHolidays,
            isExpanded = data.isPartialDayPlanExpanded,
            hourlyPlan = data.partialDayPlan as PartialDayPlan.PartialHourlyPlan,
            listener = object : HourlyPlanItemListener {
                override fun onHourlyPlanExpanded() {
                    listener.onPartialDayPlanExpanded()
                }

                override fun onHourlyPlanDeleted() {
                    listener.onPartialDayPlanDeleted()
                }

                override fun onTimeClicked(isStartTimeClicked: Boolean) {
                    listener.onHourlyPlanTimeClicked(isStartTimeClicked)
                }

                // Both hourly taps pass the isStartTimeClicked flag through unchanged, leaving the
                // listener to interpret it.
                override fun onDurationClicked(isStartTimeClicked: Boolean) {
                    listener.onHourlyPlanDurationClicked(isStartTimeClicked)
                }

            }
        )
    }
}
