/*
 * Shows EmployeeSectionFragment filling the window content, built from the intent's form id,
 * viewing employee id, user id and tab index. onCreate adds it once, with an empty section tag.
 * When a result for request code 5000 comes back as RESULT_OK, the current fragment is removed. A
 * new one is then put in under the same tag, carrying the clicked section tag read from the old
 * fragment's arguments.
 */
package com.ralrolor.evvelin.hris.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment
import app.employee.ui.HiltEmployeeSectionActivity

class EmployeeSectionActivity : HiltEmployeeSectionActivity() {

    companion object {
        val intentFactory = EmployeeSectionIntentFactory()
    }

    class EmployeeSectionIntentFactory

    override fun getLayoutId() = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code leaves the current fragment as it is.
        if (requestCode == 5000 && resultCode == Activity.RESULT_OK) {
            val fragment =
                supportFragmentManager.findFragmentByTag("EmployeeSectionFragment")
            // Stays empty when no fragment has the tag or its arguments lack clicked_section_tag.
            var sectionTag = ""
            fragment?.let {
                sectionTag = it.arguments?.getString("clicked_section_tag") ?: ""
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // The removal is committed in its own transaction, allowing state loss. The
                // replace below then installs the new fragment under the same tag.
                fragmentTransaction.remove(it)
                fragmentTransaction.commitAllowingStateLoss()
            }
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                android.R.id.content,
                EmployeeSectionFragment.newInstance(
                    intent.getStringExtra("employee_form_id"),
                    intent.getStringExtra("viewing_employee_id"),
                    intent.getStringExtra("user_Id"),
                    intent.getIntExtra("tab_index", 0),
                    sectionTag
                ),
                "EmployeeSectionFragment"
            )
            fragmentTransaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, where the fragment manager restores the fragment already shown.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                android.R.id.content,
                EmployeeSectionFragment.newInstance(
                    intent.getStringExtra("employee_form_id"),
                    intent.getStringExtra("viewing_employee_id"),
                    intent.getStringExtra("user_Id"),
                    intent.getIntExtra("tab_index", 0),
                    ""
                ),
                "EmployeeSectionFragment"
            )
            fragmentTransaction.commit()
        }
    }
}
