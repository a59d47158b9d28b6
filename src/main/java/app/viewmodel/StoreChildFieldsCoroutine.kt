/*
 * Copies a fixed set of named child fields from the form payload into the view model's cache as
 * label and not-deleted entries on the Default dispatcher, then passes the whole cache to onResult
 * on the Main dispatcher. A null form, group list or child list is skipped. A deleted group marks
 * each of its matching child fields deleted on the payload's own objects.
 */
package app.viewmodel

import app.apimodel.Employee360Field
import app.apimodel.EmployeeFormPayload
import com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreChildFieldsCoroutine(
    private val formState: EmployeeFormPayload,
    private val viewModel: Employee360ViewModel,
    private val onResult: (Map<String, Employee360Field>) -> Unit
) {

    suspend fun execute() {
        withContext(Dispatchers.Default) {
            val childFieldNames = listOf(
                "user_type","employee_id","joining_date","branch_id","team_id","shift_id",
                "work_numbers","phone_numbers","workstation_number","reporting_to_id","hr_incharge_id")
            formState.employeeForm?.fieldGroups?.forEach { fieldGroup ->
                fieldGroup.childFields?.filter { childField ->
                    childField.name in childFieldNames
                }?.forEach { childField ->
                    if (fieldGroup.deleted == true) {
                        childField.deleted = true
                    }
                    // A name already cached is overwritten, so the last matching field wins; a
                    // null label becomes empty and a null deleted counts as not deleted.
                    viewModel.cache[childField.name] = Employee360Field(
                        label = childField.label ?: "",
                        notDeleted = !(childField.deleted ?: false))
                }
            }
            withContext(Dispatchers.Main) {
                onResult(viewModel.cache)
            }
        }
    }
}
