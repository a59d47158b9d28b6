/*
 * Wraps the home dashboard payload so it can be passed through a Parcel. writeToParcel stores the
 * Dashboard with writeParcelable, and CREATOR.createFromParcel reads it back using Dashboard's
 * class loader.
 */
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
        // Writes Dashboard with its class name, so createFromParcel reads it back with
        // readParcelable.
        parcel.writeParcelable(homepageDashboard, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardResponse> {
            override fun createFromParcel(parcel: Parcel): DashboardResponse {
                // The !! makes unparcelling throw if the stored Dashboard comes back null, because
                // the field is non-null.
                return DashboardResponse(
                    homepageDashboard = parcel.readParcelable<Dashboard>(
                        Dashboard::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<DashboardResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
