/*
 * Gives each viewer-role combination a numeric viewableId, 1 through 10 in declaration order; the
 * constant name lists the roles, such as EMPLOYEE_HR for employee and HR.
 */
package evvelin.libraries.common.business.data.model.common

enum class ViewRolesEnum(val viewableId: Int) {
    ALL(viewableId = 1),
    EMPLOYEE_MANAGER_HR(viewableId = 2),
    EMPLOYEE_HR(viewableId = 3),
    HR(viewableId = 4),
    MANAGER_HR(viewableId = 5),
    EMPLOYEE_ADDITIONAL_MANAGER_HR(viewableId = 6),
    ADDITIONAL_MANAGER_HR(viewableId = 7),
    ONBOARDINGSPECIALIST_HR(viewableId = 8),
    EMPLOYEE_ONBOARDINGSPECIALIST_HR(viewableId = 9),
    EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR(viewableId = 10);
}
