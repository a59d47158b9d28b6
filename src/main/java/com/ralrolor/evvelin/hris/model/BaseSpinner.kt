/*
 * Carries up to six nullable strings for one selectable entry so Android can pass it across Parcel
 * boundaries. writeToParcel and BaseSpinnerCreator are a matched write/read pair.
 */
package com.ralrolor.evvelin.hris.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BaseSpinner(
    val id: String? = null,
    val name: String? = null,
    val displayName: String? = null,
    val value: String? = null,
    val description: String? = null,
    val iso2: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order. createFromParcel reads them back by position, so
     * reordering only one side shifts every value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(displayName)
        out.writeString(value)
        out.writeString(description)
        out.writeString(iso2)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BaseSpinner> = BaseSpinnerCreator()
    }

    class BaseSpinnerCreator : Parcelable.Creator<BaseSpinner> {
        override fun createFromParcel(parcel: Parcel): BaseSpinner = BaseSpinner(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BaseSpinner?> = arrayOfNulls(size)
    }
}
