/*
 * Turns a LeaveRequest into display strings and a colour resource. The status codes 1 to 4 decide
 * which timestamp, acting user id, label and colour apply. Dates are formatted through FTDateUtils
 * extensions and then inserted into string resources with String.format.
 */
package evvelin.features.timeoff.ui.common.extensions

import android.content.Context
import evvelin.features.timeoff.R
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.formatDate
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.localDateToDisplay
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.localDateToYear
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.utcDateToDisplay
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/**
 * These values are compared against LeaveRequest.status. Any other value falls to the else
 * branches, which show it as pending for the label and colour and give an empty string for the
 * history and the actor.
 */
const val STATUS_PENDING = 1
const val STATUS_APPROVED = 2
const val STATUS_REJECTED = 3
const val STATUS_CANCELLED = 4

/**
 * A range is shown only when the dates differ and endDate is non-empty; otherwise the result is
 * the start date alone, or null when startDate is null.
 */
fun LeaveRequest.getDisplayDate(context: Context): String? {
    return if (startDate != endDate && !endDate.isNullOrEmpty()) {
        var sDate: String? = null
        // equals on a nullable receiver treats two null years as equal.
        val syear = startDate?.localDateToYear()
        val eyear = endDate?.localDateToYear()
        // Within the same year the start date is shown without its year
        if (syear.equals(eyear).not()) {
            sDate = startDate?.localDateToDisplay()
        } else {
            startDate?.let {
                sDate = it.formatDate(FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER,
                    FTDateTimeFormatters.EEE_dd_MMM_FORMATTER
                )
            }
        }
        // The time_off_date template receives the start text first and the end text second.
        context.getString(R.string.time_off_date).format(
            sDate,
            endDate?.localDateToDisplay()
        )
    } else {
        startDate?.localDateToDisplay()
    }
}

fun LeaveRequest.getApprovedDisplay(name: String, context: Context): String? {
    // When approvedAt is missing, createdAt is used as the approval time.
    val date = approvedAt ?: createdAt
    val format = context.getString(R.string.time_off_approver_details)
    return format.format(date?.utcDateToDisplay(), name)
}

/**
 * Approved matches getApprovedDisplay. Rejected and cancelled use their own timestamp, falling
 * back to createdAt. Pending and unknown statuses give an empty string.
 */
fun LeaveRequest.getStatusHistoryDisplay(name: String, context: Context): String? {
    val switchName = when (status) {
        STATUS_PENDING -> ""
        STATUS_APPROVED -> {
            val date = approvedAt ?: createdAt
            val format = context.getString(R.string.time_off_approver_details)
            format.format(date?.utcDateToDisplay(), name)
        }
        STATUS_REJECTED -> {
            val date = rejectedAt ?: createdAt
            val format = context.getString(R.string.time_off_reject_details)
            format.format(date?.utcDateToDisplay(), name)
        }
        STATUS_CANCELLED -> {
            val date = cancelledAt ?: createdAt
            val format = context.getString(R.string.time_off_cancel_details)
            format.format(date?.utcDateToDisplay(), name)
        }
        else -> ""
    }
    return switchName
}

fun LeaveRequest.getRequesterDisplay(name: String, context: Context): String {
    val date = createdAt
    val format = context.getString(R.string.time_off_requester_details)
    return format.format(date?.utcDateToDisplay(), name)
}

/**
 * Picks the id of the user who acted on the request; pending, unknown or missing ids all yield an
 * empty string.
 */
fun LeaveRequest.getActionUserIdDisplay(): String {
    val monitorUserId = when (status) {
        STATUS_APPROVED -> approvedById
        STATUS_REJECTED -> rejectedById
        STATUS_CANCELLED -> cancelledById
        else -> ""
    }
    return monitorUserId ?: ""
}

fun LeaveRequest.getStatusDisplay(context: Context): String? {
    val status = when (status) {
        STATUS_PENDING -> context.getString(R.string.status_pending)
        STATUS_APPROVED -> context.getString(R.string.status_approved)
        STATUS_REJECTED -> context.getString(R.string.status_rejected)
        // The cancelled status is labelled with the status_deleted string.
        STATUS_CANCELLED -> context.getString(R.string.status_deleted)
        else -> context.getString(R.string.status_pending)
    }
    return status
}

/**
 * Returns a colour resource id, not a resolved colour, so the caller must resolve it before
 * applying it.
 */
fun LeaveRequest.getStatusDisplayColor(): Int {
    val statusColor = when (status) {
        STATUS_PENDING -> R.color.status_pending
        STATUS_APPROVED -> R.color.status_approved
        STATUS_REJECTED -> R.color.status_rejected
        STATUS_CANCELLED -> R.color.status_cancelled
        else -> R.color.status_pending
    }
    return statusColor
}
