/*
 * Handles a tap on an employee profile section by tracking an analytics event when the fragment's
 * "user_Id" extra differs from the viewed user's id, then opening either the time-off summary or
 * the general section screen. The user, form id and flag holders are read on each tap, so values
 * stored in them after construction are what get passed on.
 */
package evvelin.hris.listeners

import android.content.Intent
import com.ralrolor.evvelin.hris.activity.EmployeeSectionActivity
import com.ralrolor.evvelin.hris.fragment.Employee360FormFragment
import com.ralrolor.evvelin.hris.model.EmployeeSection
import app.hris.customfields.EmployeeEditTab
import evvelin.features.ats.R
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents
import evvelin.features.timeoff.ui.summary.model.TimeOffSummaryArgs
import evvelin.features.timeoff.ui.summary.view.TimeOffSummaryActivity
import evvelin.libraries.common.business.data.model.common.User
import kotlin.jvm.internal.Ref

class EmployeeSectionClickAction(private val fragment: Employee360FormFragment, private val user: User, private val userRef: Ref.ObjectRef<User>, private val formIdRef: Ref.ObjectRef<String>, private val flag: Ref.BooleanRef): (EmployeeSection) -> Unit {

    override fun invoke(employeeSection: EmployeeSection) {
        if (fragment.getActivityExtra("user_Id") != user.id) {
            // The event carries the section's localized title, so changing that string resource
            // changes the tracked value.
            val value = fragment.getString(employeeSection.type.titleRes)
            fragment.analytics?.track(HRISAnalyticsEvents.getViewAdditionalSectionsEvents(value))
        }

        if (employeeSection.type == EmployeeEditTab.TIMEOFF_TAB) {
            // This uses the fragment's current user, not the constructor's user; if it is null,
            // the tap opens nothing.
            fragment.user?.let {
                TimeOffSummaryActivity.startTimeOffSummaryActivity(fragment.requireActivity(), TimeOffSummaryArgs(
                    fragment.getString(R.string.user_name_employee, it.firstName, it.lastName),
                    it.id,
                    it.leavePolicy.id.toString(),
                    flag.element
                ))
            }
        } else {
            val intent = Intent(fragment.requireContext(), EmployeeSectionActivity::class.java)
            // Two ids go out: the viewed user's id here, and the holder's user id below, which is
            // null when the holder is empty.
            intent.putExtra("viewing_employee_id", user.id)
            intent.putExtra("user_Id", userRef.element?.id)
            intent.putExtra("employee_form_id", formIdRef.element)
            // The section type's position selects which tab the section screen opens on.
            intent.putExtra("tab_index", employeeSection.type.position)
            fragment.startActivity(intent)
        }
    }
}
