/*
 * Holds the action string that identifies the employee detail screen.
 */
package evvelin.libraries.actions.hris.constant

object HRISActionConstant {
    const val ACTION_EMPLOYEE_DETAIL_SCREEN = "action.hris.employeedetail.open"
}
