/*
 * Job holds one recruitment posting, filled from JSON by Gson, where each @SerializedName maps a
 * snake_case key onto its property. It is listed as a TaskItem and passed between Android
 * components as a Parcelable. The integer jobType and status codes are turned into the nested
 * enums, and unknown codes fall back to a default. writeToParcel and Creator.createFromParcel must
 * touch fields in exactly the same order. Each nullable non-string field is preceded by a 0/1
 * presence int, and each list also writes its size after that flag.
 */
package evvelin.libraries.common.business.data.model.recruit

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.common.Branch
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import items.TaskItem

/**
 * status and deleted are var, so they can change after construction, and the data-class equals and
 * hashCode change with them.
 */
data class Job(
    val id: String,
    val title: String,
    val description: String,
    @SerializedName("no_of_openings") val noOfOpenings: Int?,
    @SerializedName("job_type") val jobType: Int,
    var status: Int,
    @SerializedName("ctc_details") val ctcDetails: JobCtcDetails?,
    var deleted: Boolean,
    @SerializedName("closing_date") val closingDate: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("show_position_in_portal") val showPositionInPortal: Boolean?,
    val url: String,
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("show_ctc_in_portal") val showCtcInPortal: Boolean?,
    @SerializedName("unread_applicant_count") val unreadApplicantCount: Int,
    @SerializedName("requisition_code") val requisitionCode: String?,
    val email: String,
    @SerializedName("show_pursue_as_career") val showPursueAsCareer: Boolean,
    val branch: Branch?,
    @SerializedName("interview_process") val interviewProcess: InterviewProcess?,
    @SerializedName("interview_feedback_form") val interviewFeedbackForm: InterviewFeedbackForm?,
    @SerializedName("job_role") val jobRole: JobRole?,
    @SerializedName("job_requisitions") val jobRequisitions: List<JobRequisition>?,
    val requisitions: List<Requisition>?,
    @SerializedName("total_applicant_count") val totalApplicantCount: Int?,
    @SerializedName("more_info_list") val moreInfoList: List<JobMoreInfo>?,
) : TaskItem(), Parcelable {

    /**
     * Parses createdAt again on every call and caches nothing; the outcome for text that does not
     * match the formatter is left to FTDateUtils.
     */
    fun getCreatedAtZonedDateTime(): ZonedDateTime {
        return FTDateUtils.parseZonedDateTime(
            createdAt,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )
    }

    /**
     * String.toLong throws NumberFormatException for a non-numeric id, so "42" gives 42L, but an
     * empty or alphanumeric id throws.
     */
    override fun getPrimaryId(): Long {
        return id.toLong()
    }

    /**
     * Any unlisted code, such as 0 or 10, maps to CONTRACT, so an unknown type cannot be told
     * apart from a real contract.
     */
    fun getJobTypeEnum(): JobType {
        return when (jobType) {
            JOB_TYPE_CONTRACT -> JobType.CONTRACT
            JOB_TYPE_FULL_TIME -> JobType.FULL_TIME
            JOB_TYPE_INTERN -> JobType.INTERN
            JOB_TYPE_PART_TIME -> JobType.PART_TIME
            JOB_TYPE_TEMPORARY -> JobType.TEMPORARY
            JOB_TYPE_SEASONAL -> JobType.SEASONAL
            JOB_TYPE_VOLUNTEER -> JobType.VOLUNTEER
            JOB_TYPE_FIXED_TERM_CONTRACT -> JobType.FIXED_TERM_CONTRACT
            JOB_TYPE_SECONDMENT -> JobType.SECONDMENT
            else -> JobType.CONTRACT
        }
    }

    /**
     * Unlisted codes, such as 7, fall back to DRAFT.
     */
    fun getStatusEnum(): Status {
        return when (status) {
            STATUS_DRAFT -> Status.DRAFT
            STATUS_PUBLISHED -> Status.PUBLISHED
            STATUS_INTERNAL -> Status.INTERNAL
            STATUS_PRIVATE -> Status.PRIVATE
            STATUS_ON_HOLD -> Status.ON_HOLD
            STATUS_CLOSED -> Status.CLOSED
            else -> Status.DRAFT
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout example: noOfOpenings = 3 writes 1 then 3, while null writes only 0, so every later
     * read depends on these flags matching.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        noOfOpenings?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: kotlin.run { dest.writeInt(0) }
        dest.writeInt(jobType)
        dest.writeInt(status)
        // Nested models write their fields inline after the flag rather than through
        // writeParcelable, so the Creator must call their CREATOR directly.
        ctcDetails?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }

        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value reads back as
        // true.
        dest.writeInt(if (deleted) 1 else 0)
        // writeString accepts null and readString returns it, so nullable strings such as
        // closingDate and requisitionCode need no presence flag.
        dest.writeString(closingDate)
        dest.writeString(createdAt)
        // A nullable Boolean takes two ints: the presence flag, then the value. For example, false
        // is written as 1, 0.
        showPositionInPortal?.let {
            dest.writeInt(1)
            dest.writeInt(if (showPositionInPortal) 1 else 0)
        } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(url)
        dest.writeString(uniqueId)
        showCtcInPortal?.let {
            dest.writeInt(1)
            dest.writeInt(if (showCtcInPortal) 1 else 0)
        } ?: kotlin.run { dest.writeInt(0) }

        dest.writeInt(unreadApplicantCount)
        dest.writeString(requisitionCode)
        dest.writeString(email)
        dest.writeInt(if (showPursueAsCareer) 1 else 0)
        // writeParcelable records the object's class itself and handles null, so branch has no
        // presence flag and is read back with readParcelable.
        dest.writeParcelable(branch, flags)
        interviewProcess?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        interviewFeedbackForm?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        jobRole?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        // A list is written as flag, size, then elements. For example, two items give 1, 2, item,
        // item. An empty list gives 1, 0 and comes back as an empty list, not null.
        jobRequisitions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: kotlin.run { dest.writeInt(0) }
        requisitions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: kotlin.run { dest.writeInt(0) }
        // Written with the same flag-then-value layout as noOfOpenings.
        totalApplicantCount?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: kotlin.run { dest.writeInt(0) }
        moreInfoList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: kotlin.run { dest.writeInt(0) }
    }

    /**
     * Each constant carries the same integer code that getStatusEnum matches on.
     */
    enum class Status(val value: Int) {
        DRAFT(STATUS_DRAFT),
        PUBLISHED(STATUS_PUBLISHED),
        INTERNAL(STATUS_INTERNAL),
        PRIVATE(STATUS_PRIVATE),
        ON_HOLD(STATUS_ON_HOLD),
        CLOSED(STATUS_CLOSED)
    }

    /**
     * Each constant carries the code that getJobTypeEnum matches on.
     */
    enum class JobType(val value: Int) {
        CONTRACT(JOB_TYPE_CONTRACT),
        FULL_TIME(JOB_TYPE_FULL_TIME),
        INTERN(JOB_TYPE_INTERN),
        PART_TIME(JOB_TYPE_PART_TIME),
        TEMPORARY(JOB_TYPE_TEMPORARY),
        SEASONAL(JOB_TYPE_SEASONAL),
        VOLUNTEER(JOB_TYPE_VOLUNTEER),
        FIXED_TERM_CONTRACT(JOB_TYPE_FIXED_TERM_CONTRACT),
        SECONDMENT(JOB_TYPE_SECONDMENT)
    }

    /**
     * Reads follow writeToParcel field for field, and this only works because Kotlin evaluates
     * constructor arguments left to right. The !! on non-null strings throws NullPointerException
     * if a null was written in that slot.
     */
    class Creator : Parcelable.Creator<Job> {
        override fun createFromParcel(parcel: Parcel): Job {
            return Job(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else JobCtcDetails.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable(Job::class.java.classLoader),
                if (parcel.readInt() == 0) null else InterviewProcess.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else InterviewFeedbackForm.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else JobRole.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else {
                    // Runs only after a nonzero flag; the next int read is the element count.
                    arrayListOf<JobRequisition>().apply {
                        repeat(parcel.readInt()) {
                            // Each JobRequisition reads its own fields inline, mirroring the write
                            // side.
                            add(JobRequisition.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    arrayListOf<Requisition>().apply {
                        repeat(parcel.readInt()) {
                            // Requisition is rebuilt through the Parcelize parcelableCreator
                            // helper instead of a CREATOR field.
                            add(parcelableCreator<Requisition>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    arrayListOf<JobMoreInfo>().apply {
                        repeat(parcel.readInt()) {
                            // Same count-driven loop as the other lists; a size of 0 yields an
                            // empty list.
                            add(JobMoreInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
            )
        }

        /**
         * Required by Parcelable.Creator for array unparceling and returns an array of nulls of
         * the requested size.
         */
        override fun newArray(size: Int): Array<Job?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Job> = Job.Creator()

        // Job Type
        private const val JOB_TYPE_CONTRACT = 1
        /**
         * Type codes run from 1 to 9. No constant uses 0, so 0 takes the CONTRACT fallback.
         */
        private const val JOB_TYPE_FULL_TIME = 2
        private const val JOB_TYPE_INTERN = 3
        private const val JOB_TYPE_PART_TIME = 4
        private const val JOB_TYPE_TEMPORARY = 5
        private const val JOB_TYPE_SEASONAL = 6
        private const val JOB_TYPE_VOLUNTEER = 7
        private const val JOB_TYPE_FIXED_TERM_CONTRACT = 8
        private const val JOB_TYPE_SECONDMENT = 9

        // Job Status
        private const val STATUS_DRAFT = 1
        /**
         * Status codes run from 1 to 6, and anything else resolves to DRAFT.
         */
        private const val STATUS_PUBLISHED = 2
        private const val STATUS_INTERNAL = 3
        private const val STATUS_PRIVATE = 4
        private const val STATUS_ON_HOLD = 5
        private const val STATUS_CLOSED = 6
    }
}
