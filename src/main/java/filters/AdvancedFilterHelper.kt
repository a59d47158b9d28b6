package filters

import android.content.Context
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.EditRolesEnum
import evvelin.libraries.common.business.data.model.common.User
import java.util.Locale

/**
 * What the signed-in account and user may do: account features (Account.features), user
 * abilities (User.abilities), who may edit an employee's field group, and country names.
 */
object AdvancedFilterHelper {

    @JvmStatic
    fun getInstance(): AdvancedFilterHelper = this

    /** True when the user holds the ability, e.g. "manage_ats". A null user holds none. */
    @JvmStatic
    fun hasPermission(ability: String, user: User?): Boolean =
        user?.abilities?.contains(ability) == true

    /** True when the account has the feature switched on, e.g. "tasks_list". */
    @JvmStatic
    fun isFeatureEnabled(account: Account?, feature: String): Boolean =
        account?.features?.contains(feature) == true

    /**
     * Whether [user] may see [toViewUser]'s time-off section: needs the time_off_enabled feature,
     * then manage_leaves, view_timeoff_tab or viewing oneself; otherwise only manage_assigned_users
     * holders who are the viewed user's HR.
     */
    @JvmStatic
    fun hasEmployeeAccess(user: User?, account: Account?, toViewUser: User): Boolean {
        if (user == null || !isFeatureEnabled(account, "time_off_enabled")) return false
        if (hasPermission("manage_leaves", user) || hasPermission("view_timeoff_tab", user)
            || user.id == toViewUser.id) return true
        return hasPermission("manage_assigned_users", user) && isAssignedHr(user, toViewUser)
    }

    /** The HR in charge, an L2 HR manager, or a territorial HR whose territory holds the branch. */
    private fun isAssignedHr(user: User, toViewUser: User): Boolean =
        toViewUser.hrIncharge?.id == user.id
            || toViewUser.l2HRManagers?.any { it.id == user.id } == true
            || (user.isTerritorialHr && user.userTerritories?.any { it.branchId == toViewUser.branch?.id } == true)

    /** A user editing their own record. */
    @JvmStatic
    fun canEdit(user: User, role: EditRolesEnum?, editableBy: Int?): Boolean =
        canEdit(user, user, role, editableBy)

    /**
     * Whether [sessionUser] may edit a field group of [toViewUser] that is editable by [role]
     * (read from the group's [editableBy] code). An unknown code lets nobody edit. Account admins
     * and the viewed user's assigned HR count as HR.
     */
    @JvmStatic
    fun canEdit(toViewUser: User, sessionUser: User, role: EditRolesEnum?, editableBy: Int?): Boolean {
        if (role == null || editableBy == null) return false
        val isSelf = sessionUser.id == toViewUser.id
        val isManager = toViewUser.reportingTo?.id == sessionUser.id
        val isAdditionalManager = toViewUser.l2Managers?.any { it.id == sessionUser.id } == true
        val isHr = sessionUser.accountAdmin == true
            || (hasPermission("manage_assigned_users", sessionUser) && isAssignedHr(sessionUser, toViewUser))
        return isHr || when (role) {
            EditRolesEnum.EMPLOYEE_HR, EditRolesEnum.EMPLOYEE_ONBOARDINGSPECIALIST_HR -> isSelf
            EditRolesEnum.HR, EditRolesEnum.ONBOARDINGSPECIALIST_HR -> false
            EditRolesEnum.EMPLOYEE_MANAGER_HR, EditRolesEnum.EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR -> isSelf || isManager
            EditRolesEnum.MANAGER_HR -> isManager
            EditRolesEnum.EMPLOYEE_ADDITIONAL_MANAGER_HR -> isSelf || isManager || isAdditionalManager
            EditRolesEnum.ADDITIONAL_MANAGER_HR -> isManager || isAdditionalManager
        }
    }

    /** The country's name in the app's language for an ISO code, or null when there is none. */
    @JvmStatic
    fun getCountryName(countryCode: String, context: Context?): String? {
        val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
        return Locale("", countryCode).getDisplayCountry(locale).takeIf { it.isNotBlank() }
    }
}
