/*
 * Turns a FieldGroup's numeric editableBy and viewableBy codes into role enums, returning null for
 * any code not listed. The private constants at the bottom define the numbers. Edit codes run 1 to
 * 9 in enum order, while view codes run 1 to 10 with ALL at 1. The same role therefore has
 * different numbers: MANAGER_HR is 4 for editing but 5 for viewing.
 */
package evvelin.libraries.common.business.data.model.common

/**
 * For example, editableBy 3 gives EMPLOYEE_MANAGER_HR, whose editableId is also 3; values such as
 * 0 or 10 give null.
 */
fun FieldGroup.getEditableEnum(): EditRolesEnum? {
    return when (editableBy) {
        EDITABLE_EMPLOYEE_HR -> EditRolesEnum.EMPLOYEE_HR
        EDITABLE_HR -> EditRolesEnum.HR
        EDITABLE_EMPLOYEE_MANAGER_HR -> EditRolesEnum.EMPLOYEE_MANAGER_HR
        EDITABLE_MANAGER_HR -> EditRolesEnum.MANAGER_HR
        EDITABLE_EMPLOYEE_ADDITIONAL_MANAGER_HR -> EditRolesEnum.EMPLOYEE_ADDITIONAL_MANAGER_HR
        EDITABLE_ADDITIONAL_MANAGER_HR -> EditRolesEnum.ADDITIONAL_MANAGER_HR
        EDITABLE_ONBOARDINGSPECIALIST_HR -> EditRolesEnum.ONBOARDINGSPECIALIST_HR
        EDITABLE_EMPLOYEE_ONBOARDINGSPECIALIST_HR -> EditRolesEnum.EMPLOYEE_ONBOARDINGSPECIALIST_HR
        EDITABLE_EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR -> EditRolesEnum.EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR
        else -> null
    }
}

/**
 * For example, viewableBy 2 gives EMPLOYEE_MANAGER_HR and 3 gives EMPLOYEE_HR; values outside 1 to
 * 10 give null.
 */
fun FieldGroup.getViewableEnum(): ViewRolesEnum? {
    return when (viewableBy) {
        VIEWABLE_ALL -> ViewRolesEnum.ALL
        VIEWABLE_EMPLOYEE_MANAGER_HR -> ViewRolesEnum.EMPLOYEE_MANAGER_HR
        VIEWABLE_EMPLOYEE_HR -> ViewRolesEnum.EMPLOYEE_HR
        VIEWABLE_HR -> ViewRolesEnum.HR
        VIEWABLE_MANAGER_HR -> ViewRolesEnum.MANAGER_HR
        VIEWABLE_EMPLOYEE_ADDITIONAL_MANAGER_HR -> ViewRolesEnum.EMPLOYEE_ADDITIONAL_MANAGER_HR
        VIEWABLE_ADDITIONAL_MANAGER_HR -> ViewRolesEnum.ADDITIONAL_MANAGER_HR
        VIEWABLE_ONBOARDINGSPECIALIST_HR -> ViewRolesEnum.ONBOARDINGSPECIALIST_HR
        VIEWABLE_EMPLOYEE_ONBOARDINGSPECIALIST_HR -> ViewRolesEnum.EMPLOYEE_ONBOARDINGSPECIALIST_HR
        VIEWABLE_EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR -> ViewRolesEnum.EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR
        else -> null
    }
}

/**
 * These are file-private, so changing a number here changes the mapping for every caller of
 * getEditableEnum.
 */
private const val EDITABLE_EMPLOYEE_HR = 1
private const val EDITABLE_HR = 2
private const val EDITABLE_EMPLOYEE_MANAGER_HR = 3
private const val EDITABLE_MANAGER_HR = 4
private const val EDITABLE_EMPLOYEE_ADDITIONAL_MANAGER_HR = 5
private const val EDITABLE_ADDITIONAL_MANAGER_HR = 6
private const val EDITABLE_ONBOARDINGSPECIALIST_HR = 7
private const val EDITABLE_EMPLOYEE_ONBOARDINGSPECIALIST_HR = 8
private const val EDITABLE_EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR = 9

/**
 * The declarations are out of numeric order (HR is 4, EMPLOYEE_HR is 3). The values must stay
 * distinct, because a duplicate would let the earlier when branch win.
 */
private const val VIEWABLE_ALL = 1
private const val VIEWABLE_HR = 4
private const val VIEWABLE_EMPLOYEE_HR = 3
private const val VIEWABLE_EMPLOYEE_MANAGER_HR = 2
private const val VIEWABLE_MANAGER_HR = 5
private const val VIEWABLE_EMPLOYEE_ADDITIONAL_MANAGER_HR = 6
private const val VIEWABLE_ADDITIONAL_MANAGER_HR = 7
private const val VIEWABLE_ONBOARDINGSPECIALIST_HR = 8
private const val VIEWABLE_EMPLOYEE_ONBOARDINGSPECIALIST_HR = 9
private const val VIEWABLE_EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR = 10
