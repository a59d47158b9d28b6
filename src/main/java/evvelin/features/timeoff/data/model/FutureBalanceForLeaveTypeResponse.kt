/*
 * Makes the list of future balance entries itself Parcelable. writeToParcel writes every element
 * with writeList, and CREATOR builds a fresh empty instance and fills it by reading those elements
 * back.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcel
import android.os.Parcelable

class FutureBalanceForLeaveTypeResponse : ArrayList<FutureBalanceForLeaveTypeEvents>(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeList stores the size followed by each element, and readList in the Creator consumes
        // them in the same order.
        parcel.writeList(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FutureBalanceForLeaveTypeResponse> {
        override fun createFromParcel(parcel: Parcel): FutureBalanceForLeaveTypeResponse {
            // Reads the elements written by writeToParcel so later reads stay aligned.
            val list = FutureBalanceForLeaveTypeResponse()
            // The element class's loader is passed so readList can resolve each entry's CREATOR
            // while unparcelling.
            parcel.readList(list, FutureBalanceForLeaveTypeEvents::class.java.classLoader)
            return list
        }

        override fun newArray(size: Int): Array<FutureBalanceForLeaveTypeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FutureBalanceForLeaveTypeResponse> = Creator()
    }
}
