/*
 * Holds the computed leave units for a request, mostly as strings, plus optional integer counts
 * and a unit type code. Getters turn these into numbers or an enum on each read. The Parcel layout
 * uses a presence flag before each nullable Int, and the Creator must read fields in exactly the
 * order writeToParcel writes them.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType

data class ComputeLeaveDaysResponse(
    val leaveUnits: String,
    val overflowUnits: String?,
    val optionalLeaveUnits: Int?,
    val leaveUnitsType: Int?,
    val totalAppliedDays: String?
) : Parcelable {

    fun getLeaveUnitsTypeEnum(): LeaveUnitsType {
        return LeaveUnitsType.Companion.valueOf(leaveUnitsType)
    }

    val totalAppliedDaysInt: Int? get() {
        return totalAppliedDays?.let { it.toDouble().toInt() + (optionalLeaveUnits ?: 0) }
    }

    val overflowUnitsDouble: Double? get() {
        return overflowUnits?.toDoubleOrNull()
    }

    /**
     * A missing or unparsable value falls back to 0.0, whereas overflowUnitsDouble returns null in
     * that case.
     */
    val leaveUnitsDouble: Double get() {
        return leaveUnits.toDoubleOrNull() ?: 0.0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leaveUnits)
        parcel.writeString(overflowUnits)
        // A leading 1 marks a present value, 0 a null one
        optionalLeaveUnits?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // Uses the same flag scheme as optionalLeaveUnits.
        leaveUnitsType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(totalAppliedDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ComputeLeaveDaysResponse> {
        /**
         * Each nullable Int reads its flag first and reads the value only when the flag is
         * non-zero, keeping later reads aligned.
         */
        override fun createFromParcel(parcel: Parcel): ComputeLeaveDaysResponse {
            return ComputeLeaveDaysResponse(
                leaveUnits = parcel.readString()!!,
                overflowUnits = parcel.readString(),
                optionalLeaveUnits = if (parcel.readInt() == 0) null else parcel.readInt(),
                leaveUnitsType = if (parcel.readInt() == 0) null else parcel.readInt(),
                totalAppliedDays = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ComputeLeaveDaysResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComputeLeaveDaysResponse> = Creator()
    }
}
