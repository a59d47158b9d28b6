/*
 * Describes a user who owns a requisition's hiring panel, with a numeric role, mapped from JSON by
 * Gson and passed between components as a Parcelable. roleEnum maps the raw role onto Role, whose
 * values 1 and 2 match its when branches. The parcel constructor reads the fields in the order
 * writeToParcel writes them and rebuilds the nested user.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.data.model.common.User
import com.google.gson.annotations.SerializedName

data class HiringPanelOwner(
        val id: String,
        @SerializedName("job_requisition_id")
        val jobRequisitionId: String,
        val role: Int,
        @SerializedName("user_id")
        val userId: String,
        val user: User
) : Parcelable {

    // Unrecognised role values fall back to RECRUITER
    val roleEnum: Role
        get() = when (role) {
            1 -> Role.RECRUITER
            2 -> Role.HIRING_MANAGER
            else -> Role.RECRUITER
        }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(HiringPanelOwner::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(jobRequisitionId)
        // The raw role is kept rather than roleEnum. An unrecognised value such as 7 therefore
        // survives the round trip, even though roleEnum reads it as RECRUITER.
        dest.writeInt(role)
        dest.writeString(userId)
        dest.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val ROLE_RECRUITER = 1
        private const val ROLE_HIRING_MANAGER = 2

        @JvmField
        val CREATOR: Parcelable.Creator<HiringPanelOwner> = Creator()
    }

    class Creator : Parcelable.Creator<HiringPanelOwner> {
        override fun createFromParcel(parcel: Parcel): HiringPanelOwner {
            return HiringPanelOwner(parcel)
        }

        override fun newArray(size: Int): Array<HiringPanelOwner?> {
            return arrayOfNulls(size)
        }
    }

    enum class Role(
            val value: Int
    ) {
        RECRUITER(1),
        HIRING_MANAGER(2)
    }
}
