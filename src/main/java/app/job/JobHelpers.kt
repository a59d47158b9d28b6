/*
 * Turns a job's numeric status and type codes into labels and icons, checks each requisition's
 * hiring panel to see whether a user owns or takes part in a job, and opens the right screen for a
 * job. isCurrentUserInvolved builds on isCurrentUserOwner, and openJobDetails uses
 * isCurrentUserInvolved to choose between the job info screen and the stage list.
 */
package app.job

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.job.activity.JobInfoActivity
import com.ralrolor.evvelin.job.activity.JobStagesListActivity
import evvelin.libraries.common.business.data.model.recruit.Job
import evvelin.libraries.common.business.data.model.recruit.Lead
import app.hris.customfields.UserFieldFormatter
import recruit.filter.JobInfoArgs

/**
 * Codes 1 to 6 each have their own string; any other code, such as 0, gives an empty string rather
 * than a fallback label.
 */
fun getJobStatusLabel(context: Context, status: Int): String {
    return when (status) {
        1 -> context.getString(R.string.job_draft)
        2 -> context.getString(R.string.job_published)
        3 -> context.getString(R.string.job_internal)
        4 -> context.getString(R.string.job_private)
        5 -> context.getString(R.string.job_onhold)
        6 -> context.getString(R.string.job_closed)
        else -> ""
    }
}

/**
 * Type codes start at 1, so type 1 reads the first entry of job_type_list; 0, a negative code or
 * one past the array's end gives "-". A null context throws at the !!.
 */
fun getJobTypeLabel(context: Context?, type: Int): String {
    val index = type - 1
    val values = context!!.resources.getStringArray(R.array.job_type_list)
    return values.getOrElse(index) { "-" }
}

/**
 * Walks every requisition's owners and stops at the first match, on the owner's userId or else on
 * its nested user's id. A null job or no requisitions gives false.
 */
fun isCurrentUserOwner(job: Job?, currentUserId: String): Boolean {
    val jobRequisitions = job?.jobRequisitions
    if (jobRequisitions.isNullOrEmpty()) return false
    for (requisition in jobRequisitions) {
        for (hiringPanelOwner in requisition.hiringPanelOwners.orEmpty()) {
            if (hiringPanelOwner.userId != null
                && hiringPanelOwner.userId == currentUserId
            ) {
                return true
            } else if (hiringPanelOwner.user != null && hiringPanelOwner.user?.id == currentUserId) {
                return true
            }
        }
    }
    return false
}

/**
 * Unlike isCurrentUserOwner, only role 1 counts and the match is on userId alone, so an owner
 * known only through its nested user is never primary.
 */
fun isCurrentUserPrimaryOwner(job: Job, currentUserId: String): Boolean {
    val requisitions = job.jobRequisitions
    if (requisitions.isNullOrEmpty()) return false
    for (requisition in requisitions) {
        for (hiringPanelOwner in requisition.hiringPanelOwners.orEmpty()) {
            // role 1 marks the primary owner
            if (hiringPanelOwner.role == 1
                && hiringPanelOwner.userId == currentUserId
            ) {
                return true
            }
        }
    }
    return false
}

/**
 * Owners count first; panel members are then matched the same two ways.
 */
fun isCurrentUserInvolved(job: Job, currentUserId: String): Boolean {
    if (isCurrentUserOwner(job, currentUserId)) return true
    for (requisition in job.jobRequisitions.orEmpty()) {
        for (interviewer in requisition.hiringPanelMembers.orEmpty()) {
            if ((interviewer.userId != null && currentUserId == interviewer.userId)
                || interviewer.user != null && currentUserId == interviewer.user?.id
            ) {
                return true
            }
        }
    }
    return false
}

fun openJobDetails(
    isAllEmailsAccessible: Boolean, job: Job, activity: Activity, currentUserId: String,
    fragment: Fragment, updateJobs: Boolean, viewAllJobs: Boolean, manageAts: Boolean
) {
    // The stage list opens when the user can access all emails or is an owner or panel member;
    // anyone else gets the job info screen, which never receives manageAts.
    if (!isAllEmailsAccessible && !isCurrentUserInvolved(job, currentUserId)) {
        JobInfoActivity.launch(
            activity,
            JobInfoArgs(
                jobId = job.id,
                job = job,
                updateJobs = updateJobs,
                viewAllJobs = viewAllJobs
            )
        )
    } else {
        val intent = Intent(activity, JobStagesListActivity::class.java)
        intent.putExtra("job", job)
        intent.putExtra("update_jobs", updateJobs)
        intent.putExtra("view_all_jobs", viewAllJobs)
        intent.putExtra("manage_ats", manageAts)
        // Started from the fragment, so the result arrives in the fragment's onActivityResult
        // under request code 5.
        fragment.startActivityForResult(intent, 5)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}

/**
 * Unlike getJobStatusLabel, status 2 and every unknown code share the public icon instead of an
 * empty value.
 */
fun getJobStatusIcon(status: Int): Int {
    return when (status) {
        1 -> {
            R.drawable.ic_job_status_draft
        }
        3 -> {
            R.drawable.ic_job_status_published_internally
        }
        6 -> {
            R.drawable.ic_job_status_closed
        }
        5 -> {
            R.drawable.ic_job_status_onhold
        }
        4 -> {
            R.drawable.ic_job_status_private
        }
        else -> {
            R.drawable.ic_job_status_public
        }
    }
}

/**
 * The gender of a candidate as shown on the offer: a numeric code (1, 2, 4) gets its label from
 * gender_type_label, any other text is shown capitalised; "-" when absent.
 */
fun getGenderText(lead: Lead, context: Context?): String {
    val gender = lead.gender
    if (gender.isNullOrBlank()) return "-"
    // Trimming first lets " 2 " count as code 2; a null context turns a code into "-", while plain
    // text still works, so "female" becomes "Female".
    val code = gender.trim().toIntOrNull()
    if (code != null) {
        return if (context == null) "-" else UserFieldFormatter.getGenderLabel(context, code)
    }
    return gender.trim().replaceFirstChar { it.uppercase() }
}
