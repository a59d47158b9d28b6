/*
 * Holds one leave type decoded by Gson, with snake_case JSON keys mapped through SerializedName,
 * and lets it travel in Android Parcels. writeToParcel flattens every field in a fixed order, and
 * Creator reads them back in that same order, so the two must change together. Booleans travel as
 * 1 or 0.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaveType(
    val id: Long,
    val name: String,
    val description: String?,
    @SerializedName("applicable_for")
    val applicableFor: Int,
    val sick: Boolean,
    val earn: Boolean,
    val color: String,
    val default: Boolean,
    @SerializedName("auto_approve")
    val autoApprove: Boolean,
    val deleted: Boolean,
    @SerializedName("is_unlimited_type")
    val isUnlimitedType: Boolean,
    val frequent: Boolean,
    @SerializedName("marital_status")
    val maritalStatus: Int?,
    val paid: Boolean,
    @SerializedName("mandate_notes")
    val mandateNotes: Boolean,
    @SerializedName("notes_characters_min_limit")
    val notesCharactersMinLimit: Int?
) : Parcelable {
    class Creator : Parcelable.Creator<LeaveType> {
        override fun createFromParcel(parcel: Parcel): LeaveType {
            // Each read takes the next slot, so the arguments must follow writeToParcel's order
            // exactly. A null name or color throws. Nullable ints read a flag and then read a
            // value only when the flag is nonzero, so 1 then 3 gives 3, and a lone 0 gives null.
            return LeaveType(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                description = parcel.readString(),
                applicableFor = parcel.readInt(),
                sick = parcel.readInt() != 0,
                earn = parcel.readInt() != 0,
                color = parcel.readString()!!,
                default = parcel.readInt() != 0,
                autoApprove = parcel.readInt() != 0,
                deleted = parcel.readInt() != 0,
                isUnlimitedType = parcel.readInt() != 0,
                frequent = parcel.readInt() != 0,
                maritalStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                paid = parcel.readInt() != 0,
                mandateNotes = parcel.readInt() != 0,
                notesCharactersMinLimit = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }
        override fun newArray(size: Int): Array<LeaveType?> = arrayOfNulls(size)
    }

    /**
     * Zero means no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(name)
        writeString(description)
        writeInt(applicableFor)
        writeInt(if (sick) 1 else 0)
        writeInt(if (earn) 1 else 0)
        writeString(color)
        writeInt(if (default) 1 else 0)
        writeInt(if (autoApprove) 1 else 0)
        writeInt(if (deleted) 1 else 0)
        writeInt(if (isUnlimitedType) 1 else 0)
        writeInt(if (frequent) 1 else 0)
        // Nullable ints are written as a presence flag followed by the value
        if (maritalStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maritalStatus)
        }
        writeInt(if (paid) 1 else 0)
        writeInt(if (mandateNotes) 1 else 0)
        if (notesCharactersMinLimit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(notesCharactersMinLimit)
        }
        // The with block's last expression is the function's result, so ending in Unit keeps
        // writeToParcel returning Unit.
        Unit
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks up the
         * Creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeaveType> = Creator()
    }
}
