package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.activity.EmployeeSearchActivity
import com.ralrolor.evvelin.hris.fragment.EmployeeFragment

/**
 * Opens the employee search screen; a no-argument callback bound to one fragment.
 */
class OpenSearchAction(private val fragment: EmployeeFragment): Function0<Unit> {

    override fun invoke() {
        // Same search screen as the toolbar's "View all", without the recently visited card.
        fragment.startActivity(EmployeeSearchActivity.intentFactory.newIntent(false, fragment.requireContext(), false))
    }
}
