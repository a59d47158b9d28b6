/*
 * A Parcelable model of a recruitment requisition, with Gson name mappings for the snake_case
 * keys. Status and type are kept as the raw integer codes and turned into enums only when asked.
 * The createdAt and updatedAt strings are parsed into ZonedDateTime the same way. The private
 * companion constants feed both the when mappings and the enum values, so the two always agree.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class Requisition(
    val id: String,
    val title: String,
    @SerializedName("display_name") val displayName: String,
    val status: Int,
    val default: Boolean,
    val deleted: Boolean,
    val timeframe: String,
    val openings: Int,
    @SerializedName("requisition_type") val requisitionType: Int,
    @SerializedName("user_type") val userType: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
) : Parcelable {

    /**
     * Any code outside 1 to 7, such as 0 or 9, falls back to PENDING_APPROVAL, so an unexpected
     * status reads as pending instead of throwing.
     */
    fun getStatusEnum() =
        when (status) {
            STATUS_PENDING_APPROVAL -> Status.PENDING_APPROVAL
            STATUS_APPROVED -> Status.APPROVED
            STATUS_ACTIVE -> Status.ACTIVE
            STATUS_ON_HOLD -> Status.ON_HOLD
            STATUS_COMPLETED -> Status.COMPLETED
            STATUS_CANCELLED -> Status.CANCELLED
            STATUS_REJECTED -> Status.REJECTED
            else -> Status.PENDING_APPROVAL
        }

    /**
     * Any code other than 1 or 2 falls back to NEW_POSITION.
     */
    fun getRequisitionTypeEnum() =
        when (requisitionType) {
            TYPE_NEW_POSITION -> Type.NEW_POSITION
            TYPE_BACK_FILL -> Type.BACK_FILL
            else -> {
                Type.NEW_POSITION
            }
        }

    companion object {
        private const val STATUS_PENDING_APPROVAL = 1
        private const val STATUS_APPROVED = 2
        private const val STATUS_ACTIVE = 3
        private const val STATUS_ON_HOLD = 4
        private const val STATUS_COMPLETED = 5
        private const val STATUS_CANCELLED = 6
        private const val STATUS_REJECTED = 7

        private const val TYPE_NEW_POSITION = 1
        private const val TYPE_BACK_FILL = 2
    }

    /**
     * Each entry carries the same integer code that getStatusEnum matches on, so
     * Status.ACTIVE.value is 3.
     */
    enum class Status(val value: Int) {
        PENDING_APPROVAL(STATUS_PENDING_APPROVAL),
        APPROVED(STATUS_APPROVED),
        ACTIVE(STATUS_ACTIVE),
        ON_HOLD(STATUS_ON_HOLD),
        COMPLETED(STATUS_COMPLETED),
        CANCELLED(STATUS_CANCELLED),
        REJECTED(STATUS_REJECTED)
    }

    enum class Type(val value: Int) {
        NEW_POSITION(TYPE_NEW_POSITION),
        BACK_FILL(TYPE_BACK_FILL)
    }

    /**
     * The string is parsed again on every call and never cached; what a malformed value yields
     * depends on FTDateUtils.parseZonedDateTime.
     */
    fun getCreatedAtZonedDataTime(): ZonedDateTime = FTDateUtils.parseZonedDateTime(
        createdAt,
        FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
    )

    fun getUpdatedAtZonedDateTime(): ZonedDateTime = FTDateUtils.parseZonedDateTime(
        updatedAt,
        FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
    )
}
