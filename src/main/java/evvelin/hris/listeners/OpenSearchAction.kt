package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.fragment.EmployeeFragment

/**
 * Wraps openSearchActivity as a no-argument callback bound to one fragment.
 */
class OpenSearchAction(private val fragment: EmployeeFragment): Function0<Unit> {

    override fun invoke() {
        fragment.openSearchActivity()
    }
}
