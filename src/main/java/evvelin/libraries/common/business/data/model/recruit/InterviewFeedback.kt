/*
 * Holds one interview feedback record as Gson builds it from JSON and passes it through an Android
 * Parcel with a hand-built layout. A boolean is written as an int. The custom field map is written
 * as a count followed by key and value string pairs. The optional decision is written as a
 * presence flag followed by the value. createFromParcel reads back exactly this sequence. Status
 * and decision stay raw ints and map to enums on access: an unknown status becomes DRAFT, and an
 * unknown or missing decision becomes null.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class InterviewFeedback(
    val id: String,
    val rating: String?,
    @SerializedName("fit_to_position") val fitToPosition: Boolean,
    @SerializedName(
        "custom_field_attributes"
    ) val customFieldAttributes: Map<String, @JvmSuppressWildcards String>,
    val decision: Int?,
    val comments: String?,
    @SerializedName("created_at") val createdAt: String,
    val status: Int
) : Parcelable {
    /**
     * The enums below carry these same numbers in value, so an enum can be turned back into its
     * raw code.
     */
    companion object {

        private const val STATUS_DRAFT = 1
        private const val STATUS_SUBMITTED = 2

        private const val DECISION_STRONG_HIRE = 1
        private const val DECISION_HIRE = 2
        private const val DECISION_NO_HIRE = 3
        private const val DECISION_STRONG_NO_HIRE = 4
        private const val DECISION_NEUTRAL = 5

        @JvmField
        val CREATOR: Parcelable.Creator<InterviewFeedback> = Creator()
    }

    class Creator : Parcelable.Creator<InterviewFeedback> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InterviewFeedback {
            val id = parcel.readString()!!
            val rating = parcel.readString()
            // writeToParcel writes 1 for true and 0 for false. Any non-zero value reads as true.
            val fitToPosition = parcel.readInt() != 0
            // The entry count comes before the pairs. For two entries the parcel holds 2, key1,
            // value1, key2, value2. A count of 0 gives an empty map. LinkedHashMap keeps the
            // entries in the order they were written.
            val customFieldAttributesSize = parcel.readInt()
            val customFieldAttributes = LinkedHashMap<String?, String?>(customFieldAttributesSize)
            for (i in 0 until customFieldAttributesSize) {
                customFieldAttributes[parcel.readString()] = parcel.readString()
            }
            // a non-zero marker means a decision value follows
            val decision = if (parcel.readInt() != 0) parcel.readInt() else null
            val comments = parcel.readString()
            // !! throws if a null createdAt was written.
            val createdAt = parcel.readString()!!
            val status = parcel.readInt()
            return InterviewFeedback(
                id,
                rating,
                fitToPosition,
                customFieldAttributes as Map<String, String>,
                decision,
                comments,
                createdAt,
                status
            )
        }

        override fun newArray(size: Int): Array<InterviewFeedback?> = arrayOfNulls(size)
    }

    /**
     * value gives back the raw code; for example, SUBMITTED.value is 2.
     */
    enum class Status(val value: Int) {
        DRAFT(STATUS_DRAFT),
        SUBMITTED(STATUS_SUBMITTED)
    }

    enum class Decision(val value: Int) {
        STRONG_HIRE(DECISION_STRONG_HIRE),
        HIRE(DECISION_HIRE),
        NO_HIRE(DECISION_NO_HIRE),
        STRONG_NO_HIRE(DECISION_STRONG_NO_HIRE),
        NEUTRAL(DECISION_NEUTRAL)
    }

    val createdAtZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(
            createdAt,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )

    /**
     * Unknown codes such as 0 or 3 read as DRAFT.
     */
    val statusEnum: Status
        get() = when (status) {
            STATUS_DRAFT -> Status.DRAFT
            STATUS_SUBMITTED -> Status.SUBMITTED
            else -> Status.DRAFT
        }

    /**
     * A null decision and an unrecognised code both give null, so callers can't tell them apart
     * here.
     */
    val decisionEnum: Decision?
        get() = when (decision) {
            DECISION_STRONG_HIRE -> Decision.STRONG_HIRE
            DECISION_HIRE -> Decision.HIRE
            DECISION_NO_HIRE -> Decision.NO_HIRE
            DECISION_STRONG_NO_HIRE -> Decision.STRONG_NO_HIRE
            DECISION_NEUTRAL -> Decision.NEUTRAL
            else -> null
        }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(rating)
        writeInt(if (fitToPosition) 1 else 0)
        writeInt(customFieldAttributes.size)
        // The map's iteration order is the order the reader rebuilds.
        customFieldAttributes.forEach {
            writeString(it.key)
            writeString(it.value)
        }
        // writeInt can't carry null, so a presence flag goes first. Decision 3 writes 1 and then
        // 3, while null writes only 0.
        writeInt(if (decision != null) 1 else 0)
        if (decision != null) {
            writeInt(decision)
        }
        writeString(comments)
        writeString(createdAt)
        // Last field; createFromParcel reads status last as well.
        writeInt(status)
    }

    override fun describeContents(): Int = 0
}
