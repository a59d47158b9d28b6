/*
 * Turns the visa entries in a user's JSON into display sections, and writes a User's visas back to
 * JSON. buildCustomFields reads visas_attributes and emits one CustomFieldInfoObject per element,
 * with country, number, type and validity rows titled by position from the visa_label array.
 * toJson writes the matching keys from the User model.
 */
package app.hris.customfields

import android.content.Context
import app.dates.formatDate
import filters.AdvancedFilterHelper
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object VisaFields : CustomFieldSection() {

    override fun buildCustomFields(
        user: JSONObject?,
        context: Context,
    ): ArrayList<CustomFieldInfoObject> {
        val customFields = arrayListOf<CustomFieldInfoObject>()
        // Titles use indexes 0 to 4, so the array needs at least five entries.
        val labels = context.resources.getStringArray(R.array.visa_label)
        val fields = user?.optJSONArray("visas_attributes")
        (0 until (fields?.length() ?: 0)).forEach { index ->
            val field = fields?.optJSONObject(index) ?: JSONObject()
            val fieldList = arrayListOf<CustomFieldInfo>()
            // A deleted visa still produces an object, but with no rows.
            if (field.optBoolean("deleted").not()) {
                val countryCode = field.optString("country_code")
                // An empty country code shows "-" without a lookup; otherwise the name comes from
                // AdvancedFilterHelper, with orDash applied to the result.
                fieldList.add(
                    CustomFieldInfo(
                        value = if (countryCode.isNullOrEmpty()) "-" else AdvancedFilterHelper.getCountryName(countryCode, context).orDash(),
                        title = labels[0]
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("visa_number"),
                        title = labels[1]
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("visa_type"),
                        title = labels[2]
                    )
                )
                // Validity dates pass through formatDate; a missing key gives it an empty string.
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("valid_from")?.formatDate(),
                        title = labels[3]
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("valid_to")?.formatDate(),
                        title = labels[4]
                    )
                )
            }
            // The type "visas" and the add label are set on every entry.
            customFields.add(
                CustomFieldInfoObject(
                    userValue = field,
                    list = fieldList,
                    type = "visas",
                    addLabel = "Add Visa Details",
                )
            )
        }
        return customFields
    }

    @Throws(JSONException::class)
    override fun toJson(user: User?): JSONArray {
        val garrayList = JSONArray()
        // A null user or null visas list gives an empty array; a null property leaves its key out,
        // because org.json removes keys put with null.
        user?.visas?.forEach {
            val visa = JSONObject()
            visa.put("id", it.id)
            visa.put("country_code", it.countryCode)
            visa.put("visa_number", it.visaNumber)
            visa.put("valid_from", it.validFrom)
            visa.put("valid_to", it.validTo)
            visa.put("visa_type", it.visaType)
            visa.put("deleted", it.deleted)
            garrayList.put(visa)
        }
        return garrayList
    }
}
