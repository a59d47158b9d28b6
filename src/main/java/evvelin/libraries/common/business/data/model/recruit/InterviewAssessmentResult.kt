/*
 * Holds one interview assessment result as Gson builds it from JSON, using the SerializedName
 * keys, and carries it between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. The nested assessment
 * and misc objects write and read their own bytes in the middle of that sequence. Status and
 * integration stay raw ints and are turned into enums each time they are read. The timestamps stay
 * strings until a ZonedDateTime getter parses them.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class InterviewAssessmentResult(
    val id: String,
    val assessment: InterviewAssessment,
    val status: Int,
    @SerializedName("status_message") val statusMessage: String?,
    val score: String?,
    @SerializedName("online_interview_url") val onlineInterviewUrl: String?,
    @SerializedName("report_url") val reportUrl: String?,
    val misc: InterviewAssessmentMisc,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    val integration: Int
) : Parcelable {
    /**
     * These int codes are private, so callers see them only through statusEnum and
     * integrationEnum. A new code needs both a constant and a matching when branch.
     */
    companion object {
        private const val STATUS_WAITING = 1
        private const val STATUS_SENT = 2
        private const val STATUS_FAILED = 3
        private const val STATUS_CANCELLED = 4
        private const val STATUS_COMPLETED = 5

        private const val INTEGRATION_HACKERRANK = 5
        private const val INTEGRATION_CLASSMARKER = 7
        private const val INTEGRATION_SKYPE = 9
        private const val INTEGRATION_HACKERRANK_CODE_PAIR = 10
        private const val INTEGRATION_HANGOUTS = 11
        private const val INTEGRATION_CODILITY = 14
        private const val INTEGRATION_HACKEREARTH = 15
        private const val INTEGRATION_GOOGLEMEET = 25
        private const val INTEGRATION_ZOOM = 26
        private const val INTEGRATION_MS_TEAMS = 29

        @JvmField
        val CREATOR: Parcelable.Creator<InterviewAssessmentResult> = Creator()
    }

    class Creator : Parcelable.Creator<InterviewAssessmentResult> {
        /**
         * Reads values in exactly the order writeToParcel writes them. The nested creators read
         * from the same position, so any change to their layout shifts every read after them. id,
         * createdAt and updatedAt are forced non-null with !!, which throws if a null string was
         * written.
         */
        override fun createFromParcel(parcel: Parcel) = InterviewAssessmentResult(
            parcel.readString()!!,
            InterviewAssessment.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            InterviewAssessmentMisc.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        /**
         * Returns an array of nulls that the Parcelable framework fills in itself.
         */
        override fun newArray(size: Int): Array<InterviewAssessmentResult?> = arrayOfNulls(
            size
        )
    }

    enum class Integration {
        HACKERRANK,
        CLASSMARKER,
        SKYPE,
        HACKERRANK_CODE_PAIR,
        HANGOUTS,
        CODILITY,
        HACKEREARTH,
        GOOGLEMEET,
        ZOOM,
        MS_TEAMS,
        OTHER
    }

    enum class Status {
        WAITING,
        SENT,
        FAILED,
        CANCELLED,
        COMPLETED
    }

    /**
     * Any code not listed maps to OTHER. For example, integration 14 gives CODILITY, while 12
     * gives OTHER.
     */
    val integrationEnum: Integration
        get() = when (integration) {
            INTEGRATION_HACKERRANK -> Integration.HACKERRANK
            INTEGRATION_CLASSMARKER -> Integration.CLASSMARKER
            INTEGRATION_SKYPE -> Integration.SKYPE
            INTEGRATION_HACKERRANK_CODE_PAIR -> Integration.HACKERRANK_CODE_PAIR
            INTEGRATION_HANGOUTS -> Integration.HANGOUTS
            INTEGRATION_CODILITY -> Integration.CODILITY
            INTEGRATION_HACKEREARTH -> Integration.HACKEREARTH
            INTEGRATION_GOOGLEMEET -> Integration.GOOGLEMEET
            INTEGRATION_ZOOM -> Integration.ZOOM
            INTEGRATION_MS_TEAMS -> Integration.MS_TEAMS
            else -> Integration.OTHER
        }

    /**
     * Any code outside 1 to 5, including 0, falls back to WAITING. Here an unknown status
     * therefore looks the same as a waiting one.
     */
    val statusEnum: Status
        get() = when (status) {
            STATUS_WAITING -> Status.WAITING
            STATUS_SENT -> Status.SENT
            STATUS_FAILED -> Status.FAILED
            STATUS_CANCELLED -> Status.CANCELLED
            STATUS_COMPLETED -> Status.COMPLETED
            else -> Status.WAITING
        }
    /**
     * Parsed on every access and not cached. A string that doesn't fit the formatter fails here,
     * not when the JSON is deserialized.
     */
    val createdAtZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(
            createdAt,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )
    /**
     * Same on-demand parse as createdAtZonedDateTime, applied to updatedAt.
     */
    val updatedAtZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(
            updatedAt,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )

    /**
     * The order of these writes is the parcel layout. Creator.createFromParcel must read the
     * fields in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        assessment.writeToParcel(out, flags)
        writeInt(status)
        writeString(statusMessage)
        writeString(score)
        writeString(onlineInterviewUrl)
        writeString(reportUrl)
        misc.writeToParcel(out, flags)
        writeString(createdAt)
        writeString(updatedAt)
        writeInt(integration)
    }

    override fun describeContents(): Int = 0
}
