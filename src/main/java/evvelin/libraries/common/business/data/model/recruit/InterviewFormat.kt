/*
 * Holds one interview format with its instructions, the type and id pair in formattableType and
 * formattableId, two attachment lists and the focus areas that belong to it. Gson builds the whole
 * tree from JSON, including the nested InterviewFocusArea and Attachment items. Parcelize makes
 * the format and its nested lists Parcelable, so all of them travel together.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.common.Attachment

import java.time.ZonedDateTime

import kotlinx.parcelize.Parcelize

/**
 * The lists are non-null in Kotlin, but Gson sets fields by reflection, so a payload without one
 * of these keys can still leave that list null at runtime.
 */
@Parcelize
data class InterviewFormat(

    val id: String,

    val instructions: String,

    @SerializedName("formattable_type")
    val formattableType: String,

    @SerializedName("formattable_id")
    val formattableId: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    val attachments: List<Attachment>,

    @SerializedName("shared_attachments")
    val sharedAttachments: List<Attachment>,

    @SerializedName("focus_areas")
    val focusAreas: List<InterviewFocusArea>

) : Parcelable {
    /**
     * Computed on each read from createdAt, with no cached value.
     */
    val createdAtZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(
            createdAt,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )

    val updatedAtZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(
            updatedAt,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )
}
