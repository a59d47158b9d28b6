package app.viewmodel

import com.google.gson.Gson
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.Evvelin
import hris.repository.StringResultCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends one section's values for an employee under the section's attributes key: a complex
 * section as a list of entries, any other section as one object. Deleted entries carry _destroy.
 * onComplete then gets the success flag and the raw response.
 */
class FieldUpdateTask(
    private val onComplete: (Any?, Any?) -> Any?,
    private val viewModel: EmployeeEditViewModel,
    private val employeeId: String,
    private val fields: List<*>,
    private val sectionName: String,
    private val isDelete: Boolean,
    private val isComplex: Boolean,
) {
    suspend fun execute() {
        val response = withContext(Dispatchers.IO) {
            val entries = JSONArray()
            val merged = JSONObject()
            for (field in fields) {
                val entry = when (field) {
                    null -> continue
                    is JSONObject -> field
                    else -> JSONObject(Gson().toJson(field))
                }
                if (isDelete) entry.put("_destroy", true)
                entries.put(entry)
                for (key in entry.keys()) merged.put(key, entry.opt(key))
            }
            val attributes = JSONObject()
            attributes.put(CustomFieldUtil.getAttributesKey(sectionName), if (isComplex) entries else merged)
            val body = JSONObject().put("user", attributes)
            val holder = Ref.ObjectRef<String?>()
            val domain = viewModel.repository.sessionDao.getSession()?.sessionResponse?.session?.account?.fullDomain.orEmpty()
            Evvelin.updateEmployee(domain, employeeId, body.toString(), StringResultCallback(holder))
            holder.element
        }
        onComplete(EmployeeEditViewModel.isSuccessResponse(response), response)
    }
}
