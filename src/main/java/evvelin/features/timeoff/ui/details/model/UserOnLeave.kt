/*
 * Pairs a list of users with a list of leave requests and serialises both through a Parcel. Each
 * list is written as its size followed by every element through writeParcelable. The Parcel
 * constructor reads the sizes and elements back in the same order, users first.
 */
package evvelin.features.timeoff.ui.details.model

import android.os.Parcel
import android.os.Parcelable

import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

data class UserOnLeave(
    val users: List<User>,
    val leaves: List<LeaveRequest>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserOnLeave> {
        override fun createFromParcel(parcel: Parcel): UserOnLeave {
            return UserOnLeave(parcel)
        }

        override fun newArray(size: Int): Array<UserOnLeave?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Elements are gathered into nullable-typed lists because readParcelable returns a nullable
     * value. The lists are then cast to the non-null list types, and the suppression covers that
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        parcel: Parcel
    ) : this(
        ArrayList<User?>().apply {
            val size = parcel.readInt()
            // The range 0..size - 1 is empty when size is 0, so an empty list reads back with no
            // elements. For size 2 it reads indices 0 and 1.
            for (index in 0..size - 1) {
                this.add(
                    parcel.readParcelable<User>(UserOnLeave::class.java.classLoader)
                )
            }
        } as List<User>,
        ArrayList<LeaveRequest?>().apply {
            val size = parcel.readInt()
            for (index in 0..size - 1) {
                this.add(
                    parcel.readParcelable<LeaveRequest>(UserOnLeave::class.java.classLoader)
                )
            }
        } as List<LeaveRequest>
    )


    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Each count is written before its elements because the reader relies on it to know
            // how many elements to read.
            writeInt(users.size)
            users.forEach {
                writeParcelable(it, flags)
            }
            writeInt(leaves.size)
            leaves.forEach {
                writeParcelable(it, flags)
            }
        }
    }
}
