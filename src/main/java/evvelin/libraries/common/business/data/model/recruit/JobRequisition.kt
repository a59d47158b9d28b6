/*
 * Bundles a requisition's offered, hired and joined counts with an optional requisition and
 * optional lists of panel owners and members. Gson maps the snake_case JSON keys onto the
 * annotated properties, while the Parcelable code copies the same data through a Parcel.
 * writeToParcel and the private constructor share one layout, so adding or reordering a property
 * means editing both, including the list handling.
 */
package evvelin.libraries.common.business.data.model.recruit

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class JobRequisition(
    val id: String,
    @SerializedName("offered_count")
    val offeredCount: Int,
    @SerializedName("hired_count")
    val hiredCount: Int,
    @SerializedName("joined_count")
    val joinedCount: Int,
    val requisition: Requisition?,
    @SerializedName("hiring_panel_owners")
    val hiringPanelOwners: List<HiringPanelOwner>?,
    @SerializedName("hiring_panel_members")
    val hiringPanelMembers: List<HiringPanelMember>?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<Requisition>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<HiringPanelOwner>(size).apply {
                repeat(size) { add(HiringPanelOwner.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<HiringPanelMember>(size).apply {
                repeat(size) { add(HiringPanelMember.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt(offeredCount)
        writeInt(hiredCount)
        writeInt(joinedCount)
        if (requisition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            requisition.writeToParcel(this, flags)
        }
        if (hiringPanelOwners == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(hiringPanelOwners.size)
            for (owner in hiringPanelOwners) {
                owner.writeToParcel(this, flags)
            }
        }
        if (hiringPanelMembers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(hiringPanelMembers.size)
            for (member in hiringPanelMembers) {
                member.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<JobRequisition> {
        override fun createFromParcel(parcel: Parcel) = JobRequisition(parcel)
        override fun newArray(size: Int) = arrayOfNulls<JobRequisition>(size)
    }
}
