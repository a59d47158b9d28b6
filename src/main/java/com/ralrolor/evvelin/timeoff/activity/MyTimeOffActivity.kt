/*
 * Shows the details of a single leave request passed in through the launching intent and lets the
 * user approve it, reject it or cancel it, depending on its status and on how the screen was
 * opened. onCreate binds the request's fields to the views, decides which action buttons to show,
 * and starts loading graph data. For that data it enqueues a TimeOffGraphWorker and also observes
 * a cached API row that is switch-mapped into a second LiveData; both feed the
 * GraphTimeOffFragment. Every way out of the screen goes through finishWithLeaveRequest or
 * forwards a child result, so the caller always receives a RESULT_OK intent. The companion's
 * handleWorkResult reports finished work: it shows errors, may finish the screen with the server's
 * returned request, and dismisses the progress dialog.
 */
package com.ralrolor.evvelin.timeoff.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.index.view.ProfilePictureLayout
import com.ralrolor.evvelin.timeoff.fragment.GraphTimeOffFragment
import com.ralrolor.evvelin.timeoff.fragment.TimeOffHistoryFragment
import com.ralrolor.evvelin.timeoff.worker.TimeOffGraphWorker
import com.ralrolor.evvelin.worker.APIRequestWorkerManager
import com.google.gson.Gson
import ui.ErrorHandlingActivity
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import app.data.dao.ApiCacheDao
import shared.core.app.feature.leave.TouchUtils
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import shared.core.app.feature.timeoff.CancelLeaveListener
import shared.core.app.feature.timeoff.LeaveGraphObserver
import shared.core.app.feature.timeoff.LeaveRequestSwitchMap
import shared.core.app.feature.timeoff.WorkInfoObserver
import shared.core.app.util.date.CommonUtils
import app.errors2.JsonUtils
import app.ui2.DialogHelper
import java.util.Calendar
import java.util.Date

class MyTimeOffActivity : ErrorHandlingActivity(), View.OnClickListener {

    /**
     * Created on first use by showProgressDialog, and dismissed by handleWorkResult once the
     * observed work has finished.
     */
    private var progressDialog: Dialog? = null
    /**
     * Public so that other classes can set it; finishWithLeaveRequest copies its current value
     * into the LEAVE_CANCEL result extra.
     */
    var cancelled: Boolean = false
    private var userNameView: TextView? = null
    private var requestedOnView: TextView? = null
    private var statusCircleView: ImageView? = null
    private var leaveStatusView: TextView? = null
    private var startDateView: TextView? = null
    private var startDayView: TextView? = null
    private var endDateView: TextView? = null
    private var endDayView: TextView? = null
    private var commentView: TextView? = null
    private var leaveTypeView: TextView? = null
    /**
     * Given a fully rounded blue background in onCreate, and made visible only when the request's
     * start and end dates differ.
     */
    var divider: View? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_time_off;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        userNameView = findViewById(R.id.user_name)
        requestedOnView = findViewById(R.id.requested_time_off_on)
        statusCircleView = findViewById(R.id.timeoff_status_circle)
        leaveStatusView = findViewById(R.id.leave_status)
        startDateView = findViewById(R.id.time_off_start_date)
        startDayView = findViewById(R.id.time_off_start_day)
        endDateView = findViewById(R.id.time_off_end_date)
        endDayView = findViewById(R.id.time_off_end_day)
        commentView = findViewById(R.id.requester_comment)
        val closeButton = findViewById<ImageView>(R.id.close_button)
        leaveTypeView = findViewById(R.id.leave_type)
        divider = findViewById(R.id.my_time_off_divider)
        // The launching intent must carry the request under LEAVE_REQUEST; a missing extra throws
        // here.
        val leaveRequest: LeaveRequest = intent.getParcelableExtra<LeaveRequest>(LEAVE_REQUEST)!!
        val isApproveReject = intent.getBooleanExtra(SHOW_APPROVE_REJECT, false)
        // A request with no user hides the whole details block, so no views are bound and no graph
        // work is started.
        if (leaveRequest.user == null) {
            findViewById<View>(R.id.my_time_off_details)!!.visibility = View.GONE
        } else {
            // Approver mode: status 1 shows approve/reject and hides cancel, and status 2 shows
            // only cancel. Any other status hides both.
            if (isApproveReject) {
                when (leaveRequest.status) {
                    1 -> {
                        setCancelRequestVisible(View.GONE)
                        setApproveRejectVisible(View.VISIBLE)
                        val approveButton = findViewById<View>(R.id.approve_button)!!
                        val reject_Button = findViewById<View>(R.id.reject_button)!!
                        approveButton.setOnClickListener(this)
                        reject_Button.setOnClickListener(this)
                    }
                    // The approve/reject container is not touched in this branch, so it keeps
                    // whatever visibility the layout gives it.
                    2 -> setCancelRequestVisible(View.VISIBLE)
                    else -> {
                        setCancelRequestVisible(View.GONE)
                        setApproveRejectVisible(View.GONE)
                    }
                }
            } else {
                // Requester mode never shows approve/reject; cancel is offered only for statuses 1
                // and 2.
                setApproveRejectVisible(View.GONE)
                val status: Int = leaveRequest.status
                if (status == 1 || status == 2) {
                    setCancelRequestVisible(View.VISIBLE)
                } else {
                    setCancelRequestVisible(View.GONE)
                }
            }
            // Non-null here because the else branch runs only when leaveRequest.user is set.
            val emp_user_id: String =
                (intent.getParcelableExtra<LeaveRequest>(LEAVE_REQUEST) as LeaveRequest).user.id
            // The fragment is looked up by tag and may be absent. In that case null is passed to
            // the observers below, and the progress call is skipped.
            val graphFragment: GraphTimeOffFragment? =
                supportFragmentManager.findFragmentByTag("GraphTimeOffFragment") as GraphTimeOffFragment?
            graphFragment?.setProgressVisible(true)
            // Start of the graph range: go back six months, then move to day 1. For example, any
            // day in month 8 becomes day 1 of month 2, formatted as yyyy-MM-dd.
            val monthBeforeCalendar = Calendar.getInstance()
            monthBeforeCalendar.add(Calendar.MONTH, -6)
            monthBeforeCalendar.set(Calendar.DAY_OF_MONTH, 1)
            val startMonthDate: String = CommonUtils.formatDate(monthBeforeCalendar.time, "yyyy-MM-dd")
            val requestBuilder: Data.Builder = Data.Builder()
            // The worker reads these keys, and buildRequestKey below takes the same Data together
            // with the user id.
            val inputData: Data = requestBuilder
                .putString("host", intent.getStringExtra("domain_name"))
                .putString("user_Id", emp_user_id)
                .putString("startDate", startMonthDate)
                .putInt("api_code", 1005)
                .putString("parse_key", "leave_requests")
                .build()
            // The key under which the worker's result is cached; LeaveRequestSwitchMap is given it
            // so that it can look up that result.
            val requestKey: String = TimeOffGraphWorker.buildRequestKey(inputData, emp_user_id)
            val rootView: ViewGroup? = findViewById(R.id.root_view)
            val oneTimeWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(TimeOffGraphWorker::class.java)
                .setInputData(inputData)
                .addTag("TimeOffGraphWorker")
                .build()
            // The work is enqueued first and then observed by its id, so WorkInfoObserver sees
            // every state change, including the finished one.
            WorkManager.getInstance(applicationContext).enqueue(oneTimeWorkRequest)
            val observeRequestKeyName: LiveData<WorkInfo> =
                WorkManager.getInstance(applicationContext).getWorkInfoByIdLiveData(oneTimeWorkRequest.id)
            observeRequestKeyName.observe(this, WorkInfoObserver(this,graphFragment,rootView))
            // A second source for the graph: the cached row stored under api code 1002 for this
            // user.
            val dbInstance: PersistenceDatabase = PersistenceDatabase.getInstance(applicationContext)
            val apiReqKey: String = APIRequestWorkerManager.buildApiRequestKey(1002, emp_user_id)
            val apiReqLiveData = (dbInstance
                .apiCacheDao() as ApiCacheDao).getByKey(apiReqKey)
            // Each time the cached row's LiveData emits, LeaveRequestSwitchMap maps it to a new
            // LiveData. The previous mapped source is dropped, and LeaveGraphObserver then feeds
            // the graph fragment.
            val apiReqMap = apiReqLiveData.switchMap(
                LeaveRequestSwitchMap(
                this,dbInstance ,requestKey)
            )

            apiReqMap.observe(this,LeaveGraphObserver(this,graphFragment ))

            TimeOffHistoryFragment.bindStatusBadge(leaveRequest, leaveStatusView, statusCircleView, this);

            // RoundRectShape takes eight outer radii, an x and y pair for each of the four
            // corners; with no inset, the divider becomes a rounded bar.
            val myShape: RoundRectShape = RoundRectShape( floatArrayOf(90f, 90f, 90f, 90f, 90f, 90f, 90f, 90f), null, null)
            val shapeDrawable: ShapeDrawable = ShapeDrawable(myShape)
            shapeDrawable.getPaint().setColor(ContextCompat.getColor(this, R.color.blue_4A))
            divider!!.background = shapeDrawable
            val member: User? = leaveRequest.user
            if (member != null) {
                val userImage = findViewById<ProfilePictureLayout>(R.id.user_image_container)!!
                userImage.bindProfile(R.dimen.fifty_dp, resources.getDimension(R.dimen.thirty_sp), member, true);
                userNameView!!.text = member.name
            }
            // createdAt is parsed as yyyy-MM-dd and then shown as day, short month and weekday
            // inside the requested_on string.
            val requestedOnDate: Date = CommonUtils.parseDate(leaveRequest.createdAt, "yyyy-MM-dd")
            val requestedOn: String = CommonUtils.formatDate(requestedOnDate, "dd MMM, EEEE")
            requestedOnView!!.text = getString(R.string.requested_on, requestedOn)
            TouchUtils.getLeaveDuration(leaveRequest)
            // A single-day leave gets the full month name (dd MMMM) in the start date view, and
            // the end views keep their layout visibility.
            if (leaveRequest.startDate.equals(leaveRequest.endDate)) {
                bindFormattedDate(leaveRequest.startDate, startDateView, "dd MMMM")
            }
            bindFormattedDate(leaveRequest.startDate, startDayView, "EEEE")
            // A multi-day leave shows the divider and end views, and uses short month names (dd
            // MMM). This also overwrites the start date that the previous branch would have set.
            if (!leaveRequest.startDate.equals(leaveRequest.endDate)) {
                divider!!.visibility = View.VISIBLE
                endDateView!!.visibility = View.VISIBLE
                endDayView!!.visibility = View.VISIBLE
                bindFormattedDate(leaveRequest.startDate, startDateView, "dd MMM")
                bindFormattedDate(leaveRequest.endDate, endDateView, "dd MMM")
                bindFormattedDate(leaveRequest.endDate, endDayView, "EEEE")
            }
            // The label reads as the formatted duration, then " - ", then the leave type's display
            // text.
            val leaveType = TouchUtils.getLeaveDuration(leaveRequest)
            leaveTypeView!!.text =
                java.lang.String.format("%s - %s", TouchUtils.formatLeaveDuration(leaveType, this), leaveRequest.leaveTypeDisplay)

            val optionalLeaveHint: TextView = findViewById(R.id.optional_holiday_hint)!!
            // The hint becomes visible only when the optional-holiday units are above zero,
            // though its text is always set.
            if ((leaveRequest.optionalLeaveUnits ?: 0.0) > 0) {
                optionalLeaveHint.visibility = View.VISIBLE
            }
            optionalLeaveHint.text = TouchUtils.getOptionalHolidayHint(this, leaveRequest)
            commentView!!.text = leaveRequest.comments
        }
    }

    /**
     * Takes a View, as a layout onClick handler would. Like back, it returns the unmodified
     * request with the cancel-message flag false.
     */
    fun closeMyProfileTimeOff(view: View?) {
        val leaveRequest: LeaveRequest = intent.getParcelableExtra<LeaveRequest>(LEAVE_REQUEST)!!
        finishWithLeaveRequest(leaveRequest, false)
    }

    /**
     * Builds the result for the caller: the request, the current cancelled flag and whether a
     * cancel message should be shown. It then always finishes with RESULT_OK.
     */
    private fun finishWithLeaveRequest(leaveRequest: LeaveRequest, cancelledMessage : Boolean) {
        val intent: Intent = Intent()
        intent.putExtra(LEAVE_REQUEST, leaveRequest)
        intent.putExtra(LEAVE_CANCEL, cancelled)
        intent.putExtra(LEAVE_CANCEL_MESSAGE,cancelledMessage)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Looked up on every call; the !! throws if the layout has no approve_reject_layout.
     */
    private fun setApproveRejectVisible(visibility: Int) {
        val approveRejectContainer: View = findViewById(R.id.approve_reject_layout)!!
        approveRejectContainer.visibility = visibility
    }

    /**
     * The click listener is attached even when the button is hidden, so a later change to VISIBLE
     * needs no new wiring.
     */
    private fun setCancelRequestVisible(visibility: Int) {
        val cancelRequestButton: Button = findViewById(R.id.cancel_request)!!
        cancelRequestButton.visibility = visibility
        cancelRequestButton.setOnClickListener(this)
    }

    fun showProgressDialog() {
        // The first call creates and shows the dialog through DialogHelper; later calls show the
        // same instance again.
        if (progressDialog == null) {
            progressDialog = DialogHelper.getInstance().showProgressDialog(this, R.string.dialog_progress)
        } else {
            progressDialog!!.show()
        }
    }

    /**
     * An OK result from the approve/reject screen is passed through unchanged to this screen's
     * caller, and this screen closes. Other results leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LEAVE_STATUS_CHANGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Back never returns RESULT_CANCELED; it finishes with the original request and the message
     * flag false.
     */
    override fun onBackPressed() {
        val leaveRequest: LeaveRequest = intent.getParcelableExtra<LeaveRequest>(LEAVE_REQUEST)!!
        finishWithLeaveRequest(leaveRequest, false)
    }

    /**
     * Approve and reject both open the same screen and differ only in the localized state string
     * they pass. Cancel asks for confirmation first, and CancelLeaveListener handles the answer.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.approve_button ->{
                val approved: String = getString(R.string.approved_time_off)
                openApproveRejectActivity(approved)
            }
            R.id.reject_button -> {
                val rejected: String = getString(R.string.rejected_time_off)
                openApproveRejectActivity(rejected)

            }
            R.id.cancel_request -> {
                DialogHelper.getInstance().showTwoButtonDialog(this, R.string.cancel_leave, R.string.yes_cancel, R.string.no,  CancelLeaveListener(this));
            }
        }
    }

    /**
     * Started for a result with LEAVE_STATUS_CHANGE_REQUEST_CODE, which onActivityResult matches
     * in order to forward the outcome.
     */
    private fun openApproveRejectActivity(leaveState: String) {
        val leaveRequest: LeaveRequest = intent.getParcelableExtra<LeaveRequest>(LEAVE_REQUEST)!!
        val intent: Intent = Intent(this, ApproveAndRejectTimeOffActivity::class.java)
        intent.putExtra(LEAVE_REQUEST, leaveRequest)
        intent.putExtra("team_leave_state", leaveState)
        startActivityForResult(intent, LEAVE_STATUS_CHANGE_REQUEST_CODE)
    }


    /**
     * dateString must be yyyy-MM-dd; textView must be non-null, or the !! throws.
     */
    private fun bindFormattedDate(dateString: String, textView: TextView?, dateFormat: String) {
        val date: Date = CommonUtils.parseDate(dateString, "yyyy-MM-dd")
        val formattedDate: String = CommonUtils.formatDate(date, dateFormat)
        textView!!.text = formattedDate
    }

    /**
     * Extra keys and factory for this screen. Because the companion is declared inside the class,
     * handleWorkResult can reach the activity's private progressDialog and finishWithLeaveRequest.
     */
    companion object IntentFactory {

        // Intent extras
        private val LEAVE_REQUEST = "leave_request"
        private val SHOW_APPROVE_REJECT = "show_approve_reject"
        private val LEAVE_STATUS_CHANGE_REQUEST_CODE = 1
        /**
         * Public because TimeOffHistoryActivity reads and re-emits these two result extras.
         */
        const val LEAVE_CANCEL = "leave_cancel"
        const val LEAVE_CANCEL_MESSAGE="leave_cancel_show_message"

        /**
         * Does nothing for a null WorkInfo or unfinished work. For a failed or cancelled state it
         * shows the "error" output parsed as ErrorResponse, or an empty message when there is
         * none. For success it finishes only if finishActivity is set, returning the request
         * parsed from "leave_response" with the message flag true.
         */
        @JvmStatic
        fun handleWorkResult(
            activity: MyTimeOffActivity,
            workInfo: WorkInfo?,
            rootView: ViewGroup?,
            finishActivity: Boolean
        ) {
            workInfo?.let {
                val workState: WorkInfo.State = workInfo.state
                if (workState.isFinished) {
                    val data: Data = workInfo.outputData
                    if (workState != WorkInfo.State.SUCCEEDED) {
                        var errorResponse: ErrorResponse
                        val errorJson: String? = data.getString("error")
                        if (null != errorJson) {
                            errorResponse = JsonUtils.fromJsonHandlingAuth(
                                errorJson,
                                ErrorResponse::class.java,
                                activity.applicationContext
                            ) as ErrorResponse
                        } else {
                            errorResponse = ErrorResponse()
                            errorResponse.ErrorMessage = ""
                        }
                        activity.showError(rootView, errorResponse)
                    } else if (finishActivity) {
                        val leaveRequestJson: String? =
                            data.getString("leave_response")
                        val leaveRequest: LeaveRequest =
                            Gson().fromJson(leaveRequestJson, LeaveRequest::class.java)
                        activity.finishWithLeaveRequest(leaveRequest, true)
                    }
                    // Runs for every finished state, whether success or failure, so the dialog
                    // never stays up after the work has ended.
                    if (activity.progressDialog != null && activity.progressDialog?.isShowing()!!) {
                        activity.progressDialog!!.dismiss()
                    }
                }
            }
        }
        const val defaultCode = 0;

        /**
         * Packs the request, the approver-mode flag and the current month index. Calendar.MONTH is
         * zero-based, so January is stored as 0.
         */
        fun createIntent(
            leaveRequest: LeaveRequest?,
            showApproveReject: Boolean,
            caller: Context?
        ): Intent {
            val intent: Intent = Intent(caller, MyTimeOffActivity::class.java)
            intent.putExtra(LEAVE_REQUEST, leaveRequest)
            intent.putExtra(SHOW_APPROVE_REJECT, showApproveReject)

            val calendar: Calendar = Calendar.getInstance()
            val monthInt: Int = calendar.get(Calendar.MONTH)
            intent.putExtra("monthIndex", monthInt)
            return intent
        }

    }
}
