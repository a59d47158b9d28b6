/*
 * Maps bonus entries between JSON and labelled display rows, in the same pattern as the other
 * custom-field sections. buildCustomFields reads the array under BONUSES.attributesName and builds
 * four titled rows per live entry, with titles taken by position from a resource array. toJson
 * writes a user's bonuses using the keys that buildCustomFields reads, including the display text
 * of the bonus type.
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

object BonusFields : CustomFieldSection() {

    /**
     * Yields exactly one CustomFieldInfoObject per array position, so deleted entries still occupy
     * their index with an empty row list.
     */
    override fun buildCustomFields(json: JSONObject?, context: Context): ArrayList<CustomFieldInfoObject> {
        val customField = ArrayList<CustomFieldInfoObject>()
        // The titles are used at indices 0 to 3, so the resource must hold at least four strings.
        val labels = context.resources.getStringArray(R.array.bonus_details_label)
        val jsonArray = json?.optJSONArray(FieldType.BONUSES.attributesName)
        for (position in 0 until (jsonArray?.length() ?: 0)) {
            val object2 = jsonArray?.optJSONObject(position) ?: JSONObject()
            val customValues = arrayListOf<CustomFieldInfo>()
            if (!object2.optBoolean("deleted")) {
                customValues.add(
                    CustomFieldInfo(
                        value = EmployeeFormSections.formatDate(object2.optString("effective_date")) ,
                        title = labels[0]
                    )
                )
                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("bonus_type_id_display"),
                        title = labels[1]
                    )
                )
                // The currency and the amount are joined with one space whatever their contents:
                // "EUR" and "1500" give "EUR 1500", and a missing currency gives " 1500".
                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("currency") + " " + object2.optString("value"),
                        title = labels[2]
                    )
                )
                customValues.add(
                    CustomFieldInfo(
                        value = object2.optString("additional_details"),
                        title = labels[3]
                    )
                )
            }
            customField.add(
                CustomFieldInfoObject(
                    object2,
                    customValues,
                    FieldType.BONUSES.infoKey,
                    FieldType.BONUSES.collectionName
                )
            )
        }
        return customField
    }

    /**
     * A null user or null bonus list returns an empty array rather than null.
     */
    override fun toJson(user: User?): JSONArray {
        val jsonArrayUser = JSONArray()
        user?.bonuses?.forEach {
            val obj = JSONObject()
            obj.put("id", it.id)
            obj.put("effective_date", it.effectiveDate)
            obj.put("value", it.value)
            obj.put("currency", it.currency)
            obj.put("additional_details", it.additionalDetails)
            obj.put("deleted", it.deleted)
            // Both type keys come from bonusType; when it is null, put drops both keys, and
            // buildCustomFields then reads an empty string for the type row.
            obj.put("bonus_type_id", it.bonusType?.id)
            obj.put("bonus_type_id_display", it.bonusType?.value)
            jsonArrayUser.put(obj)
        }
        return jsonArrayUser
    }
}
