/*
 * Groups holidays under one calendar id and its flags, mapping the JSON key holiday_lists onto
 * holidayList; Parcelable through @Parcelize.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
@Parcelize
data class HolidayCalendar(
    val id: Long,
    val name: String,
    val default: Boolean,
    val deleted: Boolean,
    @SerializedName("holiday_lists")
    val holidayList: List<Holiday>
) : Parcelable
