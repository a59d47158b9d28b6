/*
 * Holds a total count and a page count for paged data, and parcels them as two ints.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Meta information for paged data
 */

data class Meta(val total: Int,
                val totalPages: Int): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total);
        out.writeInt(totalPages);
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        /**
         * Reads total and then totalPages, the same order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
