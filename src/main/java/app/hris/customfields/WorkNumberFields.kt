/*
 * Builds one display section of work phone numbers from the user's JSON, with keys taken from
 * FieldType.WORK_NUMBERS. Unlike the other sections, it reads one object that holds an array, and
 * it always returns exactly one CustomFieldInfoObject with one row per array element.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import org.json.JSONObject

object WorkNumberFields : CustomFieldSection() {

    override fun buildCustomFields(
        user: JSONObject?,
        context: Context,
    ): ArrayList<CustomFieldInfoObject> {
        val customFields = arrayListOf<CustomFieldInfoObject>()
        val fields = user?.optJSONObject(FieldType.WORK_NUMBERS.attributesName)
        val work = fields?.optJSONArray(FieldType.WORK_NUMBERS.infoKey)
        val fieldList = arrayListOf<CustomFieldInfo>()
        // The deleted check applies to the container object. A missing object counts as not
        // deleted, and a missing array leaves the row list empty.
        if (fields?.optBoolean("deleted") != true) {
            work?.let { work ->
                (0 until work.length()).forEach { index ->
                    val field = work.optJSONObject(index)
                    // Each element with a number becomes a row titled by its name.
                    if (!field.optString("number").isNullOrEmpty()) {
                        field.optString("name").orEmpty()
                        field.optString("number").orEmpty()
                        fieldList.add(
                            CustomFieldInfo(
                                value = field.optString("number").orEmpty(),
                                title = field.optString("name").orEmpty(),
                            )
                        )
                    } else {
                        // An element with an empty number still gets a "-" row with no title, so
                        // the row count equals the array length.
                        fieldList.add(CustomFieldInfo(value = "-", title = ""))
                    }
                }
            }
        }
        // userValue is null when the work numbers object is absent.
        customFields.add(
            CustomFieldInfoObject(
                userValue = fields,
                list = fieldList,
                type = FieldType.WORK_NUMBERS.infoKey,
                addLabel = FieldType.WORK_NUMBERS.collectionName
            )
        )
        return customFields
    }
}
