/*
 * Parcelable response holding a list of team time-off widget entries plus Meta. Each item is
 * written inline by calling its own writeToParcel, with no class name. So createFromParcel reads
 * the count first, then rebuilds each item with MyTeamTimeOffWidgetData.CREATOR, and only then
 * reads Meta.
 */
package evvelin.features.home.data.model

import android.os.Parcel
import android.os.Parcelable

import evvelin.libraries.common.business.data.model.common.Meta

data class MyTeamTimeOffWidgetDataResponse(
    val homepageWidgetData: List<MyTeamTimeOffWidgetData>,
    val meta: Meta
) : WidgetDataResponse, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // List is written as its size followed by each item
        parcel.writeInt(homepageWidgetData.size)
        for (item in homepageWidgetData) {
            item.writeToParcel(parcel, flags)
        }
        // Meta goes after every item, which matches the order createFromParcel reads them in.
        parcel.writeParcelable(meta, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyTeamTimeOffWidgetDataResponse> {
            override fun createFromParcel(parcel: Parcel): MyTeamTimeOffWidgetDataResponse {
                // The count written first sizes the list and bounds the loop: a count of 3 means
                // three CREATOR calls before Meta is read.
                val size = parcel.readInt()
                val list = ArrayList<MyTeamTimeOffWidgetData>(size)
                var index = 0
                while (index != size) {
                    list.add(MyTeamTimeOffWidgetData.CREATOR.createFromParcel(parcel))
                    index++
                }
                return MyTeamTimeOffWidgetDataResponse(
                    homepageWidgetData = list,
                    meta = parcel.readParcelable<Meta>(MyTeamTimeOffWidgetDataResponse::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<MyTeamTimeOffWidgetDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
