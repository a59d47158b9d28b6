/*
 * Describes an uploaded name-pronunciation file that Gson reads from JSON and Android passes
 * between components as a Parcelable. A parcel is read back by position only, so writeToParcel and
 * Creator.createFromParcel must handle the same eight values in the same order and with the same
 * types.
 */
package evvelin.libraries.common.business.data.model.hris

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.data.model.common.ExpiringUrls
import com.google.gson.annotations.SerializedName

data class NamePronunciation(
    val id: Long,
    @SerializedName("content_file_name")
    val contentFileName: String,
    @SerializedName("content_content_type")
    val contentContentType: String,
    @SerializedName("content_file_size")
    val contentFileSize: Long,
    @SerializedName("content_updated_at")
    val contentUpdatedAt: String,
    @SerializedName("expiring_urls")
    val expiringUrls: ExpiringUrls,
    val description: String,
    @SerializedName("_destroy")
    val destroy: Boolean = false
) : Parcelable {

    /**
     * Writes values in constructor order, and destroy goes as an Int (1 for true, 0 for false)
     * because it is read back with readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(contentFileName)
            writeString(contentContentType)
            writeLong(contentFileSize)
            writeString(contentUpdatedAt)
            writeParcelable(expiringUrls, flags)
            writeString(description)
            writeInt(if (destroy) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NamePronunciation> {
        /**
         * Reads values in the order writeToParcel wrote them, and each !! throws if a string or
         * the nested ExpiringUrls comes back null.
         */
        override fun createFromParcel(parcel: Parcel): NamePronunciation {
            return NamePronunciation(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable<ExpiringUrls>(NamePronunciation::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NamePronunciation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NamePronunciation> = Creator()
    }
}
