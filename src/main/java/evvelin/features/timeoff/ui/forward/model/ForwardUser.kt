/*
 * Holds one person who can be chosen on the forward screens. It carries a DiffUtil callback for
 * list updates and hand-written Parcelable support so it can travel in Intent extras.
 */
package evvelin.features.timeoff.ui.forward.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class ForwardUser(
    val id: String,
    val name: String,
    val department: String,
    val designation: String,
    val avatarId: String?,
    val avatarUrl: String?
) : Parcelable {
    companion object {

        /**
         * Rows match by id alone. Any other changed field under the same id counts as a content
         * change, because data-class equality compares every constructor property.
         */
        val DIFF = object : DiffUtil.ItemCallback<ForwardUser>() {
            override fun areItemsTheSame(
                oldItem: ForwardUser,
                newItem: ForwardUser
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ForwardUser,
                newItem: ForwardUser
            ): Boolean {
                return oldItem == newItem
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ForwardUser> = object : Parcelable.Creator<ForwardUser> {
            // Reads the fields in the order writeToParcel writes them. The first four must be
            // non-null, so a null in any of them throws here.
            override fun createFromParcel(parcel: Parcel) = ForwardUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
            override fun newArray(size: Int) = arrayOfNulls<ForwardUser>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * This order must stay in step with createFromParcel, since Parcel values are read back by
     * position, not by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(department)
        out.writeString(designation)
        out.writeString(avatarId)
        out.writeString(avatarUrl)
    }
}
