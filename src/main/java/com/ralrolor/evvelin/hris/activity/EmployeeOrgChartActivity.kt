/*
 * Opens the org chart once the stored login session can be read. onCreate observes the session
 * LiveData. On its first value that has a login response, it builds OrgChartFragment arguments
 * from the intent extras, the token and a base URL, and adds the fragment over the window content.
 * The nested factory writes the extras that onCreate reads. Optional ones are written only when
 * non-empty or, for the reportee count, positive.
 */
package com.ralrolor.evvelin.hris.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralrolor.evvelin.db.PersistenceDatabase
import androidx.fragment.app.Fragment
import com.ralrolor.evvelin.hris.fragment.OrgChartFragment
import ui.ErrorHandlingActivity

class EmployeeOrgChartActivity : ErrorHandlingActivity() {

    companion object {
        val intentFactory = EmployeeOrgChartIntentFactory()
    }

    override fun getLayoutId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getAll returns LiveData here, so the read happens off this call and its result arrives
        // in the observer below.
        val data = PersistenceDatabase.getInstance(applicationContext).sessionDao().getAll()
        // The observer is tied to this activity's lifecycle and runs only while the activity is at
        // least started.
        data.observe(this) { sessionEntity ->
            val sessionLiveData = data
            val activity = this

            val loginReponse = sessionEntity.loginResponse
            // With no login response the fragment is not added, but the observer is still removed
            // below, so this launch shows nothing.
            if (loginReponse != null) {
                val userId = activity.intent.getStringExtra("viewing_employee_id")
                val employeeFormId = activity.intent.getStringExtra("employee_form_id")
                // This throws inside the observer callback, on the main thread, before any
                // fragment work.
                if (userId.isNullOrEmpty() || employeeFormId.isNullOrEmpty()) {
                    throw RuntimeException("Required params employee id and form id can not be null or empty")
                }
                val baseURL = "https://" + activity.getExtra("domain_name")
                val token = loginReponse.token
                val firstName = activity.intent.getStringExtra("key_user_first_name")
                val lastName = activity.intent.getStringExtra("key_user_last_name")
                val designation = activity.intent.getStringExtra("key_user_designation")
                // getIntExtra returns the default 0 when the extra is absent, so the value is
                // never null. The check below therefore filters out only zero or negative counts.
                val reporteeCount: Int? = activity.intent.getIntExtra("key_user_reportee_count", 0)
                val avatarUrl = activity.intent.getStringExtra("key_user_avatar_url")
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                // Skips adding when a fragment with this tag already exists, for example one
                // restored after recreation.
                if (supportFragmentManager.findFragmentByTag("OrgChartFragment") == null) {
                    val fragment: Fragment = OrgChartFragment()
                    // A newly constructed fragment has no arguments, so in practice a fresh Bundle
                    // is used.
                    val bundle = fragment.arguments ?: Bundle()
                    bundle.putString("base_url", baseURL)
                    bundle.putString("userId", userId)
                    bundle.putString("token", token)
                    bundle.putString("employee_form_id", employeeFormId)
                    // Optional fields are copied only when present, matching how the factory
                    // writes them; the fragment sees absent keys for missing values.
                    if (!firstName.isNullOrEmpty()) {
                        bundle.putString("key_user_first_name", firstName)
                    }
                    if (!lastName.isNullOrEmpty()) {
                        bundle.putString("key_user_last_name", lastName)
                    }
                    if (!designation.isNullOrEmpty()) {
                        bundle.putString("key_user_designation", designation)
                    }
                    if (reporteeCount != null && reporteeCount > 0) {
                        bundle.putInt("key_user_reportee_count", reporteeCount)
                    }
                    if (!avatarUrl.isNullOrEmpty()) {
                        bundle.putString("key_user_avatar_url", avatarUrl)
                    }
                    fragment.arguments = bundle
                    // Added straight into the window's content view, since this activity supplies
                    // no layout of its own.
                    transaction.add(android.R.id.content, fragment, "OrgChartFragment")
                    transaction.commit()
                }
            }
            // Makes the observation one-shot. Whatever the first value held, later session changes
            // are not seen by this activity.
            sessionLiveData.removeObservers(activity)
        }
    }

    class EmployeeOrgChartIntentFactory {
        /**
         * viewingEmployeeId comes before userId here, so positional callers must keep that order.
         */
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
                putExtra("viewing_employee_id", viewingEmployeeId)
                putExtra("employee_form_id", employeeFormId)
                putExtra("user_Id", userId)

                if (!firstName.isNullOrEmpty()) {
                    putExtra("key_user_first_name", firstName)
                }
                if (!lastname.isNullOrEmpty()) {
                    putExtra("key_user_last_name", lastname)
                }
                if (!designation.isNullOrEmpty()) {
                    putExtra("key_user_designation", designation)
                }
                // A null or non-positive count writes no extra. For example, 0 is skipped here,
                // onCreate then reads the default 0, and it also omits the count from the
                // fragment's arguments.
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
