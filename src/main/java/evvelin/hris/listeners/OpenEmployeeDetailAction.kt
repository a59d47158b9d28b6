/*
 * Opens the detail screen for a tapped employee. It takes the first entry of the `me` list from
 * the view model's latest result as the other party, and tracks an event when the tapped user is
 * someone else.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity
import com.ralrolor.evvelin.hris.fragment.EmployeeFragment
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs
import evvelin.libraries.common.business.data.model.common.User

class OpenEmployeeDetailAction(private val fragment: EmployeeFragment): (User) -> Unit {

    override fun invoke(user: User) {
        // Taps made before the view model has a result are ignored, and nothing is tracked.
        fragment.employeeViewModel.resultLiveData.value?.let {
            //Identify if its other profile
            if (user.id != it.me.first().id) {
                fragment.analytics.track(
                    HRISAnalyticsEvents.employeeLandingViewedOtherProfileEvent
                )
            }

            // Argument order is the `me` id, then the tapped id, then the fragment's form id.
            val detailArgs =
                EmployeeDetailArgs(it.me.first().id, user.id, fragment.employeeFormId)

            EmployeeDetailActivity.start(
                activity = fragment.requireActivity(),
                args = detailArgs
            )
        }
    }
}
