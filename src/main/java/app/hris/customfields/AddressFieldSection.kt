/*
 * Turns a user's address into label and value display rows in two ways. buildAddressRows reads the
 * user's personal detail straight into PhoneDetails rows. buildCustomFields reads an address
 * object from JSON into a single CustomFieldInfoObject. Both take their labels from the
 * address_label string array, where positions 0 to 4 stand for street, city, state, country and
 * zip. Country codes are turned into names through AdvancedFilterHelper.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import app.apimodel.PhoneDetails
import filters.AdvancedFilterHelper
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONObject

internal object AddressFieldSection : CustomFieldSection() {

    fun buildAddressRows(user: User?, context: Context): List<PhoneDetails> {
        val details = ArrayList<PhoneDetails>()
        // A null user or personal detail gives an empty list rather than a list of dash rows.
        val personalDetail = user?.personalDetail ?: return details

        val labels = context.resources.getStringArray(R.array.address_label)
        // One row is made per label, and the when maps each position to a field, so the array
        // order must stay street, city, state, country, zip. A label past index 4 gets a row with
        // only its note set.
        for (index in labels.indices) {
            val info = PhoneDetails()
            info.note = labels[index]
            when (index) {
                0 -> info.label = orDash(personalDetail.street)
                1 -> info.label = orDash(personalDetail.city)
                2 -> info.label = orDash(personalDetail.state)
                3 -> {
                    val countryCode = personalDetail.countryCode
                    // An empty code skips the lookup. A lookup that returns null or empty also
                    // ends as a dash.
                    info.label = if (countryCode.isNullOrEmpty()) "-" else orDash(
                        AdvancedFilterHelper.getCountryName(countryCode, context)
                    )
                }
                4 -> info.label = orDash(personalDetail.zipCode)
            }
            details.add(info)
        }
        return details
    }

    override fun buildCustomFields(
        jsonObject: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldUtil.CustomFieldInfoObject> {
        val infoObjects = ArrayList<CustomFieldUtil.CustomFieldInfoObject>()
        val labels = context.resources.getStringArray(R.array.address_label)
        // The address object may be null when the key is missing.
        val addressObject = jsonObject?.optJSONObject(FieldType.ADDRESS.attributesName)
        val list = ArrayList<CustomFieldUtil.CustomFieldInfo>()

        // Rows are built unless the object exists and is flagged deleted. With a null object,
        // street, city, state and zip become empty strings and the country becomes a dash. A
        // deleted address leaves the row list empty.
        if (!(addressObject != null && addressObject.optBoolean("deleted"))) {
            val countryCode = addressObject?.optString("country_code")
            list.add(
                CustomFieldUtil.CustomFieldInfo(
                    addressObject?.optString("street") ?: "", labels[0]
                )
            )
            list.add(
                CustomFieldUtil.CustomFieldInfo(
                    addressObject?.optString("city") ?: "", labels[1]
                )
            )
            list.add(
                CustomFieldUtil.CustomFieldInfo(
                    addressObject?.optString("state") ?: "", labels[2]
                )
            )
            val countryValue = if (!countryCode.isNullOrEmpty()) {
                orDash(AdvancedFilterHelper.getCountryName(countryCode, context))
            } else {
                "-"
            }
            list.add(CustomFieldUtil.CustomFieldInfo(countryValue, labels[3]))
            list.add(
                CustomFieldUtil.CustomFieldInfo(
                    addressObject?.optString("zip_code") ?: "", labels[4]
                )
            )
        }

        // Exactly one info object is added on every path, carrying the raw address object, even
        // when its row list is empty.
        infoObjects.add(
            CustomFieldUtil.CustomFieldInfoObject(
                addressObject,
                list,
                FieldType.ADDRESS.infoKey,
                FieldType.ADDRESS.collectionName
            )
        )
        return infoObjects
    }
}
