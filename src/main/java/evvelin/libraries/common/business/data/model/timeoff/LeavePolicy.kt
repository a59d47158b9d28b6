/*
 * Holds a leave policy as decoded from JSON by Gson, with its nested calendars, leave types and
 * type mappings, and lets it move between Android components as a Parcel. The derived date
 * properties parse the raw strings again on every read. writeToParcel and the Parcel constructor
 * must list the fields in the same order, because a Parcel holds no field names.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcel
import android.os.Parcelable

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils

import com.google.gson.annotations.SerializedName

import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

data class LeavePolicy(
    val id: Long,
    val name: String,
    @SerializedName("policy_start_date") val policyStartDate: String,
    val status: Int,
    val default: Boolean,
    val deleted : Boolean,
    @SerializedName("holiday_calendar") val holidayCalendar: HolidayCalendar?,
    @SerializedName("leave_policy_type_mappings") val leavePolicyTypeMappings: List<LeavePolicyTypeMapping>?,
    @SerializedName("leave_types") val leaveTypes: List<LeaveType>?,
    @SerializedName("work_calendar") val workCalendar: WorkCalendar?,
    @SerializedName("carry_over_start_date") val carryOverStartDate: String?,
    @SerializedName("policy_period_start") val policyPeriodStart:String,
    @SerializedName("policy_period_end") val policyPeriodEnd:String,
    @SerializedName("leave_units_type") val leaveUnitsType: Int?,
    @SerializedName("workday_hours") val workdayHours: Int?,
    @SerializedName("workday_mins") val workdayMins: Int?
) : Parcelable {

    /**
     * Returns null when no carry-over date was sent; otherwise the string is parsed as an ISO
     * local date (year-month-day).
     */
    val carryOverStartLocalDate: LocalDate?
        get() = carryOverStartDate?.let { FTDateUtils.parseLocalDate(it, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER) }

    /**
     * The period end is a required field, so there is no null check; it is parsed again on each
     * read, like the start date below.
     */
    val policyPeriodEndLocalDate: LocalDate
        get() = FTDateUtils.parseLocalDate(policyPeriodEnd, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)

    val policyPeriodStartLocalDate: LocalDate
        get() = FTDateUtils.parseLocalDate(policyPeriodStart, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)

    /**
     * Converts the raw unit code to a LeaveUnitsType on each read; the raw value may be null and
     * is passed on unchanged.
     */
    val leaveUnitsTypeEnum: LeaveUnitsType
        get() = LeaveUnitsType.valueOf(leaveUnitsType)

    /**
     * Reads values in exactly the order writeToParcel wrote them. Each nullable object, list or
     * number comes after a presence int, where 0 means null. The !! on required strings throws if
     * a null was stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt()==0) null else parcelableCreator<HolidayCalendar>().createFromParcel(parcel),
        if (parcel.readInt()==0) null else mutableListOf<LeavePolicyTypeMapping>().also { list ->
            parcel.readInt().let { size ->
                (0 until size).forEach {
                    // Each element reads its own record from the parcel, so the size read just
                    // before sets how many records are used up.
                    list.add(LeavePolicyTypeMapping.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt()==0) null else mutableListOf<LeaveType>().also { list ->
            parcel.readInt().let { size ->
                (0 until size).forEach {
                    list.add(LeaveType.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt()==0) null else WorkCalendar.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt()
    )

    /**
     * Any change to the field order here must also be made in the Parcel constructor; otherwise
     * every later field is read out of place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(policyStartDate)
        parcel.writeInt(status)
        parcel.writeInt(if (default) 1 else 0)
        parcel.writeInt(if (deleted) 1 else 0)
        // Writes a flag of 1 followed by the calendar's own fields, or only a 0 when there is no
        // calendar.
        if (holidayCalendar==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            holidayCalendar.writeToParcel(parcel, flags)
        }
        // Each list is written as a flag, then its size, then each element. Two mappings write 1,
        // 2 and then two records, and null writes only 0. An empty list writes 1, 0, so it comes
        // back empty rather than null.
        if (leavePolicyTypeMappings==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(leavePolicyTypeMappings.size)
            leavePolicyTypeMappings.forEach { it.writeToParcel(parcel, flags) }
        }
        if (leaveTypes==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(leaveTypes.size)
            leaveTypes.forEach { it.writeToParcel(parcel, flags) }
        }
        if (workCalendar==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            workCalendar.writeToParcel(parcel, flags)
        }
        // No presence flag is written here: writeString accepts null and readString returns it, so
        // the reader takes this value directly.
        parcel.writeString(carryOverStartDate)
        parcel.writeString(policyPeriodStart)
        parcel.writeString(policyPeriodEnd)
        // Parcel ints cannot hold null, so each nullable Int gets a flag; 8 workday hours are
        // written as 1 then 8.
        if (leaveUnitsType==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(leaveUnitsType)
        }
        if (workdayHours==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(workdayHours)
        }
        if (workdayMins==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(workdayMins)
        }
    }

    /**
     * Returns 0 to report no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<LeavePolicy> {
        override fun createFromParcel(parcel: Parcel): LeavePolicy {
            return LeavePolicy(parcel)
        }

        /**
         * Returns an empty array of the requested length, which the caller fills.
         */
        override fun newArray(size: Int): Array<LeavePolicy?> {
            return arrayOfNulls(size)
        }
    }
}
