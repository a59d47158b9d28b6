/*
 * Represents one selectable option of a pick list, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and Creator write and read the six fields in
 * the same order, so both sides must change together.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class PickListValue(
    val id: String,
    val label: String,
    val value: String,
    val position: Int,
    @SerializedName("pickable_type") val pickableType: String,
    @SerializedName("pickable_id") val pickableId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(value)
        dest.writeInt(position)
        dest.writeString(pickableType)
        dest.writeString(pickableId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickListValue> = Creator()
    }

    class Creator : Parcelable.Creator<PickListValue> {
        /**
         * Every string is asserted non-null, so a parcel carrying a null string makes this throw
         * NullPointerException instead of building a partial value.
         */
        override fun createFromParcel(source: Parcel): PickListValue =
            PickListValue(
                id = source.readString()!!,
                label = source.readString()!!,
                value = source.readString()!!,
                position = source.readInt(),
                pickableType = source.readString()!!,
                pickableId = source.readString()!!
            )

        override fun newArray(size: Int): Array<PickListValue?> =
            arrayOfNulls(size)
    }
}
