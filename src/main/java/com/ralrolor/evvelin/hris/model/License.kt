/*
 * Holds one license record linked to a user by userId, mapped to JSON through the SerializedName
 * keys.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * expiryDate stays a raw string with no date parsing, and additionalDetails is typed Any, so Gson
 * fills it with whatever map, list or primitive the JSON holds.
 */
@Keep
data class License(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("user_id")
    var userId: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("license_id")
    var licenseId: String? = null,
    @SerializedName("restrictions")
    var restrictions: String? = null,
    @SerializedName("expiry_date")
    var expiryDate: String? = null,
    @SerializedName("additional_details")
    var additionalDetails: Any? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = false
)
