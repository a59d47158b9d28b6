package com.ralrolor.evvelin.hris.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralrolor.evvelin.db.PersistenceDatabase
import observers.LiveDataObserver
import ui.ErrorHandlingActivity

class EmployeeOrgChartActivity : ErrorHandlingActivity() {

    companion object {
        val intentFactory = EmployeeOrgChartIntentFactory()
    }

    override fun getLayoutId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        val data = PersistenceDatabase.getInstance(applicationContext).leaveDao().getAll()
        data.observe(this, LiveDataObserver(data, this, 1))
    }

    class EmployeeOrgChartIntentFactory {
        fun newIntent(
            context: Context,
            viewingEmployeeId: String?,
            userId: String?,
            employeeFormId: String?,
            firstName: String?,
            lastname: String?,
            designation: String?,
            totalReportees: Int?,
            profileAvatarUrl: String?
        ): Intent {
            val intent = Intent(context, EmployeeOrgChartActivity::class.java).apply {
                // The three id extras are always written, even when null.
                putExtra("viewing_employee_id", viewingEmployeeId)
                putExtra("employee_form_id", employeeFormId)
                putExtra("user_Id", userId)

                // The profile extras are written only when they have a value. The reportee count
                // is written only when above 0, so readers must supply their own defaults for
                // absent keys.
                if (!firstName.isNullOrEmpty()) {
                    putExtra("key_user_first_name", firstName)
                }
                if (!lastname.isNullOrEmpty()) {
                    putExtra("key_user_last_name", lastname)
                }
                if (!designation.isNullOrEmpty()) {
                    putExtra("key_user_designation", designation)
                }
                totalReportees?.let {
                    if (it > 0) {
                        putExtra("key_user_reportee_count", it)
                    }
                }
                if (!profileAvatarUrl.isNullOrEmpty()) {
                    putExtra("key_user_avatar_url", profileAvatarUrl)
                }
            }
            return intent
        }
    }
}
