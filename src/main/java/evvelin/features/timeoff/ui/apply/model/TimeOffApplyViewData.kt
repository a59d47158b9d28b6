package evvelin.features.timeoff.ui.apply.model

import android.content.Context
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.ui.model.LoadingState
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import java.time.LocalDate
import attachment.Attachment

/**
 * Every field is a val, so each edit produces a new instance through copy();
 * computeDaysLoadingState starts as Loading, and the unit counts start null.
 */
data class TimeOffApplyViewData(
    val leavePolicy: LeavePolicy,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val leaveUnits: Double? = null,
    val optionalLeaveUnits: Int? = null,
    val overFlowUnits: Double? = null,
    val totalAppliedDays: Int? = null,
    val timeOffPeriodError: String? = null,
    val optionalHolidays: List<OptionalHolidayUIModel>,
    val selectedOptionalHolidays: Set<Holiday>,
    val partialDayPlan: PartialDayPlan,
    val isPartialDayPlanExpanded: Boolean = false,
    val leaveType: LeaveType?,
    val leaveTypeError: String? = null,
    val note: String,
    val isMandateNotes: Boolean,
    val noteError: String? = null,
    val isAllowAttachment: Boolean,
    val isMandateAttachment: Boolean,
    val mandateAttachmentAfterDays: Double?,
    val attachment: Attachment?,
    val isCalendarSyncEnabled: Boolean,
    val isOutOfOfficeSelected: Boolean,
    val isDeclineMeetingsSelected: Boolean,
    val notifyUsers: List<NotifyUser>,
    val computeDaysLoadingState: LoadingState = LoadingState.Loading
) {
    fun getTimeOffPeriodText(context: Context): String = formTimeOffPeriodText(context)

    fun getTimeOffPeriodAdditionalInfoText(context: Context): String =
        formTimeOffPeriodAdditionalInfoText(context)

    /**
     * The argument makes this call resolve to the one-parameter function outside the class, not
     * back to this member, so it does not recurse.
     */
    fun isApplyActionEnabled(): Boolean = isApplyActionEnabled(this)

    /**
     * Same overload pattern as isApplyActionEnabled: the rule is read from the function taking
     * this instance.
     */
    fun isLeaveTypeMandatory(): Boolean = isLeaveTypeMandatory(this)

    fun isAttachmentMandatory(): Boolean = isAttachmentMandatory(this)
}
