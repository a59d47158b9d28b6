/*
 * Builds the dependents section from a JSON array, with one CustomFieldInfoObject per array
 * element. It also serialises a user's dependents back into such an array, using the same key
 * names. Each entry that is not deleted contributes name, relationship, gender and date of birth,
 * labelled by the dependent_label array in that order.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import app.dates.formatDate
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object DependentFieldProvider : CustomFieldSection() {
    override fun buildCustomFields(json: JSONObject?, context: Context): ArrayList<CustomFieldInfoObject> {
        val fields = ArrayList<CustomFieldInfoObject>()
        val labels = context.resources.getStringArray(R.array.dependent_label)

        val dependentArray = json
            ?.optJSONArray(FieldType.DEPENDENTS.attributesName)

        // A missing array gives zero iterations and an empty list.
        for (i in 0 until (dependentArray?.length() ?: 0)) {
            // An element that is not a JSON object becomes an empty object. That object counts as
            // not deleted, so it yields fields with an empty name and a dash for the relationship.
            val depJson = dependentArray?.optJSONObject(i) ?: JSONObject()

            val customFields = ArrayList<CustomFieldInfo>()

            // Deleted entries are still listed, but without any fields.
            if (!depJson.optBoolean("deleted")) {
                customFields.add(CustomFieldInfo(depJson.optString("name"), labels[0]))

                // Relationship values are 1-based indexes into the label array.
                val relInt = depJson.optInt("relationship") - 1
                val relationArray = context.resources.getStringArray(R.array.dependent_relationship_label)
                val relationship = if (relInt in relationArray.indices) relationArray[relInt] else "-"
                customFields.add(CustomFieldInfo(relationship, labels[1]))

                // A missing gender key is passed on as 0.
                val gender = UserFieldFormatter.getGenderLabel(context, depJson.optInt("gender"))
                customFields.add(CustomFieldInfo(gender, labels[2]))

                customFields.add(CustomFieldInfo(
                    depJson.optString("date_of_birth")?.let { formatDate(it) },
                    labels[3]
                ))
            }

            fields.add(CustomFieldInfoObject(
                depJson, customFields,
                FieldType.DEPENDENTS.infoKey,
                FieldType.DEPENDENTS.collectionName
            ))
        }
        return fields
    }

    @Throws(JSONException::class)
    override fun toJson(user: User?): JSONArray {
        val arr = JSONArray()
        // A null user or a null dependents list returns an empty array.
        user?.dependents?.forEach { d ->
            val obj = JSONObject()
            obj.put("id", d.id)
            obj.put("name", d.name)
            obj.put("relationship", d.relationship)
            obj.put("gender", d.gender)
            obj.put("date_of_birth", d.dateOfBirth)
            obj.put("deleted", d.deleted)
            arr.put(obj)
        }
        return arr
    }
}
