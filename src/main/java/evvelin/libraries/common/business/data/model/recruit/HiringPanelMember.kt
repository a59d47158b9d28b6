/*
 * Links a user to a job requisition's hiring panel, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. The parcel constructor must read the five fields in the
 * order writeToParcel writes them, and CREATOR exposes that constructor to the framework.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.data.model.common.User
import com.google.gson.annotations.SerializedName

data class HiringPanelMember(
    val id: String,
    @SerializedName("job_requisition_id")
    val jobRequisitionId: String,
    val restricted: Boolean,
    @SerializedName("user_id")
    val userId: String,
    val user: User?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readParcelable(HiringPanelMember::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(jobRequisitionId)
        // The flag is stored as an int because the reader turns any non-zero value back into true.
        dest.writeInt(if (restricted) 1 else 0)
        dest.writeString(userId)
        // Written with its class name so the reader can rebuild it with this class's loader. A
        // null user comes back as null.
        dest.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HiringPanelMember> {
        override fun createFromParcel(parcel: Parcel): HiringPanelMember {
            return HiringPanelMember(parcel)
        }

        override fun newArray(size: Int): Array<HiringPanelMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HiringPanelMember> = Creator()
    }
}
