/*
 * Carries one tenure rule's accrual days, ids and tenure, and flattens it to and from an Android
 * Parcel. writeToParcel writes the four fields in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcel
import android.os.Parcelable

data class TenureRule(
    val accrualDays: Int,
    val id: Long,
    val leavePolicyTypeMappingId: Long,
    val tenure: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenureRule> =
            object : Parcelable.Creator<TenureRule> {
                // The reads must match writeToParcel exactly: Int, Long, Long, Int, or the values
                // land in the wrong fields.
                override fun createFromParcel(parcel: Parcel) = TenureRule(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt()
                )

                override fun newArray(size: Int): Array<TenureRule?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(accrualDays)
        out.writeLong(id)
        out.writeLong(leavePolicyTypeMappingId)
        out.writeInt(tenure)
    }
}
