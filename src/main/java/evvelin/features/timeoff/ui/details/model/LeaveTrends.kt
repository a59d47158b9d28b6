package evvelin.features.timeoff.ui.details.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * A named list subtype lets Parcelize write all trends as one Parcelable value. The list has no
 * constructor properties, so the Parceler below writes and reads its entries.
 */
@Parcelize
class LeaveTrends : ArrayList<LeaveTrend>(), Parcelable {
    private companion object : Parceler<LeaveTrends> {
        override fun LeaveTrends.write(parcel: Parcel, flags: Int) = parcel.writeTypedList(this)
        override fun create(parcel: Parcel) = LeaveTrends().apply { parcel.readTypedList(this, parcelableCreator<LeaveTrend>()) }
    }
}
