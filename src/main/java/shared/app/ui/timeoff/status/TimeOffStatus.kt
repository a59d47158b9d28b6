package shared.app.ui.timeoff.status

import com.ralrolor.evvelin.R
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/** The label and colour of a leave request's status code. */
enum class TimeOffStatus(val value: Int, val stringResource: Int, val colorResource: Int) {
    PENDING(LeaveRequest.STATUS_PENDING, R.string.status_pending, R.color.status_pending),
    APPROVED(LeaveRequest.STATUS_APPROVED, R.string.status_approved, R.color.status_approved),
    REJECTED(LeaveRequest.STATUS_REJECTED, R.string.rejected, R.color.red_FF),
    CANCELLED(LeaveRequest.STATUS_CANCELLED, R.string.cancelled, R.color.grey_7C);

    companion object {
        /** An unknown code reads as pending, as LeaveRequest.statusEnum does. */
        @JvmStatic
        fun fromValue(value: Int): TimeOffStatus = entries.firstOrNull { it.value == value } ?: PENDING
    }
}
