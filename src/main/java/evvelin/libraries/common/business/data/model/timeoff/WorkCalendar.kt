/*
 * Describes a weekly work calendar in which each weekday holds an Int code for leave, half day or
 * full day, and turns those codes into WorkDayType values. getWorkDayTypeForGivenDay picks the
 * field for a java.time DayOfWeek and passes it through createWorkDayType. The class is also
 * Parcelable: writeToParcel and CREATOR must keep the same field order, with booleans stored as 0
 * or 1.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcel
import android.os.Parcelable

import java.time.DayOfWeek

data class WorkCalendar(
    val id: Long,
    val sunday: Int,
    val monday: Int,
    val tuesday: Int,
    val wednesday: Int,
    val thursday: Int,
    val friday: Int,
    val saturday: Int,
    val deleted: Boolean,
    val name: String,
    val default: Boolean
) : Parcelable {
    companion object {
        /**
         * Codes stored in the weekday fields; for example, monday = 1 yields WorkDayType.HALF_DAY
         * for Monday.
         */
        const val LEAVE = 0
        const val HALF_DAY = 1
        const val FULL_DAY = 2

        @JvmField
        val CREATOR: Parcelable.Creator<WorkCalendar> =
            object : Parcelable.Creator<WorkCalendar> {
                // Reads in writeToParcel's order; a null name string makes the !! throw.
                override fun createFromParcel(parcel: Parcel) = WorkCalendar(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<WorkCalendar?> = arrayOfNulls(size)
            }
    }

    // Unknown day values are treated as full working days.
    private fun createWorkDayType(dayType: Int): WorkDayType {
        // For example, a stored 5 falls to else and gives FULL_DAY, the same as 2.
        return when (dayType) {
            LEAVE -> WorkDayType.LEAVE
            HALF_DAY -> WorkDayType.HALF_DAY
            FULL_DAY -> WorkDayType.FULL_DAY
            else -> WorkDayType.FULL_DAY
        }
    }

    fun getWorkDayTypeForGivenDay(dayOfWeek: DayOfWeek): WorkDayType {
        // The when covers all seven DayOfWeek constants, so it is exhaustive and needs no else
        // branch.
        return when (dayOfWeek) {
            DayOfWeek.SUNDAY -> createWorkDayType(sunday)
            DayOfWeek.MONDAY -> createWorkDayType(monday)
            DayOfWeek.TUESDAY -> createWorkDayType(tuesday)
            DayOfWeek.WEDNESDAY -> createWorkDayType(wednesday)
            DayOfWeek.THURSDAY -> createWorkDayType(thursday)
            DayOfWeek.FRIDAY -> createWorkDayType(friday)
            DayOfWeek.SATURDAY -> createWorkDayType(saturday)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(id)
        out.writeInt(sunday)
        out.writeInt(monday)
        out.writeInt(tuesday)
        out.writeInt(wednesday)
        out.writeInt(thursday)
        out.writeInt(friday)
        out.writeInt(saturday)
        // Booleans travel as Ints, and on reading any nonzero value becomes true.
        out.writeInt(if (deleted) 1 else 0)
        out.writeString(name)
        out.writeInt(if (default) 1 else 0)
    }
}
