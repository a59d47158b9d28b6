/*
 * Each call asks the fragment's employee view model to load more, always passing 3.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.fragment.EmployeeFragment

class SelectTabThreeAction(private val fragment: EmployeeFragment): () -> Unit {

    override fun invoke() {
        fragment.employeeViewModel.loadMore(3)
    }
}
