/*
 * Opens an editing screen for one section of an employee's record. The nested factory puts the
 * user, viewing employee, form and section ids and the section type into the launch Intent.
 * onCreate reads back only the viewing employee id and the section id. It throws if either is
 * missing, then places an EmployeeEditFragment built from them in the container.
 */
package com.ralrolor.evvelin.hris.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment
import app.employee.ui.HiltEmployeeEditActivity

class EmployeeEditActivity : HiltEmployeeEditActivity() {

    companion object {
        /**
         * One shared factory instance, so callers use the same extra keys that onCreate reads.
         */
        val intentFactory = EmployeeEditIntentFactory()
    }

    override fun getLayoutId() = R.layout.activity_employee_edit

    class EmployeeEditIntentFactory {
        fun newIntent(
            context: Context?,
            userId: String?,
            employeeFormId: String?,
            viewingEmployeeId: String?,
            sectionId: String,
            sectionType: String?
        ): Intent {
            val intent = Intent(context, EmployeeEditActivity::class.java).apply {
                putExtra("user_Id", userId)
                putExtra("viewing_employee_id", viewingEmployeeId)
                putExtra("employee_form_id", employeeFormId)
                putExtra("section_id", sectionId)
                putExtra("section_type", sectionType)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_edit)

        val viewUserId = intent.getStringExtra("viewing_employee_id")
        val sectionId = intent.getStringExtra("section_id")

        // isNullOrEmpty treats an absent extra and an empty string alike, so either one throws
        // before any fragment is made.
        if (viewUserId.isNullOrEmpty() || sectionId.isNullOrEmpty()) {
            throw RuntimeException("Required params employee id and section id can not be null or empty")
        }

        val fragment = EmployeeEditFragment.newInstance(
            viewUserId,
            sectionId,
            ""
        )
        // This runs on every onCreate, including recreation, so any fragment restored into the
        // container is swapped for a new one.
        supportFragmentManager.commit {
            replace(R.id.container, fragment, "EmployeeEditFragment")
        }
    }
}
