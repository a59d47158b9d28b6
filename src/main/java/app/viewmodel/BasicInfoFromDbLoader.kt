/*
 * Reads the employee's stored record and the cached edit form, then collects the basic-info child
 * fields the current user may edit, keyed by field name, each with its pick-list values read from
 * the settings table. It writes the view model's basicInfo and editSchema and the shared
 * currentUser along the way, so code that later reads them depends on load having run.
 */
package app.viewmodel

import com.ralrolor.evvelin.db.PersistenceDatabase
import filters.AdvancedFilterHelper
import evvelin.libraries.common.business.data.model.common.ChildField
import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.data.model.common.getEditableEnum

class BasicInfoFromDbLoader(
    val viewModel: EmployeeEditViewModel,
    val employeeId: String,
    val fields: HashMap<String, ChildField>
) {

    /**
     * Returns the map that was passed in, unchanged when the record, the form or its groups are
     * missing. basicInfo and editSchema are overwritten, possibly with null, before those checks.
     */
    fun load(): HashMap<String,ChildField> {
        viewModel.basicInfo = viewModel.repository.getUserEntity(employeeId)
        viewModel.editSchema = viewModel.repository.getCachedUser()

        val basicUser = viewModel.basicInfo ?: return fields
        val cachedUser = viewModel.editSchema ?: return fields

        EmployeeEditViewModel.currentUser = basicUser.user

        val groups = cachedUser.employeeForm.fieldGroups
            ?.filter { !it.deleted } ?: return fields

        groups.forEach { group ->
            val user = EmployeeEditViewModel.currentUser ?: run {
                return@forEach
            }
            val permission = group.getEditableEnum()

            val edit = AdvancedFilterHelper.canEdit(
                user,
                permission,
                group.editableBy
            )

            // Only non-deleted children named in the list below are kept. The return@forEach here
            // belongs to the inner lambda, so it skips just that child. A group the user cannot
            // edit adds no children at all.
            group.childFields
                ?.filter { !it.deleted }
                ?.forEach { child ->
                    listOf(
                        "nick_name",
                        "phone_numbers",
                        "avatar",
                        "designation",
                        "first_name",
                        "work_numbers",
                        "middle_name",
                        "job_role_id",
                        "last_name"
                    ).firstOrNull {
                        it == child.name
                    } ?: return@forEach

                    if (edit) {
                        child.picklistValues =
                            PersistenceDatabase.getInstance(viewModel.repository.application)
                                .settingsDao().findChildByAPIKey(child.name)
                                .map { FieldGroup.PickList(it.lastSyncTime, it.theme, it.timezone) }

                        // A name found in two groups ends up holding the later group's child.
                        fields[child.name] = child
                    }
                }
        }
        return fields
    }
}
