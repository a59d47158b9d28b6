/*
 * Describes a room resource with capacity, type, email and busy state. It is parceled as a fixed
 * sequence of strings and ints that IntegratedApplication embeds inline in its own parcel, so the
 * read order must match the write order.
 */
package evvelin.libraries.common.business.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class MeetingRoom constructor(
    val generatedResourceName : String?,
    val resourceName : String?,
    val name: String?,
    val buildingId: String?,
    val capacity : Int,
    val resourceType: String,
    val resourceEmail: String?,
    val busy: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(generatedResourceName)
        parcel.writeString(resourceName)
        parcel.writeString(name)
        parcel.writeString(buildingId)
        parcel.writeInt(capacity)
        parcel.writeString(resourceType)
        parcel.writeString(resourceEmail)
        parcel.writeInt(if (busy) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeetingRoom> {
        override fun createFromParcel(parcel: Parcel): MeetingRoom {
            return MeetingRoom(parcel)
        }

        override fun newArray(size: Int): Array<MeetingRoom?> {
            return arrayOfNulls(size)
        }
    }
}
