/*
 * Roles allowed to edit a field group; each editableId equals the numeric editableBy code that
 * getEditableEnum maps to that constant.
 */
package evvelin.libraries.common.business.data.model.common

enum class EditRolesEnum(val editableId: Int) {
    EMPLOYEE_HR(1),
    HR(2),
    EMPLOYEE_MANAGER_HR(3),
    MANAGER_HR(4),
    EMPLOYEE_ADDITIONAL_MANAGER_HR(5),
    ADDITIONAL_MANAGER_HR(6),
    ONBOARDINGSPECIALIST_HR(7),
    EMPLOYEE_ONBOARDINGSPECIALIST_HR(8),
    EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR(9)
}
