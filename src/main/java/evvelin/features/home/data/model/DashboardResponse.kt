package evvelin.features.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class DashboardResponse(
    val homepageDashboard: Dashboard
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes Dashboard's fields directly with no class name or null marker, so
        // createFromParcel must read them back through Dashboard.CREATOR.
        homepageDashboard.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardResponse> {
            override fun createFromParcel(parcel: Parcel): DashboardResponse {
                return DashboardResponse(
                    homepageDashboard = Dashboard.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<DashboardResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
