/*
 * Carries three nullable IDs to the employee detail screen and makes them Parcelable by hand.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. The
 * companion exposes CREATOR for Android, plus helpers that rebuild the args from a Bundle, Intent
 * or SavedStateHandle.
 */
package evvelin.libraries.actions.hris.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.base.createArgsFromBundle
import evvelin.libraries.actions.base.createArgsFromIntent
import evvelin.libraries.actions.base.createArgsFromSavedStateHandle

data class EmployeeDetailArgs (
    val fromUserId: String?,
    val toUserId: String?,
    val employeeFormId: String?,
): Args<EmployeeDetailArgs>, Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in declaration order. writeString accepts null, so any ID may be absent
     * and is read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fromUserId)
        out.writeString(toUserId)
        out.writeString(employeeFormId)
    }

    class Creator : Parcelable.Creator<EmployeeDetailArgs> {
        override fun createFromParcel(parcel: Parcel) =
            EmployeeDetailArgs(
                fromUserId = parcel.readString(),
                toUserId = parcel.readString(),
                employeeFormId = parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<EmployeeDetailArgs>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeDetailArgs> = Creator()

        fun fromBundle(bundle: Bundle) = createArgsFromBundle<EmployeeDetailArgs>(bundle)

        fun fromIntent(intent: Intent): EmployeeDetailArgs = createArgsFromIntent(intent)

        fun fromSavedStateHandle(stateHandle: SavedStateHandle) =
            createArgsFromSavedStateHandle<EmployeeDetailArgs>(stateHandle)
    }
}
