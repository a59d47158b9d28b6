/*
 * Translates the component keys used for HRIS custom fields into two things: the matching group
 * inside a ComplexFields object, and the attributes key under which that group is named.
 * findComplexField and getAttributesKey are independent lookups over the same key names, and most
 * groups accept two spellings, such as "bank_accounts" or "banking_info". Address-style groups
 * take their keys from FieldType entries, matching either infoKey or componentName. The two data
 * classes carry display data for a custom field, with CustomFieldInfoObject grouping a list of
 * CustomFieldInfo entries together with the raw JSON value. The object holds no state, so every
 * call depends only on its arguments.
 */
package com.ralrolor.evvelin.hris.util

import androidx.annotation.Keep
import app.apimodel.FieldType
import com.ralrolor.evvelin.hris.viewModel.ComplexField
import com.ralrolor.evvelin.hris.viewModel.ComplexFields
import evvelin.libraries.common.business.data.model.hris.PhoneNumber
import java.util.ArrayList
import org.json.JSONObject

object CustomFieldUtil {

    /**
     * Returns null when key is null or unrecognised, or when fields is null; for example
     * "salary_info" yields fields.compensation_details. The branches are tested in order, and the
     * first match wins.
     */
    fun findComplexField(key:String?, fields: ComplexFields?): ComplexField? {
        var field:ComplexField? = null
            // A when without a subject evaluates each condition in turn, so a null key fails every
            // comparison and reaches the else branch.
            return when {
                key == "compensation_details" || key == "salary_info" -> fields?.compensation_details
                key == "bonuses" || key == "bonus_info" -> fields?.bonus_info
                key == "stocks" || key == "stocks_info" -> fields?.stocks_info
                key == "bank_accounts" || key == "banking_info"  -> fields?.banking_info
                key == "certificates" || key == "certificates"  -> fields?.certificates
                key == "awards" || key == "awards" -> fields?.awards
                key == "honors"|| key == "honors" -> fields?.honors
                key == "qualifications" || key == "qualifications" -> fields?.qualifications
                key == "positions" || key == "positions" -> fields?.positions
                key == "background_verification_details" || key == "background_verification_details" -> fields?.background_verification_details
                key == "dependents" || key == "dependents_info" -> fields?.dependents_info
                key == "visas" || key == "visas" -> fields?.visas
                key == "emergency_contacts" || key == "emergency_contact_info" -> fields?.emergency_contact_info
                key == "government_documents" || key == "government_documents" -> fields?.government_documents
                key == "licenses" || key == "licenses" -> fields?.licenses
                // Both spellings come from the FieldType enum entry, so renaming infoKey or
                // componentName there changes which keys match.
                key == FieldType.ADDRESS.infoKey || key == FieldType.ADDRESS.componentName -> fields?.address
                key == FieldType.COMMUNICATION_ADDRESS.infoKey ||
                        key == FieldType.COMMUNICATION_ADDRESS.componentName
                                -> fields?.communication_address
                else -> field
            }
    }
    /**
     * For example, "banking_info" and "bank_accounts" both give "bank_accounts_attributes". A null
     * or unknown name gives an empty string, never null, so callers must check for "" rather than
     * for null.
     */
    @JvmStatic fun getAttributesKey(componentName:String?):String{
            return when {
                componentName == "compensation_details" || componentName == "salary_info" -> {
                    "compensation_details_attributes"
                }

                componentName == "bonuses" || componentName == "bonus_info" -> {
                    "bonuses_attributes"
                }

                componentName == "stocks" || componentName == "stocks_info" -> {
                    "stocks_attributes"
                }

                componentName == "bank_accounts" || componentName == "banking_info" -> {
                    "bank_accounts_attributes"
                }

                componentName == "certificates" || componentName == "certificates" -> {
                    "certificates_attributes"
                }

                componentName == "awards" || componentName == "awards" -> {
                    "awards_attributes"
                }

                componentName == "honors" || componentName == "honors" -> {
                    "honors_attributes"
                }

                componentName == "qualifications" ||
                        componentName == "qualifications" -> {
                    "qualifications_attributes"
                }

                componentName == "positions" || componentName == "positions" -> {
                    "positions_attributes"
                }

                componentName == "background_verification_details" || componentName == "background_verification_details" -> {
                    "background_verification_details_attributes"
                }

                componentName == "dependents" || componentName == "dependents_info" -> {
                    "dependents_attributes"
                }

                componentName == "visas" || componentName == "visas" -> {
                    "visas_attributes"
                }

                // Unlike the other groups, the key returned here has no "_attributes" suffix.
                componentName == "emergency_contacts" || componentName == "emergency_contact_info" -> {
                    "emergency_contacts"
                }

                componentName == "government_documents" || componentName == "government_documents" -> {
                    "government_documents_attributes"
                }

                componentName == "licenses" || componentName == "licenses" -> {
                    "licenses_attributes"
                }

                // The address groups return the attributesName defined on their FieldType entry
                // instead of a literal string.
                componentName == FieldType.ADDRESS.infoKey || componentName == FieldType.ADDRESS.componentName -> {
                    FieldType.ADDRESS.attributesName
                }
                componentName == FieldType.COMMUNICATION_ADDRESS.infoKey ||
                        componentName == FieldType.COMMUNICATION_ADDRESS.componentName -> {
                    FieldType.COMMUNICATION_ADDRESS.attributesName
                }
                // Social profiles, work numbers and phone numbers have an attributes key here but
                // no branch in findComplexField, so findComplexField returns null for them.
                componentName == FieldType.SOCIAL_PROFILE.infoKey || componentName == FieldType.SOCIAL_PROFILE.componentName -> {
                    FieldType.SOCIAL_PROFILE.attributesName
                }
                componentName == FieldType.WORK_NUMBERS.infoKey || componentName == FieldType.WORK_NUMBERS.componentName -> {
                    FieldType.WORK_NUMBERS.attributesName
                }
                componentName == FieldType.PHONE_NUMBERS.infoKey || componentName == FieldType.PHONE_NUMBERS.componentName -> {
                    FieldType.PHONE_NUMBERS.attributesName
                }

                else -> ""
            }
    }

    @Keep
    data class CustomFieldInfo(var value:String?=null,var title:String?=null,
                               var type: String?=null, var subHeader:String?=null,
                               var phoneNumbers:List<PhoneNumber> = listOf())

    /**
     * Groups the CustomFieldInfo rows for one field in a mutable ArrayList next to the user's raw
     * JSON value. A new instance starts with an empty list.
     */
    @Keep
    data class CustomFieldInfoObject(var userValue: JSONObject?=null,
                                     var list:ArrayList<CustomFieldInfo> = arrayListOf(),var type:String?=null,
                                     var addLabel:String?=null)


}
