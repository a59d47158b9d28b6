/*
 * Mutable user certificate record, where SerializedName ties each property to its snake_case JSON
 * key for Gson.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and absent keys leave deleted
 * false and the rest null.
 */
@Keep
data class Certificate(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("user_id") var userId: Long? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("grade") var grade: String? = null,
    @SerializedName("awarded_by") var awardedBy: String? = null,
    @SerializedName("additional_details") var additionalDetails: Any? = null,
    @SerializedName("deleted") var deleted: Boolean? = false,
)
