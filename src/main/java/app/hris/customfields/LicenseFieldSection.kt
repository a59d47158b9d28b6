/*
 * Moves a user's licenses between model objects, JSON and display entries. toJson writes id, name,
 * licence number, restrictions, expiry date and the deleted flag. buildCustomFields reads them
 * back from "licenses_attributes" in label order and hands the expiry date to
 * EmployeeFormSections.formatDate. The JSON keys written and read must match for addSectionRows to
 * produce rows.
 */
package app.hris.customfields

import android.content.Context
import app.employee.form.EmployeeFormSections
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONObject

internal object LicenseFieldSection : CustomFieldSection() {

    override fun buildCustomFields(
        jsonObject: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldUtil.CustomFieldInfoObject> {
        val infoObjects = ArrayList<CustomFieldUtil.CustomFieldInfoObject>()
        val labels = context.resources.getStringArray(R.array.license_label)
        val list: JSONArray? = jsonObject?.optJSONArray("licenses_attributes")
        // A missing or empty array gives -1, so the loop is skipped.
        val endIndex = (list?.length() ?: 0) - 1

        if (endIndex >= 0) {
            for (index in 0..endIndex) {
                // A non-object entry becomes an empty object, giving rows with empty values.
                val jsonItem = list?.optJSONObject(index) ?: JSONObject()
                val infoList = ArrayList<CustomFieldUtil.CustomFieldInfo>()

                if (!(jsonItem.optBoolean("deleted"))) {
                    infoList.add(CustomFieldUtil.CustomFieldInfo(jsonItem.optString("name"), labels[0]))
                    infoList.add(CustomFieldUtil.CustomFieldInfo(jsonItem.optString("license_id"), labels[1]))
                    infoList.add(CustomFieldUtil.CustomFieldInfo(jsonItem.optString("restrictions"), labels[2]))
                    // A missing key gives an empty string, so the let always runs and the
                    // formatter gets the empty value.
                    val expiryDateRaw = jsonItem.optString("expiry_date")
                    infoList.add(
                        CustomFieldUtil.CustomFieldInfo(
                            expiryDateRaw?.let { EmployeeFormSections.formatDate(it) },
                            labels[3]
                        )
                    )
                }

                // Every license, deleted or not, becomes one entry tagged "licenses". A deleted
                // one has no rows.
                infoObjects.add(
                    CustomFieldUtil.CustomFieldInfoObject(jsonItem, infoList, "licenses", "Add Licenses")
                )
            }
        }
        return infoObjects
    }

    override fun toJson(user: User?): JSONArray {
        val array = JSONArray()
        // No user or no license list leaves the array empty.
        val licenses = user?.licenses ?: return array

        for (license in licenses) {
            val json = JSONObject()
            json.put("id", license.id)
            json.put("name", license.name)
            json.put("license_id", license.licenseId)
            json.put("restrictions", license.restrictions)
            json.put("expiry_date", license.expiryDate)
            json.put("deleted", license.deleted)
            array.put(json)
        }
        return array
    }
}
