/*
 * Moves a user's awards between model objects, JSON and display entries. toJson writes id, name,
 * awarded_by and deleted for each award. buildCustomFields reads name and awarded_by back from the
 * "awards_attributes" array, so a round trip through addSectionRows needs that key as the parent
 * key.
 */
package app.hris.customfields

import android.content.Context
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONObject

internal object AwardFieldSection : CustomFieldSection() {

    override fun buildCustomFields(
        jsonObject: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldUtil.CustomFieldInfoObject> {
        val infoObjects = ArrayList<CustomFieldUtil.CustomFieldInfoObject>()
        val labels = context.resources.getStringArray(R.array.awards_label)
        val list: JSONArray? = jsonObject?.optJSONArray("awards_attributes")
        // A missing or empty array gives -1 and skips the loop. Three awards give indexes 0..2.
        val endIndex = (list?.length() ?: 0) - 1

        if (endIndex >= 0) {
            for (index in 0..endIndex) {
                // An entry that is not an object becomes an empty object, which yields two rows
                // with empty values.
                val jsonItem = list?.optJSONObject(index) ?: JSONObject()
                val infoList = ArrayList<CustomFieldUtil.CustomFieldInfo>()

                // A deleted award still gets an entry, but its row list is empty, and
                // addSectionRows drops such entries.
                if (!(jsonItem.optBoolean("deleted"))) {
                    infoList.add(CustomFieldUtil.CustomFieldInfo(jsonItem.optString("name"), labels[0]))
                    infoList.add(CustomFieldUtil.CustomFieldInfo(jsonItem.optString("awarded_by"), labels[1]))
                }

                infoObjects.add(
                    CustomFieldUtil.CustomFieldInfoObject(jsonItem, infoList, "awards", "Add Awards")
                )
            }
        }
        return infoObjects
    }

    override fun toJson(user: User?): JSONArray {
        val array = JSONArray()
        val awards = user?.awards ?: return array

        for (award in awards) {
            val json = JSONObject()
            json.put("id", award.id)
            json.put("name", award.name)
            json.put("awarded_by", award.awardedBy)
            json.put("deleted", award.deleted)
            array.put(json)
        }
        return array
    }
}
