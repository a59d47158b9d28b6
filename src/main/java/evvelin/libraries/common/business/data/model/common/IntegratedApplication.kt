/*
 * Holds one connected application with an int status and a long integration code, and passes it
 * between Android components as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them: id, status, integration, username, the optional room list, then
 * authEmail. Changing either side alone shifts every later read. Meeting rooms are written and
 * read inline through MeetingRoom's own parcel code. getStatusEnum turns the stored int into
 * Status using the companion constants.
 */
package evvelin.libraries.common.business.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class IntegratedApplication constructor(
    val id : String,
    val status : Int,
    val integration : Long,
    val username : String?,
    val meetingRooms: MutableList<MeetingRoom>?,
    val authEmail: String?
): Parcelable {
    enum class Status {
        PENDING_AUTHORIZATION,
        WAITING_FOR_ACCESS_TOKEN,
        AUTHORIZED,
        FAILED
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        // A 0 marks a null list; otherwise the size and the rooms follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size follows a flag of 1 and presizes the list. For example, two rooms are laid
            // out as 1, 2, and then two MeetingRoom blocks.
            parcel.readInt().let { size ->
                ArrayList<MeetingRoom>(size).apply {
                    repeat(size) {
                        add(MeetingRoom.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(status)
        parcel.writeLong(integration)
        parcel.writeString(username)
        if (meetingRooms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meetingRooms.size)
            meetingRooms.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(authEmail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any int outside the four constants, such as 0 or 5, throws IllegalStateException. The
     * constructors accept any status value, so a bad value only fails here.
     */
    fun getStatusEnum(): Status {
        return when (this.status) {
            STATUS_PENDING_AUTHORIZATION -> Status.PENDING_AUTHORIZATION
            STATUS_WAITING_FOR_ACCESS_TOKEN -> Status.WAITING_FOR_ACCESS_TOKEN
            STATUS_AUTHORIZED -> Status.AUTHORIZED
            STATUS_FAILED -> Status.FAILED
            else -> throw IllegalStateException("Invalid Status value")
        }
    }

    companion object CREATOR : Parcelable.Creator<IntegratedApplication> {
        override fun createFromParcel(parcel: Parcel): IntegratedApplication {
            return IntegratedApplication(parcel)
        }

        override fun newArray(size: Int): Array<IntegratedApplication?> {
            return arrayOfNulls(size)
        }

        const val STATUS_PENDING_AUTHORIZATION = 1
        const val STATUS_WAITING_FOR_ACCESS_TOKEN = 2
        const val STATUS_AUTHORIZED = 3
        const val STATUS_FAILED = 4

        const val INTEGRATION_GOOGLE_CALENDAR = 20L
        const val INTEGRATION_MICROSOFT_CALENDAR = 21L
    }
}
