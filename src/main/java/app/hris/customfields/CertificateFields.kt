/*
 * Converts certificate entries between their JSON form and titled display rows. buildCustomFields
 * reads the array under CERTIFICATES.attributesName and, for each entry not flagged deleted, shows
 * its name, grade and awarding body with titles taken by position from a resource array. toJson
 * serialises a user's certificates under the same keys, so both directions share one record shape.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONObject

object CertificateFields : CustomFieldSection() {

    /**
     * Result size always equals the array length; missing input gives an empty list.
     */
    override fun buildCustomFields(json: JSONObject?, context: Context): ArrayList<CustomFieldInfoObject> {
        val fieldNames = ArrayList<CustomFieldInfoObject>()
        // Indices 0 to 2 are read, so the resource needs three or more entries.
        val labels = context.resources.getStringArray(R.array.certificates_label)
        val jsonArray = json?.optJSONArray(FieldType.CERTIFICATES.attributesName)
        for (position in 0 until (jsonArray?.length() ?: 0)) {
            val obj = jsonArray?.optJSONObject(position) ?: JSONObject()
            val customValues = arrayListOf<CustomFieldInfo>()
            // A deleted entry, or the empty object substituted for a null element, is still added
            // below, with an empty row list in the deleted case.
            if (!obj.optBoolean("deleted")) {
                customValues.add(
                    CustomFieldInfo(
                        value = obj.optString("name"),
                        title = labels[0]
                    )
                )
                customValues.add(
                    CustomFieldInfo(
                        value = obj.optString("grade"),
                        title = labels[1]
                    )
                )
                customValues.add(
                    CustomFieldInfo(
                        value = obj.optString("awarded_by"),
                        title = labels[2]
                    )
                )
            }
            // The raw JSON object is kept with the rows so later code can reach the original
            // entry.
            fieldNames.add(
                CustomFieldInfoObject(
                    obj,
                    customValues,
                    FieldType.CERTIFICATES.infoKey,
                    FieldType.CERTIFICATES.collectionName
                )
            )
        }
        return fieldNames
    }

    /**
     * Null fields are omitted from each object because org.json removes a key that is put with a
     * null value.
     */
    override fun toJson(user: User?): JSONArray {
        val jsonArrayUser = JSONArray()
        user?.certificates?.forEach {
            val obj = JSONObject()
            obj.put("id", it.id)
            obj.put("name", it.name)
            obj.put("grade", it.grade)
            obj.put("awarded_by", it.awardedBy)
            obj.put("deleted", it.deleted)
            jsonArrayUser.put(obj)
        }
        return jsonArrayUser
    }
}
