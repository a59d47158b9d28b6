/*
 * Builds the list of UI fields for one field group of the employee edit form from cached database
 * data. It stores the user entity and cached schema on the view model, then finds the group whose
 * id matches groupIdKey. For that group it appends a header, an optional synthetic no-reporting
 * row, and one entry per child field. Special fields bypass the formatter; picklists get their
 * options and manager fields get a dataType and possibly lose editability. The passed-in list is
 * appended to in place and returned, and any missing data returns it with nothing added.
 */
package app.viewmodel

import android.app.Application
import app.hris.customfields.EmployeeFormHelper
import app.hris.customfields.UserFieldFormatter
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import com.ralrolor.evvelin.hris.worker.PickListWorker
import evvelin.libraries.common.business.data.model.common.ChildField
import evvelin.libraries.common.business.data.model.common.FieldGroup
import java.util.Collections

class DbFormFieldLoader(
    private val viewModel: EmployeeEditViewModel,
    private val dbKey: String,
    private val fieldInfoList: ArrayList<UIFieldInfo>,
    private val groupIdKey: String
) {

    fun load(): ArrayList<UIFieldInfo> {

        // Both lookups are stored on the view model and read later by it; basicInfo also feeds the
        // static currentUser.
        viewModel.basicInfo = viewModel.repository.getUserEntity(dbKey)
        viewModel.editSchema = viewModel.repository.getCachedUser()

        if (viewModel.editSchema == null || viewModel.basicInfo == null) {
            return fieldInfoList
        }
        EmployeeEditViewModel.currentUser = viewModel.basicInfo!!.user
        viewModel.user = viewModel.basicInfo!!.user
        val formGroups = viewModel.editSchema!!.employeeForm?.fieldGroups
        if (formGroups == null) {
            return fieldInfoList
        }

        // Only the first group whose id, as a string, equals groupIdKey and that is neither
        // deleted nor empty is used.
        val group = formGroups.find { it.id.toString() == groupIdKey && !it.deleted && it.childFields.isNotEmpty() }
        if (group == null) {
            return fieldInfoList
        }

        fieldInfoList.add(UIFieldInfo(group.name, group.label, true))

        val comparator = EmployeeFormHelper.ChildFieldPositionComparator()
        // Sorting happens in place, so the child order in the view model's cached editSchema
        // changes too.
        Collections.sort(group.childFields, comparator)
        if (group.name == "reporting_info") {
            // This row is not part of the schema: it reuses the group id, is never required, and
            // is editable because editableBy is set non-null.
            val field = ChildField().apply {
                id = group.id
                label = viewModel.application.getString(R.string.no_reporting)
                // No-manager field type
                fieldType = 104
                required = false
                editableBy = true
                picklistValues = null
            }

            // The value shown is the user's rootUser rendered as a string, bound to the "user" /
            // "root_user" pair.
            fieldInfoList.add(
                UIFieldInfo(
                    viewModel.basicInfo!!.user.rootUser.toString(), field.label, field.fieldType,
                    field.required, field.editableBy != null, field.picklistValues, "user", "root_user", field
                )
            )
        }

        // The signed-in session decides whether manager fields are assigned automatically.
        val session = viewModel.repository.sessionDao.getSession()?.sessionResponse?.session
        for (childField in group.childFields) {
            if (childField.deleted) continue
            // The resource array is read again on every pass of the loop.
            val fieldsList = viewModel.getApplication<Application>().resources.getStringArray(R.array.employee_form_special_child_fields).toList()
            // Names in the special-fields resource bypass the display formatter; their value (from
            // fillFieldValue) goes into the pending changes, where the section and its save read it.
            if (fieldsList.contains(childField.name)) {
                fieldInfoList.add(UIFieldInfo(childField.name, childField.label, false, true, group, childField))
                // Registers the field with the view model's pending changes instead of adding a
                // formatted value.
                viewModel.editField(childField)
                continue
            }
            val fieldData = HashMap<ChildField, UIFieldInfo>()
            // The formatter may or may not put an entry for this child into fieldData; with no
            // entry the child is left out of the list entirely.
            UserFieldFormatter.getFieldDisplayValue(childField, viewModel.basicInfo!!.user, viewModel.getApplication<Application>(), fieldData)
            fieldData[childField]?.also { fieldBindingInfo ->

                with(viewModel.repository) {
                    // Handle Picklist (standard dropdown and standard multi-select dropdown)
                    if (childField.fieldType == 25 ||
                        childField.fieldType == 26
                    ) {

                        if (PickListWorker.getAllFieldNames().contains(childField.name)) {
                            // Options come from settings rows matched by the field name; a null
                            // result from the DAO or a null row throws at the !! below.
                            val settingsList = PersistenceDatabase.getInstance(application)!!.settingsDao().findChildByAPIKey(childField.name)
                            val pickList = mutableListOf<FieldGroup.PickList>()
                            for (data in settingsList!!) {
                                pickList.add(
                                    FieldGroup.PickList(
                                        data!!.lastSyncTime,
                                        data.theme,
                                        data.timezone
                                    )
                                )
                            }
                            fieldBindingInfo.pickList = pickList
                        } else {
                            // Picklist fields not handled by PickListWorker are filled only for
                            // these four manager names, either from a single user object or by
                            // populatePickList from the info and id lists.
                            when (childField.name) {
                                "reporting_to_id" -> fieldBindingInfo.dataObject = viewModel.basicInfo!!.user.reportingTo
                                "hr_incharge_id" -> fieldBindingInfo.dataObject = viewModel.basicInfo!!.user.hrIncharge
                                "user_l2_managers" -> populatePickList(fieldBindingInfo, viewModel.basicInfo!!.user.l2ManagerInfo, viewModel.basicInfo!!.user.l2Managers)
                                "user_l2_hr_managers" -> populatePickList(fieldBindingInfo, viewModel.basicInfo!!.user.l2HRManagerInfo, viewModel.basicInfo!!.user.l2HRManagers)
                            }
                        }
                    }

                    // Handle Picklist end
                    // Set dataType for managers
                    when (childField.name) {
                        "hr_incharge_id" -> {
                            fieldBindingInfo.dataType = 101
                            // A missing session or account leaves editable as the formatter set
                            // it; only an enabled auto-assign flag locks the field.
                            session?.account?.apply {
                                if (this.autoAssignHREnabled) fieldBindingInfo.editable = false
                            }

                        }
                        "reporting_to_id" -> {
                            fieldBindingInfo.dataType = 100
                        }
                        "user_l2_hr_managers" -> {
                            fieldBindingInfo.dataType = 103
                            session?.account?.apply {
                                if (this.autoAssignL2HREnabled) fieldBindingInfo.editable = false
                            }
                        }
                        "user_l2_managers" -> {
                            fieldBindingInfo.dataType = 102
                        }
                    }

                    // Every child that reaches this point is appended in its sorted order, after
                    // the header and any no-reporting row.
                    fieldInfoList.add(fieldBindingInfo)
                }
            }
        }

        return fieldInfoList
    }
}
