/*
 * Represents one time off statement entry that can travel through Android Parcels, and exposes
 * parsed views of its raw string fields. The CREATOR reads fields in exactly the order
 * writeToParcel writes them, so adding or reordering a property means editing both. The computed
 * properties parse dates and numbers again on each access rather than storing the results.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcel
import android.os.Parcelable

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveType

import java.time.LocalDate

/**
 * A single time off statement entry
 */

data class TimeOffStatementResponse(val id: Long,
                                    val userId: Long,
                                    val leavePolicyId: Long,
                                    val leaveTypeId: Long,
                                    val eventableId: Long,
                                    val eventableType: String,
                                    val startDate: String,
                                    val endDate: String,
                                    val userEventType: Int,
                                    val leaveUnits: String?,
                                    val availableBalance: String?,
                                    val comment: String?,
                                    val createdById: String?,
                                    val createdAt: String,
                                    val leaveUnitsType: Int,
                                    val leavePolicy: LeavePolicy,
                                    val leaveType: LeaveType): Parcelable {

    companion object CREATOR : Parcelable.Creator<TimeOffStatementResponse> {

        /**
         * Number of leading characters of createdAt that eventLocalDate hands to the date parser.
         */
        const val CREATED_DATE_LENGTH = 12

        /**
         * Non-null String and Parcelable fields are asserted with !!, so a parcel holding null in
         * one of those places throws. The four nullable strings pass null through unchanged.
         */
        override fun createFromParcel(parcel: Parcel): TimeOffStatementResponse {
            return TimeOffStatementResponse(parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable<LeavePolicy>(TimeOffStatementResponse::class.java.classLoader)!!,
                parcel.readParcelable<LeaveType>(TimeOffStatementResponse::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<TimeOffStatementResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout: five longs, three strings, an int, four nullable strings,
     * createdAt, an int, then the two nested Parcelables.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id);
        out.writeLong(userId);
        out.writeLong(leavePolicyId);
        out.writeLong(leaveTypeId);
        out.writeLong(eventableId);
        out.writeString(eventableType);
        out.writeString(startDate);
        out.writeString(endDate);
        out.writeInt(userEventType);
        out.writeString(leaveUnits);
        out.writeString(availableBalance);
        out.writeString(comment);
        out.writeString(createdById);
        out.writeString(createdAt);
        out.writeInt(leaveUnitsType);
        out.writeParcelable(leavePolicy, flags)
        out.writeParcelable(leaveType, flags)
    }

    /**
     * Parses endDate on every call with the ISO local date formatter, as startDateLocalDate does
     * for startDate.
     */
    val endDateLocalDate: LocalDate get() {
        return FTDateUtils.parseLocalDate(endDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
    }

    /**
     * Only the first twelve characters of createdAt are parsed, with MMM_dd_yyyy_FORMATTER. If
     * createdAt is shorter than that, take returns the whole string.
     */
    val eventLocalDate: LocalDate get() {
        return FTDateUtils.parseLocalDate(createdAt.take(CREATED_DATE_LENGTH), FTDateTimeFormatters.MMM_dd_yyyy_FORMATTER)
    }

    val startDateLocalDate: LocalDate get() {
        return FTDateUtils.parseLocalDate(startDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
    }

    /**
     * Null when leaveUnits is null or not a valid number, so "1.5" gives 1.5 and "abc" gives null.
     */
    val leaveUnitsCount: Double? get() {
        return if(leaveUnits != null) leaveUnits.toDoubleOrNull() else null
    }

    /**
     * Follows the same rule as leaveUnitsCount, applied to availableBalance.
     */
    val availableBalanceCount: Double? get() {
        return if(availableBalance != null) availableBalance.toDoubleOrNull() else null
    }
}
