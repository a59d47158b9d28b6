/*
 * Models one job applicant as Gson parses it, with `@SerializedName` mapping snake_case keys, and
 * lets it travel between Android components as a `Parcelable`. Timestamps are kept as raw strings
 * and parsed on demand by the getters through `FTDateUtils`. The raw `status` int becomes the
 * nested `Status` enum through `getStatusEnum`. Parceling works only because `CREATOR` reads
 * fields in exactly the order `writeToParcel` writes them. Each nullable nested object is preceded
 * by a 0/1 presence flag, so adding or reordering a field means editing both sides together.
 */
package evvelin.libraries.common.business.data.model.recruit

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import items.TaskItem
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.ZonedDateTime

data class Applicant(
    val id: String,
    val status: Int,
    @SerializedName("stage_id") val stageId: String,
    @SerializedName("job_id") val jobId: String,
    @SerializedName("created_at") val createdAt: String,
    val read: Boolean,
    @SerializedName("updated_at") val updatedAt: String,
    val deleted: Boolean,
    @SerializedName("moved_from") val movedFrom: Job?,
    val stage: JobStage?,
    val interviews: List<Interview>?,
    val lead: Lead,
    val offer: Offer?,
    val job: Job,
    @SerializedName("display_meta") val displayMeta: ApplicantDisplayMeta?,
    @SerializedName("is_in_other_jobs") val isInOtherJobs: Boolean?,
    val name: String?,
    @SerializedName("recommended_by_id") val recommendedByIds: List<String>?,
    val rejectedAt: String?,
    val rejectReasonId: Long?,
) : TaskItem(), Parcelable {

    /**
     * Converts the string id to a Long, so a non-numeric id throws `NumberFormatException`.
     */
    override fun getPrimaryId() = id.toLong()

    /**
     * Parses on every call with no caching, so `createdAt` must match `ISON_DATE_TIME_FORMATTER`
     * whenever this is invoked.
     */
    fun getCreatedAtZonedDateTime(): ZonedDateTime =
        FTDateUtils.parseZonedDateTime(createdAt, FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER)

    fun getUpdatedAtZonedDateTime(): ZonedDateTime =
        FTDateUtils.parseZonedDateTime(updatedAt, FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER)

    /**
     * Yields null when `rejectedAt` is null, and otherwise parses with `UTC_FORMATTER`, not the
     * formatter used for the two timestamps above.
     */
    fun getRejectedAtLocalDate(): LocalDate? =
        rejectedAt?.let { FTDateUtils.parseLocalDate(it, FTDateTimeFormatters.UTC_FORMATTER) }

    // Unknown status codes fall back to OPEN.
    fun getStatusEnum(): Status = when (status) {
        STATUS_OPEN -> Status.OPEN
        STATUS_ON_HOLD -> Status.ON_HOLD
        STATUS_REJECTED -> Status.REJECTED
        STATUS_ARCHIVED -> Status.ARCHIVED
        STATUS_MOVED -> Status.MOVED
        STATUS_DROPPED -> Status.DROPPED
        else -> Status.OPEN
    }

    /**
     * Each `value` equals the matching private `STATUS_` constant, for example `REJECTED(3)` and
     * `STATUS_REJECTED = 3`. `getStatusEnum` matches on the constants, not on `value`.
     */
    enum class Status(val value: Int) {
        OPEN(1),
        ON_HOLD(2),
        REJECTED(3),
        ARCHIVED(4),
        MOVED(5),
        DROPPED(6),
    }

    companion object {
        /**
         * Exposes `CREATOR` as a static Java field, the form Android's `Parcelable` lookup
         * expects.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Applicant> {
            // Mirrors `writeToParcel` step by step. For a nullable object, a leading int of 0
            // means null and nothing else is consumed. For example, a null `movedFrom` costs one
            // int and the next read is the `stage` flag.
            override fun createFromParcel(source: Parcel) =
                Applicant(
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else Job.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else JobStage.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // Reads the element count first, then exactly that many `Interview`
                        // objects.
                        mutableListOf<Interview>().also { list ->
                            repeat(source.readInt()) { list.add(parcelableCreator<Interview>().createFromParcel(source)) }
                        }
                    },
                    source.readParcelable(Applicant::class.java.classLoader)!!,
                    source.readParcelable(Applicant::class.java.classLoader),
                    Job.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ApplicantDisplayMeta.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.createStringArrayList(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                )

            override fun newArray(size: Int) = arrayOfNulls<Applicant>(size)
        }

        /**
         * These are the raw codes the `status` field carries. Any value outside 1 to 6 maps to
         * `OPEN`.
         */
        private const val STATUS_OPEN = 1
        private const val STATUS_ON_HOLD = 2
        private const val STATUS_REJECTED = 3
        private const val STATUS_ARCHIVED = 4
        private const val STATUS_MOVED = 5
        private const val STATUS_DROPPED = 6
    }

    override fun describeContents() = 0

    /**
     * The sequence of writes here is the wire format `CREATOR` decodes, so any change must be
     * mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeInt(status)
        writeString(stageId)
        writeString(jobId)
        writeString(createdAt)
        writeInt(if (read) 1 else 0)
        writeString(updatedAt)
        writeInt(if (deleted) 1 else 0)
        // A present `Job` is written as flag 1 followed by its own fields, while null is written
        // as a single 0.
        movedFrom.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        stage.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // The size goes between the flag and the elements so the reader knows how many to read. An
        // empty list writes 1 then 0.
        interviews.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { interview ->
                    interview.writeToParcel(parcel, flags)
                }
            }
        }
        // `writeParcelable` stores the class name with the object, which is why these two are read
        // back with `readParcelable` and a class loader instead of a flag.
        writeParcelable(lead, flags)
        writeParcelable(offer, flags)
        // `job` is non-null, so it is written with no presence flag.
        job.writeToParcel(parcel, flags)
        displayMeta.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // A nullable Boolean takes two ints, a flag and then the value: false writes 1, 0, and
        // null writes only 0.
        isInOtherJobs.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
        }
        writeString(name)
        // `writeStringList` encodes a null list itself, and `createStringArrayList` reads that
        // back as null.
        writeStringList(recommendedByIds)
        writeString(rejectedAt)
        // Uses the same flag-then-value scheme as above, with the value written as a long.
        rejectReasonId.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(it)
            }
        }
    }
}
