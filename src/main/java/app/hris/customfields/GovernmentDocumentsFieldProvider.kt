/*
 * Converts a user's government identification documents between their JSON attribute form and
 * display rows. buildCustomFields reads the "government_documents_attributes" array and produces
 * one CustomFieldInfoObject per entry. Each one holds labelled rows for the document type, name,
 * number, country, dates and issuing authority. toJson goes the other way: it writes the user's
 * GovernmentDocuments list into objects using the keys the builder reads, plus id and
 * document_type_id.
 */
package app.hris.customfields

import android.content.Context
import app.employee.form.EmployeeFormSections
import filters.AdvancedFilterHelper
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.hris.DocumentType
import evvelin.libraries.common.business.data.model.hris.GovernmentDocuments
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GovernmentDocumentsFieldProvider : CustomFieldSection() {

    override fun buildCustomFields(
        attributes: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldInfoObject> {
        val mCustomFieldInfoObjectList = arrayListOf<CustomFieldInfoObject>()
        // Labels are taken by index 0 to 6, so the resource array needs at least seven entries in
        // this order.
        val rightColumnStrings =
            context.resources.getStringArray(R.array.gov_document_label)
        val governmentDocuments: JSONArray? =
            if (attributes != null) attributes.optJSONArray(
                "government_documents_attributes"
            ) else null
        // A missing attributes object or array gives zero iterations and an empty result.
        val length = if (governmentDocuments != null) {
            governmentDocuments.length()
        } else {
            0
        }
        for (i in 0 until length) {
            // An entry that is not an object is replaced by an empty JSONObject, which is not
            // marked deleted and so yields rows of defaults.
            val governmentDocument =
                governmentDocuments?.optJSONObject(i) ?: JSONObject()
            val customFieldInfoList = arrayListOf<CustomFieldInfo>()
            // A deleted entry still produces a CustomFieldInfoObject, but with an empty row list.
            if (!governmentDocument.optBoolean("deleted")) {
                customFieldInfoList.add(
                    CustomFieldInfo(
                        governmentDocument.optString("document_type_id_display").takeIf {
                            !it.isNullOrEmpty()
                        } ?: "-",
                        rightColumnStrings[0]
                    )
                )

                customFieldInfoList.add(
                    CustomFieldInfo(
                        governmentDocument.optString("document_name", "-"),
                        rightColumnStrings[1]
                    )
                )

                customFieldInfoList.add(
                    CustomFieldInfo(
                        governmentDocument.optString("number", "-"),
                        rightColumnStrings[2]
                    )
                )

                customFieldInfoList.add(
                    CustomFieldInfo(
                        governmentDocument.optString("country_code").takeIf {
                            !it.isNullOrEmpty()
                        }?.let {
                            AdvancedFilterHelper.getCountryName(
                                it,
                                context
                            )
                                ?.orDash()
                        } ?: "-",
                        rightColumnStrings[3]
                    )
                )

                customFieldInfoList.add(
                    CustomFieldInfo(
                        governmentDocument.optString("issuing_date", "")
                            ?.let {
                                EmployeeFormSections.formatDate(it)
                            },
                        rightColumnStrings[4]
                    )
                )

                customFieldInfoList.add(
                    CustomFieldInfo(
                        governmentDocument.optString("expiry_date", "")
                            ?.let { EmployeeFormSections.formatDate(it) },
                        rightColumnStrings[5]
                    )
                )
                customFieldInfoList.add(
                    CustomFieldInfo(
                        governmentDocument.optString("issuing_authority", "-"),
                        rightColumnStrings[6]
                    )
                )
            }
            // Keeps the raw JSON object alongside its rows, with a fixed section key and prompt
            // text.
            mCustomFieldInfoObjectList.add(
                CustomFieldInfoObject(
                    governmentDocument,
                    customFieldInfoList,
                    "government_documents",
                    "Add Government Identification Details",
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
        // A null user or a null document list produces an empty array.
        val governmentDocumentsJson = JSONArray()
        val governmentDocuments: MutableList<GovernmentDocuments>? = user?.governmentDocuments
        if (governmentDocuments != null) {
            for (item in governmentDocuments) {
                val json = JSONObject()
                // JSONObject.put with a null value removes the key, so null properties are absent
                // from the output.
                json.put("id", item.id)
                json.put("document_name", item.documentName)
                json.put("number", item.documentNumber)
                json.put("country_code", item.countryCode)
                json.put("issuing_authority", item.issuingAuthority)
                json.put("issuing_date", item.issuingDate)
                json.put("expiry_date", item.expiryDate)
                // A documentType that is not a DocumentType writes null for both type keys, which
                // leaves them out.
                json.put("document_type_id", (item.documentType as? DocumentType)?.id)
                json.put("document_type_id_display", (item.documentType as? DocumentType)?.value)
                json.put("deleted", item.deleted)
                governmentDocumentsJson.put(json)
            }
        }
        return governmentDocumentsJson
    }
}
