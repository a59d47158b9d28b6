/*
 * Converts a user's honors between the "honors_attributes" JSON array and display rows, in the
 * same shape as the government documents section. buildCustomFields yields one
 * CustomFieldInfoObject per entry, with a name row and an awarded-by row. toJson writes the user's
 * Honor list back with id, name, awarded_by and deleted.
 */
package app.hris.customfields

import android.content.Context
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.hris.Honor
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object HonorsFieldProvider : CustomFieldSection() {

    override fun buildCustomFields(
        attributes: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldInfoObject> {
        val mCustomFieldInfoObjectList = arrayListOf<CustomFieldInfoObject>()
        // Indexes 0 and 1 label the name and awarded-by rows, so the array needs at least two
        // entries.
        val rightColumnStrings = context.resources.getStringArray(R.array.honour_label)
        val honourArray: JSONArray? =
            if (attributes != null) attributes.optJSONArray(
                "honors_attributes"
            ) else null
        // Null attributes or a missing array give an empty result.
        val length = honourArray?.length() ?: 0
        for (i in 0 until length) {
            // An entry that is not an object becomes an empty JSONObject and still yields two
            // empty rows.
            val honor = honourArray?.optJSONObject(i) ?: JSONObject()
            val customFieldInfoList = arrayListOf<CustomFieldInfo>()
            // A deleted honor keeps its object in the list but gets no rows.
            if (!honor.optBoolean("deleted")) {
                customFieldInfoList.add(
                    CustomFieldInfo(
                        honor.optString("name"),
                        rightColumnStrings[0]
                    )
                )

                customFieldInfoList.add(
                    CustomFieldInfo(
                        honor.optString("awarded_by"),
                        rightColumnStrings[1]
                    )
                )
            }
            mCustomFieldInfoObjectList.add(
                CustomFieldInfoObject(
                    honor,
                    customFieldInfoList,
                    "honors",
                    "Add Honours"
                )
            )
            if (i == length - 1) {
                break
            }
        }
        return mCustomFieldInfoObjectList
    }

    @Throws(JSONException::class)
    override fun toJson(user: User?): JSONArray {
        // A null user or null list yields an empty array, and any null value passed to put drops
        // that key.
        val honorsJson = JSONArray()
        val honors: MutableList<Honor>? = user?.honors
        if (honors != null) {
            for (item in honors) {
                val json = JSONObject()
                json.put("id", item.id)
                json.put("name", item.name)
                json.put("awarded_by", item.awardedBy)
                json.put("deleted", item.deleted)
                honorsJson.put(json)
            }
        }

        return honorsJson
    }
}
