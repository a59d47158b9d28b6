/*
 * Describes one government document tied to a user, mapping JSON keys through SerializedName and
 * carrying both the flat documentTypeId and a nested DocumentType.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key number fills documentNumber, and deleted defaults to false but stays nullable, so
 * readers must still handle null.
 */
@Keep
data class GovernmentDocuments(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("user_id")
    var userId: Long? = null,
    @SerializedName("document_type_id")
    var documentTypeId: Long? = null,
    @SerializedName("document_name")
    var documentName: String? = null,
    @SerializedName("number")
    var documentNumber: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("issuing_authority")
    var issuingAuthority: String? = null,
    @SerializedName("issuing_date")
    var issuingDate: String? = null,
    @SerializedName("expiry_date")
    var expiryDate: String? = null,
    @SerializedName("document_type")
    var documentType: DocumentType? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = false
)
