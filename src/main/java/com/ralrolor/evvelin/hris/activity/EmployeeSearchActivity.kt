/*
 * Hosts EmployeeSearchFragment in its own layout. The nested factory puts two boolean flags into
 * the launch Intent; onCreate does not read them itself. On first creation only, onCreate places a
 * new fragment in the container with a first-created flag in its arguments.
 */
package com.ralrolor.evvelin.hris.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment
import app.employee.ui.HiltEmployeeSearchActivity

class EmployeeSearchActivity : HiltEmployeeSearchActivity() {

    companion object {
        val intentFactory = EmployeeSearchIntentFactory()
    }

    override fun getLayoutId() = 0

    class EmployeeSearchIntentFactory {
        /**
         * The Boolean comes before the context, so positional callers must keep that order.
         */
        fun newIntent(
            showRecentlyVisitedCard: Boolean,
            context: Context?,
            isOpenedFromOrgChart: Boolean
        ): Intent {
            val intent = Intent(context, EmployeeSearchActivity::class.java).apply {
                putExtra("show_recently_visited_card", showRecentlyVisitedCard)
                putExtra("is_opened_from_org_chart", isOpenedFromOrgChart)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.employee_search_activity)
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.container,
                EmployeeSearchFragment.newInstance().apply {
                    // This assignment replaces whatever arguments newInstance set, so the
                    // fragment's arguments hold only this flag.
                    arguments = Bundle().apply {
                        putBoolean("EXTRA_KEY_FIRST_CREATED", true)
                    }
                }
            )
            fragmentTransaction.commit()
        }
    }
}
