/*
 * Fills in the child fields of one complex field and publishes the result in the view model's
 * complexFieldsLiveData. `load` moves to the IO dispatcher and hands off to a private loader. The
 * loader parses the shared JSON template and finds the field by key. It then fetches values for
 * each child that is an externally sourced dropdown, posting the updated complex field or, on the
 * first fetch error, only that error.
 */
package app.viewmodel

import app.apimodel.FieldType
import com.ralrolor.evvelin.hris.model.BaseSpinner
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import com.ralrolor.evvelin.hris.viewModel.ChildRow
import com.ralrolor.evvelin.hris.viewModel.ComplexField
import com.ralrolor.evvelin.hris.viewModel.ComplexFieldFormat
import com.google.gson.Gson
import evvelin.APIResponse
import evvelin.Evvelin
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ComplexFieldTemplateLoader(
    private val viewModel: EmployeeEditViewModel,
    private val fieldKey: String,
    private val formName: String,
) {

    suspend fun load() {
        withContext(Dispatchers.IO) {
            ComplexFieldChildLoader(viewModel, fieldKey, formName).load()
        }
    }

    private class ComplexFieldChildLoader(
        private val viewModel: EmployeeEditViewModel,
        private val fieldKey: String,
        private val formName: String,
    ) {

        fun load() {
            val current = viewModel.complexFieldsLiveData.value?.toMutableMap()
            // An entry already present for this key stops the load, so repeated calls don't
            // refetch; a map with no value yet falls through and is created later.
            if (current?.containsKey(fieldKey) == true) return

            val format = Gson().fromJson(EmployeeEditViewModel.complexFieldsJson, ComplexFieldFormat::class.java)
            // An unknown key or a field without children ends the load silently, with nothing
            // posted.
            val complexField = CustomFieldUtil.findComplexField(fieldKey, format.complexFields) ?: return
            val childFields = complexField.childFields ?: return
            // Dropdown children are matched either by the component name of DROPDOWN or by the raw
            // type "2", and only those with external values get fetched.
            val updatedChildFields = childFields.map { childField ->
                if (
                    (childField.fieldType == FieldType.DROPDOWN.componentName || childField.fieldType == "2") &&
                    childField.valuesSourceExternal
                ) {
                    var resolvedField: ChildRow? = null
                    var errorResponse: ErrorResponse? = null
                    // The results are read right after this call returns, so only a callback that
                    // has already run by then changes the child; otherwise it keeps its template
                    // values.
                    Evvelin.getDropDownList(
                        formName,
                        childField.externalSourceUrl as String,
                        object : APIResponse {
                            override fun onErrorResponse(error: String) {
                                errorResponse = ErrorResponse(error)
                            }

                            override fun onSuccessResponse(response: String) {
                                val values = mutableListOf<BaseSpinner>()
                                // A response that is not a JSON array makes JSONArray throw; array
                                // entries that are not objects come back null from optJSONObject
                                // and are skipped.
                                val array = JSONArray(response)
                                for (index in 0 until array.length()) {
                                    val value = array.optJSONObject(index)?.let {
                                        Gson().fromJson(it.toString(), BaseSpinner::class.java)
                                    }
                                    if (value != null) {
                                        values.add(value)
                                    }
                                }
                                resolvedField = childField.copy(values = ArrayList(values))
                            }
                        },
                    )
                    errorResponse?.let {
                        viewModel.errorLiveData.postValue(it)
                        // Because map is inline, this return leaves load itself, so one failed
                        // fetch drops the whole update and posts only the error.
                        return
                    }
                    resolvedField ?: childField
                } else {
                    childField
                }
            }
            val updated = current ?: hashMapOf()
            updated[fieldKey] = complexField.copy(childFields = ArrayList(updatedChildFields))
            // postValue is used because this runs on an IO thread rather than the main thread.
            viewModel.complexFieldsLiveData.postValue(updated)
        }
    }
}
