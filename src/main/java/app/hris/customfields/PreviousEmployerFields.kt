/*
 * Maps previous-employment entries, including their reference contacts, between JSON and display
 * rows. buildCustomFields reads the array under POSITIONS.attributesName and makes eight titled
 * rows per live entry. The last row carries no text value, only a filtered list of PhoneNumber
 * contacts. toJson serialises a user's positions, nesting references as objects with name and
 * contact_number, which are the keys buildCustomFields reads back. joinCurrencyAndValue formats
 * the salary row.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import app.employee.form.EmployeeFormSections
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.hris.PhoneNumber
import org.json.JSONArray
import org.json.JSONObject

object PreviousEmployerFields : CustomFieldSection() {

    /**
     * One result object per array position; deleted entries keep their place with an empty row
     * list.
     */
    override fun buildCustomFields(json: JSONObject?, context: Context): ArrayList<CustomFieldInfoObject> {
        val fieldNames = ArrayList<CustomFieldInfoObject>()
        // Titles are read at indices 0 to 7, so the resource array needs at least eight entries.
        val labels = context.resources.getStringArray(R.array.previous_employee_label)
        val jsonArray = json?.optJSONArray(FieldType.POSITIONS.attributesName)
        for (position in 0 until (jsonArray?.length() ?: 0)) {
            val object2 = jsonArray?.optJSONObject(position) ?: JSONObject()
            val customValues = arrayListOf<CustomFieldInfo>()
            if (!object2.optBoolean("deleted")) {
                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("role"),
                        title = labels[0]
                    )
                )

                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("company"),
                        title = labels[1]
                    )
                )

                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("start_date")?.let { EmployeeFormSections.formatDate(it) },
                        title = labels[2]
                    )
                )

                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("end_date")?.let { EmployeeFormSections.formatDate(it) },
                        title = labels[3]
                    )
                )

                // For example, currency "USD" and salary_value "5000" give "USD 5000", and an
                // empty currency with "5000" gives just "5000".
                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("currency").joinCurrencyAndValue(
                            object2.optString("salary_value")
                        ),
                        title = labels[4]
                    )
                )

                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("other_salary_components"),
                        title = labels[5]
                    )
                )
                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("description"),
                        title = labels[6]
                    )
                )

                // A missing references array gives length 0, and the row is still added with an
                // empty contact list.
                val references = object2.optJSONArray("references")
                val length = references?.length() ?: 0
                val contactDetails = arrayListOf<PhoneNumber>()
                for (i in 0 until length) {
                    val contactObj = references?.optJSONObject(i)
                    val contact = PhoneNumber().apply {
                        contactObj?.optString("name")?.let { name = it.trim() }
                        contactObj?.optString("contact_number")?.let { number = it.trim() }
                    }
                    // Name and number are trimmed first, so a reference whose fields are both
                    // blank or whitespace is dropped; one non-blank field is enough to keep it.
                    if (contact.name.isNullOrBlank().not() || contact.number.isNullOrBlank().not()) {
                        contactDetails.add(contact)
                    }
                }
                // The text value is fixed at "-" because this row's content is the phoneNumbers
                // list.
                customValues.add(
                    CustomFieldInfo(
                        "-",
                        labels[7],
                        phoneNumbers = contactDetails
                    )
                )
            }
            fieldNames.add(
                CustomFieldInfoObject(
                    object2,
                    customValues,
                    FieldType.POSITIONS.infoKey,
                    FieldType.POSITIONS.collectionName
                )
            )
        }
        return fieldNames
    }

    /**
     * Returns an empty array for a null user or null positions.
     */
    override fun toJson(user: User?): JSONArray {
        val jsonArrayUser = JSONArray()
        user?.positions?.forEach {
            val obj = JSONObject()
            obj.put("id", it.id)
            obj.put("role", it.role)
            obj.put("company", it.company)
            obj.put("start_date", it.startDate)
            obj.put("end_date", it.endDate)
            obj.put("currency", it.currency)
            obj.put("salary_value", it.salaryValue)
            obj.put("other_salary_components", it.otherSalaryComponents)
            obj.put("description", it.description)

            // Null references produce a null array here, so the put below removes the references
            // key entirely.
            val contactsJsonArray = it.references?.let { contacts ->
                JSONArray().apply {
                    contacts.forEach { contact ->
                        val contactObj = JSONObject().apply {
                            put("name", contact.name)
                            put("contact_number", contact.contactNumber)
                        }
                        put(contactObj)
                    }
                }
            }
            // The nested contacts use name and contact_number, the same keys the reference parser
            // reads.
            obj.put("references", contactsJsonArray)
            obj.put("deleted", it.deleted)
            jsonArrayUser.put(obj)
        }
        return jsonArrayUser
    }

    // Joins both parts with a space when both are non-empty; otherwise falls back to a single part.
    infix fun String?.joinCurrencyAndValue(value: String?): String {
        // Cases are tried in order: ("USD", "5000") gives "USD 5000", ("", "5000") gives "5000",
        // and ("USD", "") gives "USD". An empty currency with a null value matches the third case
        // and returns the empty currency, so only a null currency with a null value reaches
        // orDash.
        return when {
            (this != null && this.isNotEmpty()) && (value != null && value.isNotEmpty()) -> "$this $value"
            (this == null || this.isEmpty()) && value != null -> value
            this != null && (value == null || value.isEmpty()) -> this
            else -> value.orDash()
        }
    }
}
