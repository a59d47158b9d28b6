/*
 * Carries a date, a duration and a work-day duration into the hourly plan duration picker fragment
 * by storing itself as a Parcelable in a Bundle under one key. toBundle and fromBundle work as a
 * pair, and the hand-written writeToParcel and CREATOR must write and read the fields in the same
 * order.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.hourlyplandurationpicker.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import evvelin.features.timeoff.ui.apply.model.Duration
import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

data class FragmentHourlyPlanDurationPickerArgs(
    val date: LocalDate,
    val duration: Duration,
    val workDayDuration: Duration
) : Parcelable {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(KEY_ARGS, this@FragmentHourlyPlanDurationPickerArgs)
    }

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * Throws IllegalArgumentException when the bundle holds nothing under KEY_ARGS, so the
         * fragment cannot start without its arguments.
         */
        fun fromBundle(bundle: Bundle): FragmentHourlyPlanDurationPickerArgs {
            return requireNotNull(bundle.getParcelable<FragmentHourlyPlanDurationPickerArgs>(KEY_ARGS)) {
                "Required argument is missing."
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FragmentHourlyPlanDurationPickerArgs> {
            override fun newArray(size: Int): Array<FragmentHourlyPlanDurationPickerArgs?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): FragmentHourlyPlanDurationPickerArgs =
                FragmentHourlyPlanDurationPickerArgs(
                    parcel.readSerializable() as LocalDate,
                    parcelableCreator<Duration>().createFromParcel(parcel),
                    parcelableCreator<Duration>().createFromParcel(parcel)
                )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes date, then duration, then workDayDuration, and createFromParcel reads them back in
     * that order. Reordering either side would swap the two durations or break the read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(date)
        duration.writeToParcel(out, flags)
        workDayDuration.writeToParcel(out, flags)
    }
}
