/*
 * Asks the fragment's view model to load the given tab's employee bundle data for the
 * "viewing_employee_id" argument, using an empty id when the argument is missing.
 */
package evvelin.hris.listeners

import app.hris.customfields.EmployeeEditTab
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment

class LoadViewingEmployeeAction(
    private val fragment: EmployeeSectionFragment,
    private val tab: EmployeeEditTab
) : (() -> Unit) {
  override fun invoke() = fragment.viewModel.getEmployeeBundleData(
      fragment.arguments?.getString(
          "viewing_employee_id", ""
      ) ?: "", tab
  )
}
