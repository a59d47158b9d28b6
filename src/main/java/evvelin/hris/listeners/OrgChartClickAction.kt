/*
 * Tracks the org-chart view event on every tap, then opens the org chart screen. It passes the
 * tapped user's id twice, along with the user's names, designation, reportee count and avatar URL.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.activity.EmployeeOrgChartActivity
import com.ralrolor.evvelin.hris.fragment.EmployeeFragment
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents
import evvelin.libraries.common.business.data.model.common.User

class OrgChartClickAction(private val fragment: EmployeeFragment): (User) -> Unit {

    override fun invoke(user: User) {
        // This is null when the avatar or its expiring URLs are missing, and the null is passed
        // on.
        val image = user.avatar?.expiringUrls?.medium
        val event = HRISAnalyticsEvents.employeeLandingOrgChartViewEvent
        // Tracking happens before the screen starts, so it is recorded even if starting fails.
        fragment.analytics.track(event)
        fragment.startActivity(
            EmployeeOrgChartActivity.intentFactory.newIntent(
                fragment.requireContext(),
                user.id,
                user.id,
                fragment.employeeFormId,
                user.firstName,
                user.lastName,
                user.designation,
                user.reporteesCount,
                image
            )
        )
    }
}
