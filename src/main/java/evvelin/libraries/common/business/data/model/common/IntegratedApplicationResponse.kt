/*
 * Wraps a list of IntegratedApplication records for parceling. It writes a size int and then each
 * record in list order, and reads them back the same way through IntegratedApplication.CREATOR.
 */
package evvelin.libraries.common.business.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class IntegratedApplicationResponse constructor(
    val integratedApplications: MutableList<IntegratedApplication>
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<IntegratedApplication>(size).apply {
                repeat(size) {
                    add(IntegratedApplication.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(integratedApplications.size)
        integratedApplications.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntegratedApplicationResponse> {
        override fun createFromParcel(parcel: Parcel): IntegratedApplicationResponse {
            return IntegratedApplicationResponse(parcel)
        }

        override fun newArray(size: Int): Array<IntegratedApplicationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
