/*
 * Describes a job role with an optional list of preview users and parcels it field by field. Users
 * are written with writeParcelable, which stores each element's class name before its contents, so
 * a subclass of User comes back as its own type.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.data.model.common.User
import com.google.gson.annotations.SerializedName
data class JobRole(
    val id: String,
    val name: String,
    val deleted: Boolean,
    @SerializedName("preview_users")
    val previewUsers: List<User>?
) : Parcelable {
    /**
     * The suppression covers the cast of the ArrayList<User?> built below to List<User>.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        // Presence flag, element count, then each user as a polymorphic parcelable
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<User?>(size).apply {
                // readParcelable resolves each user's class through JobRole's class loader, so
                // User implementations must be reachable from that loader.
                repeat(size) { add(parcel.readParcelable(JobRole::class.java.classLoader)) }
            } as List<User>
        }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeInt(if (deleted) 1 else 0)
        if (previewUsers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(previewUsers.size)
            for (user in previewUsers) {
                writeParcelable(user, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<JobRole> {
        override fun createFromParcel(parcel: Parcel) = JobRole(parcel)
        override fun newArray(size: Int) = arrayOfNulls<JobRole>(size)
    }
}
