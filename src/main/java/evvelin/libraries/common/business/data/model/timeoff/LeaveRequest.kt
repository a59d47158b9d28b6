/*
 * Models one time-off request as a parcelable record whose dates, status codes and unit type
 * arrive raw, and derives display and logic values from them each time they are read. Integer
 * status codes go through the companion's getStatusEnun into the nested Status enum, which
 * isApprovedOrPending relies on. Start and end strings are parsed both to local dates and to Date
 * objects with the yyyy-MM-dd pattern. The nested delegation types record who handed the request
 * to whom.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcelable
import androidx.annotation.Keep
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.helper.util.Utils
import evvelin.libraries.common.business.data.model.common.User
import kotlinx.parcelize.Parcelize
import java.util.Date
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.localDateToYear

@Keep
@Parcelize
data class LeaveRequest(
    val appliedById: String?,
    val approvedAt: String?,
    val approvedById: String?,
    val attachment: Attachment?,
    val cancelledAt: String?,
    val cancelledById: String?,
    val comments: String?,
    val createdAt: String?,
    val endDate: String,
    val id: String,
    val leavePolicyId: String?,
    val leaveType: LeaveType?,
    val leaveUnits: Double,
    val optionalLeaveDays: List<String>?,
    val optionalLeaveUnits: Double?,
    val halfDayLeaves: List<HalfDayLeaves>?,
    val partialDayLeaveSelections: List<PartialHourLeave>?,
    val overflowUnits: Double?,
    val leavePolicy: LeavePolicy?,
    val rejectedAt: String?,
    val rejectedById: String?,
    val startDate: String,
    val leaveRequestDelegation: LeaveRequestDelegation? = null,
    val status: Int,
    val statusComments: String?,
    val updatedAt: String?,
    val leaveUnitsType: Int?,
    val user: User,
    val displayTimeZone: String
) : Parcelable {

    enum class Status {
        PENDING, APPROVED, REJECTED, CANCELLED
    }

    /**
     * Uses only its argument, not this request's fields, so "" and "0" both become "" and any
     * other id comes back unchanged.
     */
    fun getActionId(id: String): String {
        if (id.isEmpty()) return ""
        return if (id == "0") "" else id
    }

    val color
        get() = Utils.parseColor(leaveType?.color)

    fun isApprovedOrPending(): Boolean = statusEnum == Status.APPROVED || statusEnum == Status.PENDING

    val endLocalDate
        get() = FTDateUtils.parseLocalDate(endDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)

    val getEndDate: Date?
        get() = Utils.getDateFromString(endDate, "yyyy-MM-dd")

    val startLocalDate
        get() = FTDateUtils.parseLocalDate(startDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)

    val getStartDate: Date?
        get() = Utils.getDateFromString(startDate, "yyyy-MM-dd")

    val leaveTypeDisplay: String
        get() = leaveType?.name ?: ""

    val leaveUnitsTypeEnum
        get() = LeaveUnitsType.valueOf(leaveUnitsType)

    /**
     * Compares the raw code rather than statusEnum, so an unknown code such as 7 gives true here
     * even though statusEnum maps it to PENDING.
     */
    val shouldDisplayAction: Boolean
        get() = status != STATUS_PENDING

    val statusEnum: Status
        get() = getStatusEnun(status)

    /**
     * Uses the policy period's start and end years: if they differ the result is "start - end", if
     * equal it is a single year, and with no leavePolicy it is "".
     */
    val year: String
        get() = leavePolicy?.let {
            val startNumber = it.policyPeriodStart.localDateToYear()
            val endNumber = it.policyPeriodEnd.localDateToYear()
            if (startNumber != endNumber) {
                "$startNumber - $endNumber"
            } else {
                startNumber
            }
        }.orEmpty()

    // Falls back to the request's user when no applier id is set
    val appliedBy: String
        get() = if (appliedById.isNullOrEmpty() || appliedById == "0") user.id else appliedById!!

    @Parcelize
    data class LeaveRequestDelegation(
        val comments: String,
        val createdAt: String,
        val delegatedBy: DelegateUser,
        val delegatedTo: DelegateUser,
        val id: String,
        val updatedAt: String
    ) : Parcelable

    @Parcelize
    data class DelegateUser(
        val id: String,
        val name: String,
        val firstName: String,
        val lastName: String
    ) : Parcelable {

        /**
         * Trims each part and then the joined result, so an empty lastName leaves the first name
         * with no trailing space.
         */
        val firstLastName: String
            get() = (firstName.trim() + " " + lastName.trim()).trim()
    }

    companion object {
        const val STATUS_APPROVED = 2
        const val STATUS_CANCELLED = 4
        const val STATUS_PENDING = 1
        const val STATUS_REJECTED = 3

        /**
         * Codes outside 1 to 4, such as 0 or 5, fall back to PENDING, so isApprovedOrPending is
         * true for them.
         */
        fun getStatusEnun(status: Int) = when (status) {
            STATUS_PENDING -> Status.PENDING
            STATUS_APPROVED -> Status.APPROVED
            STATUS_REJECTED -> Status.REJECTED
            STATUS_CANCELLED -> Status.CANCELLED
            else -> Status.PENDING
        }
    }
}
