/*
 * Parcelable widget entry that pairs an id and a widget id with one LeaveRequest. writeToParcel
 * and createFromParcel must keep the same field order (id, widgetId, then leaveRequest) because a
 * Parcel is read back in sequence.
 */
package evvelin.features.home.data.model

import android.os.Parcel
import android.os.Parcelable

import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

data class MyTeamTimeOffWidgetData(
    val id: String,
    val widgetId: String,
    val leaveRequest: LeaveRequest
) : WidgetData, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(widgetId)
        parcel.writeParcelable(leaveRequest, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyTeamTimeOffWidgetData> {
            override fun createFromParcel(parcel: Parcel): MyTeamTimeOffWidgetData {
                // Each !! throws if its value was written as null, and the LeaveRequest is loaded
                // with this class's class loader.
                return MyTeamTimeOffWidgetData(
                    id = parcel.readString()!!,
                    widgetId = parcel.readString()!!,
                    leaveRequest = parcel.readParcelable<LeaveRequest>(MyTeamTimeOffWidgetData::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<MyTeamTimeOffWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
