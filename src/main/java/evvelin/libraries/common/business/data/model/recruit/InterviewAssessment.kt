/*
 * Pairs an optional name with an optional interview and carries them between Android components as
 * a Parcelable. writeToParcel writes the name, then a 0/1 presence marker, then the interview only
 * when it is present. The parcel constructor reads the same sequence back.
 */
package evvelin.libraries.common.business.data.model.recruit

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class InterviewAssessment(
    val name: String?,
    val interview: Interview?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                // Looks up Interview's Parcelable creator at runtime. It reads the interview's
                // fields straight after the marker, matching the direct writeToParcel call on the
                // writer side.
                parcelableCreator<Interview>().createFromParcel(parcel)
            } else {
                null
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Presence marker for the optional interview
        dest.writeInt(interview.let {
            if (it == null) {
                0
            } else {
                1
            }
        })
        interview?.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InterviewAssessment> {
        override fun createFromParcel(parcel: Parcel): InterviewAssessment {
            return InterviewAssessment(parcel)
        }

        override fun newArray(size: Int): Array<InterviewAssessment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewAssessment> = Creator()
    }
}
