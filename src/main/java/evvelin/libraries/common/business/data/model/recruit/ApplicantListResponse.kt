/*
 * Holds one page of applicants for a stage and filter, mapped from JSON by Gson's serialized
 * names, and passes it between Android components as a Parcelable. The private parcel constructor
 * reads the fields in the order writeToParcel writes them: the applicant count, each applicant,
 * the meta block, then the two ids. Android rebuilds instances through the CREATOR field.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.data.model.common.Meta
import com.google.gson.annotations.SerializedName

data class ApplicantListResponse(
    val applicants: List<Applicant>,
    val meta: Meta,
    @SerializedName("stage_id")
    val stageId: String,
    @SerializedName("filter_id")
    val filterId: String
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        mutableListOf<Applicant>().apply {
            // The count is read first. A count of 0 gives an empty list, and a count of 2 reads
            // two applicants back to back.
            parcel.readInt().let { size ->
                for (index in 0 until size) {
                    add(Applicant.CREATOR.createFromParcel(parcel))
                }
            }
        },
        Meta.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(writeParcel: Parcel, flags: Int) {
        // Size followed by the items without per-item null markers, matching the reader above
        writeParcel.writeInt(applicants.size)
        for (applicant in applicants) {
            applicant.writeToParcel(writeParcel, flags)
        }
        meta.writeToParcel(writeParcel, flags)
        writeParcel.writeString(stageId)
        writeParcel.writeString(filterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ApplicantListResponse> {
        override fun createFromParcel(parcel: Parcel): ApplicantListResponse {
            return ApplicantListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ApplicantListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicantListResponse> = Creator()
    }
}
