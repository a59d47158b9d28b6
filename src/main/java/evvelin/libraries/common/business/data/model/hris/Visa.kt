/*
 * Holds one visa entry for a user, mapped to and from JSON by Gson with snake_case keys.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
/**
 * Every property is optional and mutable and defaults to null, except deleted, which starts false.
 * An empty instance can therefore be built and filled one field at a time.
 */
@Keep
data class Visa(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("user_id")
    var userId: Long? = null,
    @SerializedName("visa_number")
    var visaNumber: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("visa_type")
    var visaType: String? = null,
    @SerializedName("valid_from")
    var validFrom: String? = null,
    @SerializedName("valid_to")
    var validTo: String? = null,
    @SerializedName("additional_details")
    var additionalDetails: Any? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = false
)
