/*
 * Hosts a TimeOffHistoryFragment for one employee, taken from the "EmployeeId" extra, and sets the
 * toolbar title from that id. A missing or empty id selects the my_time_off_history title. When a
 * child screen started with request code 1001 reports a cancelled leave, the fragment reloads its
 * requests. This activity then copies both cancel flags into its own intent and sets that intent
 * as its result, which passes the cancellation on to its caller.
 */
package com.ralrolor.evvelin.timeoff.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.timeoff.fragment.TimeOffHistoryFragment
import ui.ErrorHandlingActivity

class TimeOffHistoryActivity : ErrorHandlingActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_timeoff_history;
    }

    private var employeeId: String? = null
    private var historyFragment: TimeOffHistoryFragment? = null

    companion object {
        const val defaultCode = 0;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        val titleView = findViewById<TextView>(R.id.toolbar_title)!!
        val closeButton = findViewById<View>(R.id.close_button)!!
        closeButton.setOnClickListener(View.OnClickListener { finish() })
        employeeId = intent.getStringExtra("EmployeeId")
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // A fragment is created and added on every onCreate call, with the possibly null employee
        // id as its only argument.
        historyFragment = TimeOffHistoryFragment(employeeId)
        fragmentTransaction.add(R.id.time_off_history_container, historyFragment!!, null)
        fragmentTransaction.commit()
        if (employeeId.isNullOrEmpty()) {
            titleView.setText(R.string.my_time_off_history)
        } else {
            titleView.setText(R.string.time_off_history)
        }


    }

    /**
     * Finishes without setting a result, unless onActivityResult has already set one.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with LEAVE_CANCEL true triggers a reload. The data!! throws if an OK
        // result for 1001 arrives without an Intent.
        if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            data!!
            if (data.getBooleanExtra(MyTimeOffActivity.LEAVE_CANCEL, false)) {
                historyFragment?.invalidateLeaveRequests()
                // intent here is this activity's own launching intent, which is reused as the
                // result so that the caller receives both cancel extras.
                intent.putExtra(MyTimeOffActivity.LEAVE_CANCEL, true)
                intent.putExtra(MyTimeOffActivity.LEAVE_CANCEL_MESSAGE, data.getBooleanExtra(MyTimeOffActivity.LEAVE_CANCEL_MESSAGE,false))
                setResult(RESULT_OK, intent)
            }
        }
    }

}
