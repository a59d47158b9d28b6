/*
 * Turns an employee's communication address into display rows, either from a loaded User model or
 * from a raw JSON object. Both paths use the same-as-residential flag to choose between the
 * residential fields and the communication fields. Both read the five parts street, city, state,
 * country and zip code in the order of the address_label string array. A country code is turned
 * into a country name through AdvancedFilterHelper, while an empty code shows as a dash without
 * any lookup.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import app.apimodel.PhoneDetails
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import filters.AdvancedFilterHelper
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONObject

object AddressFieldProvider : CustomFieldSection() {
    @JvmStatic
    fun buildAddressRows(user: User?, context: Context): List<PhoneDetails> {
        val rows = mutableListOf<PhoneDetails>()
        // A null user, or a user without personal details, yields an empty list, so callers get no
        // rows at all rather than rows filled with dashes.
        val personalDetail = user?.personalDetail ?: return rows
        val addressLabels = context.resources.getStringArray(R.array.address_label)

        val street: String
        val city: String
        val state: String
        val countryCode: String
        val zipCode: String

        // Only an explicit true picks the residential fields; false and null both fall through to
        // the communication fields.
        if (personalDetail.sameAsResidential == true) {
            street = personalDetail.street ?: ""
            city = personalDetail.city ?: ""
            state = personalDetail.state ?: ""
            countryCode = personalDetail.countryCode ?: ""
            zipCode = personalDetail.zipCode ?: ""
        } else {
            street = personalDetail.communicationStreet ?: ""
            city = personalDetail.communicationCity ?: ""
            state = personalDetail.communicationState ?: ""
            countryCode = personalDetail.communicationCountryCode ?: ""
            zipCode = personalDetail.communicationZipCode ?: ""
        }

        // Each label index maps to one address part, in label order.
        addressLabels.forEachIndexed { index, label ->
            rows.add(PhoneDetails().apply {
                // The resource string is stored as note and the address value as label. Indexes
                // past 4 keep whatever label a new PhoneDetails starts with, so extra entries in
                // the array produce rows without address data.
                note = label
                this.label = when (index) {
                    0 -> street.orDash()
                    1 -> city.orDash()
                    2 -> state.orDash()
                    3 -> if (countryCode.isEmpty()) "-" else AdvancedFilterHelper.getCountryName(countryCode, context).orDash()
                    4 -> zipCode.orDash()
                    else -> this.label
                }
            })
        }
        return rows
    }

    override fun buildCustomFields(json: JSONObject?, context: Context): ArrayList<CustomFieldInfoObject> {
        val fields = ArrayList<CustomFieldInfoObject>()
        val addressLabels = context.resources.getStringArray(R.array.address_label)

        // A missing object is treated as not deleted. Every optString call is then skipped by the
        // null-safe operator, so all five values become empty strings and the country becomes a
        // dash.
        val addressJson = json?.optJSONObject(FieldType.COMMUNICATION_ADDRESS.attributesName)

        val customFields = ArrayList<CustomFieldInfo>()
        // A deleted address still yields one CustomFieldInfoObject, only with an empty field list,
        // so the method always returns exactly one entry.
        if (addressJson == null || !addressJson.optBoolean("deleted")) {
            val sameAsResidential = addressJson?.optBoolean("same_as_residential") ?: false
            val street: String
            val city: String
            val state: String
            val countryCode: String
            val zipCode: String

            if (sameAsResidential) {
                street = addressJson?.optString("street") ?: ""
                city = addressJson?.optString("city") ?: ""
                state = addressJson?.optString("state") ?: ""
                countryCode = addressJson?.optString("country_code") ?: ""
                zipCode = addressJson?.optString("zip_code") ?: ""
            } else {
                street = addressJson?.optString("communication_street") ?: ""
                city = addressJson?.optString("communication_city") ?: ""
                state = addressJson?.optString("communication_state") ?: ""
                countryCode = addressJson?.optString("communication_country_code") ?: ""
                zipCode = addressJson?.optString("communication_zip_code") ?: ""
            }

            // The address_label array must hold at least five entries, or these indexed reads
            // throw ArrayIndexOutOfBoundsException.
            customFields.add(CustomFieldInfo(street, addressLabels[0]))
            customFields.add(CustomFieldInfo(city, addressLabels[1]))
            customFields.add(CustomFieldInfo(state, addressLabels[2]))
            customFields.add(CustomFieldInfo(
                if (countryCode.isEmpty()) "-" else AdvancedFilterHelper.getCountryName(countryCode, context).orDash(),
                addressLabels[3]
            ))
            customFields.add(CustomFieldInfo(zipCode, addressLabels[4]))
        }

        fields.add(CustomFieldInfoObject(
            addressJson, customFields,
            FieldType.COMMUNICATION_ADDRESS.infoKey,
            FieldType.COMMUNICATION_ADDRESS.collectionName
        ))

        return fields
    }
}
