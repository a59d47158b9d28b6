/*
 * Builds a single display group from a phone-number container, where one object under
 * PHONE_NUMBERS.attributesName holds a list under the PHONE_NUMBERS info key. Each list element
 * becomes one row whose title is the stored name and whose value is the number. The group is
 * always returned, even when the container is absent.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import org.json.JSONArray
import org.json.JSONObject

object PhoneNumberFields : CustomFieldSection() {

    override fun buildCustomFields(json: JSONObject?, context: Context): ArrayList<CustomFieldUtil.CustomFieldInfoObject> {
        val customField = ArrayList<CustomFieldUtil.CustomFieldInfoObject>()
        // The numbers are nested inside an object rather than stored as a top-level array.
        val object2 = json?.optJSONObject(FieldType.PHONE_NUMBERS.attributesName)
        val jsonArray: JSONArray? = object2?.optJSONArray(FieldType.PHONE_NUMBERS.infoKey)
        val customValues = arrayListOf<CustomFieldUtil.CustomFieldInfo>()
        // A container flagged deleted, a missing container or a missing list all leave the row
        // list empty.
        if (object2?.optBoolean("deleted") != true && jsonArray != null) {
            for (position in 0 until jsonArray.length()) {
                val obj2: JSONObject = jsonArray.optJSONObject(position)
                val number: String? = obj2.optString("number")

                // An entry with an empty number is still listed, as a "-" value with an empty
                // title, so the row count matches the list length.
                if (number == null || number.isEmpty()) {
                    customValues.add(CustomFieldUtil.CustomFieldInfo("-", ""))
                } else {
                    obj2.optString("name")
                    obj2.optString("number")
                    customValues.add(
                        CustomFieldUtil.CustomFieldInfo(
                            value = obj2.optString("number") ?: "",
                            title = obj2.optString("name") ?: ""
                        )
                    )
                }
            }
        }
        // The result always holds exactly one object, and its JSON part may be null when the
        // container is missing.
        customField.add(
            CustomFieldUtil.CustomFieldInfoObject(
                object2,
                customValues,
                FieldType.PHONE_NUMBERS.infoKey,
                FieldType.PHONE_NUMBERS.collectionName
            )
        )
        return customField
    }
}
