/*
 * Carries an attachment, a user id and a child field id as Parcelable arguments. writeToParcel and
 * the Parcel constructor must keep the same field order, attachment then string then long, because
 * a parcel is read back by position.
 */
package upload.args

import android.os.Parcel
import android.os.Parcelable

import attachment.Attachment

data class UploadFileServiceArgs(
    val attachment: Attachment,
    val userId: String,
    val childFieldId: Long
) : Parcelable {

    /**
     * A null attachment or user id read from the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UploadFileServiceArgs::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(attachment, flags)
        parcel.writeString(userId)
        parcel.writeLong(childFieldId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadFileServiceArgs> {
        override fun createFromParcel(parcel: Parcel): UploadFileServiceArgs = UploadFileServiceArgs(parcel)

        override fun newArray(size: Int): Array<UploadFileServiceArgs?> = arrayOfNulls(size)
    }
}
