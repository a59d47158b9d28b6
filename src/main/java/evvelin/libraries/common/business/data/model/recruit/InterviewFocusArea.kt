/*
 * Holds one focus area record with its own id, a question id and an optional interview format id.
 * Gson fills it from JSON keys given by SerializedName, and Parcelize generates the Parcelable
 * code used to pass it between Android components. Timestamps are kept as raw strings and turned
 * into ZonedDateTime only when the derived properties are read.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils

import java.time.ZonedDateTime

import kotlinx.parcelize.Parcelize

@Parcelize
data class InterviewFocusArea(

    val id: String,

    @SerializedName("interview_format_id")
    val interviewFormatId: String?,

    @SerializedName("question_id")
    val questionId: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String

) : Parcelable {

    /**
     * Has no backing field, so each read parses createdAt again with ISON_DATE_TIME_FORMATTER.
     */
    val createdAtZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(
            createdAt,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )

    /**
     * Parsed on every read, the same way as createdAtZonedDateTime.
     */
    val updatedAtZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(
            updatedAt,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )
}
