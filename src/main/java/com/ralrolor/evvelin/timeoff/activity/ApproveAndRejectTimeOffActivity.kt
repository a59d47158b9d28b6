/*
 * Lets the user act on one leave request: the request and a screen title come from the launching
 * intent, and the title decides whether the approve or the reject button is shown, each wired to a
 * DecisionClickListener holding the comment field. submitDecision shows a progress dialog and asks
 * the view model to send the decision with a DecisionNotifier, while DecisionObserver watches the
 * view model's decisionResult.
 */
package com.ralrolor.evvelin.timeoff.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.ralrolor.evvelin.R
import ui.ErrorHandlingActivity
import app.feature.main.approval.viewmodel.ApproveAndRejectViewModel
import app.feature.main.approval.listener.CloseButtonListener
import app.feature.main.approval.listener.DecisionNotifier
import app.feature.main.approval.listener.DecisionObserver
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import app.ui2.DialogHelper
import unnamed.DecisionClickListener

class ApproveAndRejectTimeOffActivity : ErrorHandlingActivity() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes.
     */
    private val viewModel: ApproveAndRejectViewModel by viewModels()

    /**
     * Replaced by each submitDecision call; internal, so code in the same module can reach it.
     */
    internal var progressDialog: Dialog? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_approve_and_reject_time_off
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when the extra is missing or of another type, and that null is passed on
        // to the button listener.
        val  leaveRequest = intent.getParcelableExtra<Parcelable>("leave_request") as? LeaveRequest
        val timeOffTabName = intent.getStringExtra("team_leave_state")
        val toolBarTitle = findViewById<TextView>(R.id.toolbar_title)!!
        val closeButton = findViewById<View>(R.id.close_button)!!
        val addCommentEditText = findViewById<EditText>(R.id.add_comment)!!
        addCommentEditText.requestFocus()

        closeButton.setOnClickListener(CloseButtonListener(this))
        // Without a team_leave_state extra neither button becomes visible.
        if (timeOffTabName != null) {
            toolBarTitle.text = timeOffTabName
            // Any title other than the approved_time_off string shows the reject button instead.
            if(timeOffTabName == getString(R.string.approved_time_off)){
                val approveButton = findViewById<TextView>(R.id.approve_button)!!
                approveButton.visibility = View.VISIBLE


                approveButton.setOnClickListener(DecisionClickListener(
                    0,
                    this,
                    leaveRequest,
                    addCommentEditText
                ))
            }else{
                val rejectButton = findViewById<TextView>(R.id.reject_button)!!
                rejectButton.visibility = View.VISIBLE

                rejectButton.setOnClickListener(
                    DecisionClickListener(
                        1,
                        this,
                        leaveRequest,
                        addCommentEditText
                    )
                )
            }
        }

        viewModel.decisionResult.observe(this, DecisionObserver(this))
    }

    internal fun submitDecision(employeeId : String?, leaveRequestId : String, comments: String, decision: Int) {
        progressDialog = DialogHelper.getInstance().showProgressDialog(this, com.ralrolor.evvelin.R.string.dialog_progress)
        // 1089 is the status code of an approval
        val toastMessage = getString(if (decision == 1089) R.string.leave_request_approved else R.string.leave_request_rejected)
        val decisionNotifier = DecisionNotifier(this,toastMessage)
        viewModel.submitLeaveDecision(employeeId, leaveRequestId, comments, decision, decisionNotifier)
    }

}
