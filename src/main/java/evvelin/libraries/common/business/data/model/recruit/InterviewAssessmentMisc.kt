/*
 * Carries a single plagiarism flag as a Parcelable. The flag is written as an int, and the parcel
 * constructor reads it back from the same position.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable

data class InterviewAssessmentMisc(
    val plagiarism: Boolean
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { it != 0 }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (plagiarism) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InterviewAssessmentMisc> {
        override fun createFromParcel(parcel: Parcel): InterviewAssessmentMisc {
            return InterviewAssessmentMisc(parcel)
        }

        override fun newArray(size: Int): Array<InterviewAssessmentMisc?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewAssessmentMisc> = Creator()
    }
}
