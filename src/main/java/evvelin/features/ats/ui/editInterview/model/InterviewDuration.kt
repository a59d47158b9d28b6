/*
 * Lists the interview lengths a user can pick, each pairing a length in milliseconds with a string
 * resource shown through the Option interface. Parcelable support writes only the constant's name,
 * and the Creator turns that name back into the constant with valueOf.
 */
package evvelin.features.ats.ui.editInterview.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import evvelin.features.ats.R
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.Option

enum class InterviewDuration(val duration: Long, @StringRes val displayName: Int) : Option,
    Parcelable {
    /**
     * Each duration is minutes times 60000 milliseconds. For example, 90 * 60000 gives 5,400,000
     * milliseconds for an hour and a half.
     */
    DURATION_15_MIN(15 * 60000L, R.string.interview_duration_15_min),
    DURATION_30_MIN(30 * 60000L, R.string.interview_duration_30_min),
    DURATION_45_MIN(45 * 60000L, R.string.interview_duration_45_min),
    DURATION_1_HOUR(60 * 60000L, R.string.interview_duration_1_hour),
    DURATION_1_5_HOUR(90 * 60000L, R.string.interview_duration_1_5_hour),
    DURATION_2_HOUR(120 * 60000L, R.string.interview_duration_2_hours),
    DURATION_2_5_HOUR(150 * 60000L, R.string.interview_duration_2_5_hours),
    DURATION_3_HOUR(180 * 60000L, R.string.interview_duration_3_hours),
    DURATION_4_HOUR(240 * 60000L, R.string.interview_duration_4_hours);

    override fun getDisplayName(context: Context): String {
        return context.getString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewDuration> = Creator()
    }

    class Creator : Parcelable.Creator<InterviewDuration> {
        override fun createFromParcel(parcel: Parcel): InterviewDuration {
            // Renaming a constant stops older parcels from restoring, because valueOf throws
            // IllegalArgumentException for an unknown name.
            return InterviewDuration.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InterviewDuration?> {
            return arrayOfNulls(size)
        }
    }
}
