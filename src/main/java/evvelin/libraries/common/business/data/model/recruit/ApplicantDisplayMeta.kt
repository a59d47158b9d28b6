/*
 * Holds an applicant's display status, an int code plus the `status_val` label from JSON. It
 * parcels them as an int then a string, and reading requires a non-null label.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplicantDisplayMeta(
    val status: Int,
    @SerializedName("status_val") val statusVal: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ApplicantDisplayMeta> {
        override fun createFromParcel(source: Parcel) =
            ApplicantDisplayMeta(source.readInt(), source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ApplicantDisplayMeta>(size)
    }

    override fun describeContents() = 0

    /**
     * The write order must match the `readInt`-then-`readString` order in `createFromParcel`.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(status)
        writeString(statusVal)
    }
}
