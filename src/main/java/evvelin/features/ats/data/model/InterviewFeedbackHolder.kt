/*
 * Lets an InterviewFeedback travel through a Parcel by writing it as one nested parcelable and
 * rebuilding the holder from it on read.
 */
package evvelin.features.ats.data.model

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback

data class InterviewFeedbackHolder(
    val interviewFeedback: InterviewFeedback
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(interviewFeedback, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InterviewFeedbackHolder> {
        override fun createFromParcel(parcel: Parcel): InterviewFeedbackHolder {
            // Reads with this class's class loader; the !! throws if the parcel held null.
            return InterviewFeedbackHolder(parcel.readParcelable<InterviewFeedback>(InterviewFeedbackHolder::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<InterviewFeedbackHolder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewFeedbackHolder> = Creator()
    }
}
