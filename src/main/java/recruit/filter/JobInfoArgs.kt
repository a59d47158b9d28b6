package recruit.filter

import android.os.Parcelable
import evvelin.libraries.common.business.data.model.recruit.Job
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What JobInfoActivity opens (under "KEY_ARGS"): the job id, the job when the caller already has it
 * (null makes the screen fetch it), and whether the user may update jobs and view all jobs.
 */
@Parcelize
data class JobInfoArgs(
    @JvmField val jobId: String,
    @JvmField val job: Job?,
    val updateJobs: Boolean,
    val viewAllJobs: Boolean,
) : Parcelable {

    @IgnoredOnParcel
    @JvmField
    val canManage: Boolean = updateJobs

    @IgnoredOnParcel
    @JvmField
    val canViewAll: Boolean = viewAllJobs
}
