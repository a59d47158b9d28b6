/*
 * Turns the background-verification entries of a JSON payload into labelled display rows, and
 * writes a user's verification records back out as a JSON array. buildCustomFields reads the array
 * stored under BG_DETAILS.attributesName and takes row titles from a string-array resource by
 * fixed position. It wraps each entry together with its raw JSON and the BG_DETAILS info key and
 * collection name. toJson writes objects with the same keys that buildCustomFields reads, so its
 * output has the shape that method parses.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import app.employee.form.EmployeeFormSections
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONObject

object BackgroundVerificationFields : CustomFieldSection() {

    /**
     * Returns one CustomFieldInfoObject per array position, so each result index matches the
     * source index; a null json or a missing array gives an empty list.
     */
    override fun buildCustomFields(json: JSONObject?, context: Context): ArrayList<CustomFieldInfoObject> {
        val fieldNames = ArrayList<CustomFieldInfoObject>()
        // Titles are read by index 0 to 4, so this resource needs at least five entries or the
        // loop throws.
        val labels = context.resources.getStringArray(R.array.bg_verification_label)
        val jsonArray = json?.optJSONArray(FieldType.BG_DETAILS.attributesName)
        for (position in 0 until (jsonArray?.length() ?: 0)) {
            // A null or non-object element becomes an empty object, which is not marked deleted
            // and so still gets five rows holding empty or default values.
            val object2 = jsonArray?.optJSONObject(position) ?: JSONObject()
            val customValues = arrayListOf<CustomFieldInfo>()
            // Deleted entries keep their slot in the result but carry no rows. For status, a value
            // of 2 picks label index 1, while a missing status reads as 0, which gives index -1
            // and so "-".
            if (!object2.optBoolean("deleted")) {
                // "status" is 1-based; values outside the label array show "-"
                customValues.add(
                    CustomFieldInfo(
                        value = context.resources.getStringArray(R.array.bg_verification__status_label)
                            .getOrElse(object2.optInt("status") - 1) { "-" },
                        title = labels[0]
                    )
                )

                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("vendor"),
                        title = labels[1]
                    )
                )

                // Both date rows pass the raw string through EmployeeFormSections.formatDate
                // before it is shown.
                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("initiation_date")?.let { EmployeeFormSections.formatDate(it) },
                        title = labels[2]
                    )
                )

                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("completion_date")?.let { EmployeeFormSections.formatDate(it) },
                        title = labels[3]
                    )
                )

                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("notes"),
                        title = labels[4]
                    )
                )

            }
            fieldNames.add(
                CustomFieldInfoObject(
                    object2,
                    customValues,
                    FieldType.BG_DETAILS.infoKey,
                    FieldType.BG_DETAILS.collectionName
                )
            )

        }
        return fieldNames
    }

    /**
     * A null user or a null list gives an empty array; org.json drops any key whose value is put
     * as null, so absent fields are left out of each object.
     */
    override fun toJson(user: User?): JSONArray {
        val jsonArrayUser = JSONArray()
        user?.backgroundVerificationDetails?.forEach {
            val obj = JSONObject()
            obj.put("id", it.id)
            obj.put("vendor", it.vendor)
            obj.put("status", it.status)
            obj.put("initiation_date", it.initiationDate)
            obj.put("completion_date", it.completionDate)
            obj.put("notes", it.notes)
            obj.put("deleted", it.deleted)
            jsonArrayUser.put(obj)
        }
        return jsonArrayUser
    }
}
