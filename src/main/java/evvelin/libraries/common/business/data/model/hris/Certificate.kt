/*
 * Mutable certificate record filled from snake_case JSON keys by Gson; every field has a default,
 * so missing keys leave fields null and deleted false.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Certificate(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("user_id")
    var userId: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("grade")
    var grade: String? = null,
    @SerializedName("awarded_by")
    var awardedBy: String? = null,
    @SerializedName("additional_details")
    var additionalDetails: Any? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = false
)
