/*
 * Routes an incoming push notification or web link to the matching screen of the app, then closes
 * itself. onCreate takes one of two paths. For notification intents it reads a NotificationMeta
 * from the extras and picks a screen by its action string. For link intents it checks the session,
 * compares the link host with the stored domain and matches the URI path against known sections,
 * with handleJobsPath splitting job links between job, candidate and interview screens. Each open*
 * helper builds a typed args object, starts the target activity and finishes this one, and
 * unmatched links or any thrown exception fall back to the home screen.
 */
package com.ralrolor.evvelin.deeplink.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity
import com.ralrolor.evvelin.index.activity.HomeActivity
import com.ralrolor.evvelin.job.activity.JobInfoActivity
import com.ralrolor.evvelin.notification.activity.NotificationsListActivity
import com.ralrolor.evvelin.notification.model.NotificationMeta
import com.ralrolor.evvelin.task.activity.TaskDetailActivity
import evvelin.features.ats.ui.viewinterview.interview.view.InterviewActivity
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsActivity
import evvelin.libraries.actions.ats.model.CandidateDetailArgs
import evvelin.libraries.actions.ats.model.InterviewArgs
import evvelin.libraries.actions.common.model.NotificationArgs
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs
import evvelin.libraries.actions.task.model.TaskDetailArgs
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs
import evvelin.libraries.actions.timeoff.model.TimeoffDetailViewEnum
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.task.Task
import recruit.filter.JobInfoArgs
import app.navigation.NavigationHelper
import navigation.AppNavigator
import prefs.AppPreferences
import startup.SessionManager
import ui.ErrorHandlingActivity

class DeeplinkActivity : ErrorHandlingActivity() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1010 are handled here: success sends the user on to login,
        // and any other result closes this activity.
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                AppNavigator.openLogin(this@DeeplinkActivity)
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags are read before branching so the notification and link paths pass the same
        // values to the job info and notification list screens.
        val openFromNotForCoworkers: Boolean = intent.getBooleanExtra("update_jobs", false)
        val openFromNotForOwners: Boolean = intent.getBooleanExtra("view_all_jobs", false)
        // Intents marked isNotification take the push path; all others are treated as links whose
        // target lives in intent.data.
        if (intent?.getBooleanExtra("isNotification", false) == true) {
            val notificationMeta = intent.getParcelableExtra<NotificationMeta>("notification")
            // A notification without its meta has nothing to route to, so the activity just
            // closes.
            if (notificationMeta == null) {
                finish()
            } else {
                val action: String = notificationMeta.action
                // Leave actions are matched before the when and return early, so none of them
                // reach the job or candidate cases below.
                if (setOf("leave_requested", "leave_approved", "leave_rejected", "leave_cancelled", "leave_applied", "leave_approval_reminder").contains(action)) {
                    openTimeOffDetail(notificationMeta.actionId)
                    return
                } else {
                    when (notificationMeta.action) {
                        "assigned","job_assigned", "removed", "update_published_job", "new_published_job",
                        "update_restricted_job", "new_restricted_job", "created" -> {
                            openJobInfo(
                                notificationMeta.actionId,
                                openFromNotForCoworkers,
                                openFromNotForOwners
                            )
                            return
                        }
                        "hired_duplicates", "unsnoozed", "mobile_candidate_responded",
                        "mobile_private_comment_added", "comment_added",
                        "mobile_public_comment_added", "declined", "made", "accepted" -> {
                            // For these actions misc is passed through to the candidate screen
                            // with source 2; links to conversations or comments use source 1
                            // instead.
                            openCandidateDetail(notificationMeta.actionId, notificationMeta.misc, 2)
                            return
                        }
                        "assessment_completed", "cancelled", "scheduled", "waiting_for_feedback", "completed", "rescheduled" -> {
                            // Here actionId is used as the applicant id and misc as the interview
                            // id, matching openInterview's parameter order.
                            openInterview(notificationMeta.actionId, notificationMeta.misc)
                            return
                        }
                        "openDashboard", "OpenMyTeamTab", "openPeople", "openTimeoff", "openJobList" -> {
                            // The action string itself is the navigation key; the link branch
                            // below passes the same keys, such as "openPeople" and "openTimeoff".
                            NavigationHelper.navigator.navigate(this, notificationMeta.action)
                            finish()
                            return
                        }
                        "due_today", "task_assigned", "reminder", "overdue" -> {
                            // Only id and title are filled in, from actionId and misc;
                            // openTaskDetail reads just the id.
                            val task = Task()
                            task.id = notificationMeta.actionId
                            task.title = notificationMeta.misc
                            openTaskDetail(task)
                            return
                        }
                        "account_info", "subscription" -> {
                            // The third NotificationArgs value is fixed to false for both of these
                            // actions.
                            val args = NotificationArgs(openFromNotForCoworkers, openFromNotForOwners, false)
                            val intent = Intent(this@DeeplinkActivity,NotificationsListActivity::class.java).apply{
                                putExtra("KEY_ARGS",args)
                            }
                            startActivity(intent)
                            finish()
                            return
                        }
                        else -> {}
                    }
                }
                // Actions matching no case close the activity without opening anything.
                finish()
            }
        } else {
            // Both values are passed on to the home screen when a link matches no known section.
            val userId = getExtra("user_Id")
            val domain = getExtra("domain_name")

            // redirect to login page if required for token or for onboarding screen
            if (intent == null || intent.data == null) {
                finish()
            }
            // Without a login token the user goes to onboarding if the "onboarding" preference is
            // not set, otherwise to login; this path returns without calling finish.
            if (SessionManager.getInstance().sessionData?.loginResponse?.token == null) {
                if (!AppPreferences.getBoolean("onboarding")) {
                    AppNavigator.openOnboarding(this@DeeplinkActivity)
                } else {
                    AppNavigator.openLogin(this@DeeplinkActivity)
                }
                return
            }
            // A null stored domain skips the check; otherwise the link host must equal it,
            // ignoring case, or a toast is shown and the activity closes.
            if (intent.data != null && domain != null
                    && !domain.equals(intent.data!!.host, ignoreCase = true)) {
                Toast.makeText(
                    this@DeeplinkActivity,
                    getString(R.string.login_different_account),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            } else {
                // Out-of-range segment indexes and any other exception raised while routing are
                // caught below and fall back to openHome.
                try {
                    val data = intent.data
                    if (data != null) {
                        val path = data.path
                        if (path != null) {
                            when {
                                // This branch is tested first, so any path containing "/tasks"
                                // lands here, including ones under /hire/jobs. "/tasks/42" gives
                                // segments ["tasks","42"] and id "42"; "/hire/tasks/42" gives
                                // ["hire","tasks","42"] and reads index 2.
                                path.contains("/tasks", false) || path.contains("hire/tasks", false) -> {
                                    val task: Task = Task()
                                    val id = if (path.startsWith("/tasks", false))
                                        data.pathSegments[1]
                                    else
                                        data.pathSegments[2]
                                    task.id = id
                                    openTaskDetail(task)
                                }
                                path.contains("/employees", false) -> {
                                    // "/employees/7" has two segments and opens employee "7"; a
                                    // bare "/employees" opens the people list.
                                    if (data.pathSegments.size > 1) {
                                        openEmployeeDetail(data, userId)
                                    } else {
                                        NavigationHelper.navigator.navigate(this, "openPeople")
                                    }
                                }
                                path.contains("/timeoff", false) -> {
                                    // "/timeoff/leave_requests/9" gives
                                    // ["timeoff","leave_requests","9"], size 3, so leave request
                                    // "9" opens; month calendar links open the team tab, and
                                    // anything else opens the time off section.
                                    if (data.pathSegments.size > 2 && data.pathSegments[1] == "leave_requests") {
                                        openTimeOffDetail(data.pathSegments[2])
                                    } else if (path.contains("/timeoff/team/calendar/month/", false)) {
                                        NavigationHelper.navigator.navigate(this, "OpenMyTeamTab")
                                    } else {
                                        NavigationHelper.navigator.navigate(this, "openTimeoff")
                                    }
                                }
                                path.contains("/hire/jobs", false) -> handleJobsPath(data, path, openFromNotForCoworkers, openFromNotForOwners)
                                path.contains("/dashboard", false) -> NavigationHelper.navigator.navigate(this, "openDashboard")
                                else -> openHome(userId, domain)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure in routing still leaves the user on the home screen rather than
                    // on this screen.
                    openHome(userId, domain)
                }
            }

        }
    }

    /**
     * Handles every path containing "/hire/jobs", choosing between the job list, a job, a
     * candidate and an interview.
     */
    fun handleJobsPath(uri:Uri, path : String, openFromNotForCoworkers: Boolean, openFromNotForOwners: Boolean){
        // For "/hire/jobs/<jobId>/applicants/..." the segments are ["hire", "jobs", "<jobId>",
        // "applicants", ...], so index 3 holds the pipeline section; shorter paths, and those that
        // end at the section with no applicant after it, take the job branch.
        if (uri.pathSegments.size > 4 && uri.pathSegments[3] in listOf("interviews", "applicants", "leads", "screening", "offer_and_hire")){
            // With "/hire/jobs/5/applicants/12/comments" the segments are
            // ["hire","jobs","5","applicants","12","comments"], so the second-to-last one, "12",
            // is the applicant id, opened with source 1.
            if (path.contains("/conversations", false) or path.contains("/comments", false)) {
                val applicantId = uri.pathSegments[uri.pathSegments.size - 2]
                openCandidateDetail(applicantId, null, 1)
            } else if (path.contains("/interviews", false) && uri.getQueryParameter("interview_id") != null){
                openInterview(uri.pathSegments[uri.pathSegments.size - 2], uri.getQueryParameter("interview_id"))
            } else {
                // Any other pipeline link is taken to end with the applicant id, opened with
                // source 2.
                uri.lastPathSegment?.let{
                    openCandidateDetail(it, null, 2)
                }
            }
        } else{
            // "/hire/jobs" alone (two segments) opens the job list; "/hire/jobs/5" opens job "5"
            // from index 2.
            if (uri.pathSegments.size == 2) {
                NavigationHelper.navigator.navigate(this, "openJobList")
            } else {
                val jobId = uri.pathSegments[2]
                openJobInfo(jobId, openFromNotForCoworkers, openFromNotForOwners)
            }
        }

    }

    fun openHome(userId: String?, domain: String?)
    {
        // The check stops a second screen from being started once routing has already finished or
        // destroyed this activity.
        if (isAlive()) {
            val intent = Intent(this, HomeActivity::class.java).apply{
                putExtra("user_Id", userId)
                putExtra("domain_name", domain)
                // CLEAR_TASK with NEW_TASK starts home as the root of a fresh task, removing the
                // activities left behind it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }
    }

    fun openInterview(applicantId: String?, interviewId: String?){
        if (isAlive()) {
            // Both ids are required; if either is null no screen starts, but the activity still
            // finishes.
            interviewId?.let{id ->
                applicantId?.let{applicant ->
                    val args = InterviewArgs(applicant, id, SourceEnum.DEEPLINK)
                    startActivity(InterviewActivity.getIntent(this, args))
                }
            }
            finish()
        }
    }

    // open candidate detail screen
    fun openCandidateDetail(applicantId: String, misc: String?, source: Int){
        if (isAlive()) {
            val args = CandidateDetailArgs(applicantId, misc, source, SourceEnum.DEEPLINK)
            val intent = CandidateDetailActivity.createIntent(this, args)
            startActivity(intent)
            finish()
        }
    }

    // open employee detail screen
    fun openEmployeeDetail(data: Uri, userId: String?) {
        // This helper, unlike the others, runs without an isAlive check. A missing id segment
        // yields null here.
        val employeeId = if (data.pathSegments.size > 1) data.pathSegments[1] else null
        // A null id or the literal "me" segment is replaced with the user_Id extra, so
        // "/employees/me" opens the current user's own record.
        val finalEmployeeId = if (employeeId == null || employeeId.equals(TASK_EMPLOYEE_ID)) getExtra("user_Id") else employeeId
        val formId = intent.getStringExtra("employee_form_id")
        val openEmployeeDetailIntentArgs = EmployeeDetailArgs(userId, finalEmployeeId, formId)
        val openEmployeeDetailsIntent = Intent(this, EmployeeDetailActivity::class.java)
        openEmployeeDetailsIntent.putExtra("KEY_ARGS", openEmployeeDetailIntentArgs)
        // The detail screen is started for a result, yet this activity finishes on the next line.
        startActivityForResult(openEmployeeDetailsIntent, REQUEST_CODE_EMPLOYEE_DETAIL)
        finish()
    }

    // open job detail screen
    fun openJobInfo(jobId: String, openFromNotForCoworkers: Boolean, openFromNotForOwners: Boolean) {
        if (isAlive()) {
            val args =
                JobInfoArgs(jobId, null, openFromNotForCoworkers, openFromNotForOwners)
            val intent = Intent(this, JobInfoActivity::class.java)
            intent.putExtra("KEY_ARGS", args)
            startActivity(intent)
            finish()
        }
    }

    // open task detail screen
    fun openTaskDetail(task: Task) {
        if (isAlive()) {
            val taskId: String = task.id
            // Task links and notifications are tagged CANDIDATE_360 here, while the other helpers
            // pass a deep-link source.
            val sourceEnum = SourceEnum.CANDIDATE_360
            // Only the id goes on, so the detail screen fetches the server's task (a push or link holds no more).
            val args = TaskDetailArgs(taskId, null, sourceEnum)
            val intent = TaskDetailActivity.createIntent(this@DeeplinkActivity, args)
            startActivity(intent)
            finish()
        }
    }

    // open time off detail screen
    fun openTimeOffDetail(leaveRequestId: String) {
        if (isAlive()) {
            // Only the leave request id and the DEEPLINK source are set; the detail screen gets no
            // other leave data from here.
            val args = TimeOffDetailArgs(
                leaveRequestId = leaveRequestId,
                source = TimeoffDetailViewEnum.DEEPLINK
            )
            val intent = TimeOffDetailsActivity.getIntent(this@DeeplinkActivity, args)
            startActivity(intent)
            finish()
        }
    }

    /**
     * True while the activity is neither finishing nor destroyed; most helpers use it to avoid
     * starting screens from a dead activity.
     */
    fun isAlive(): Boolean = !isFinishing && !isDestroyed

    companion object {
        /**
         * Request code used when starting the employee detail screen.
         */
        private const val REQUEST_CODE_EMPLOYEE_DETAIL = 1000
        /**
         * Path segment that stands for the signed-in user in employee links and is swapped for the
         * user_Id extra.
         */
        private const val TASK_EMPLOYEE_ID = "me"
    }
}
