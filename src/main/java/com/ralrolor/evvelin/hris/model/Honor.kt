/*
 * Holds one honor record whose fields Gson fills from the snake_case JSON keys named in
 * SerializedName.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * deleted starts as false but stays nullable, so an explicit JSON null can still clear it.
 */
@Keep
data class Honor(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("awarded_by")
    var awardedBy: String? = null,
    @SerializedName("additional_details")
    var additionalDetails: Any? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = false
)
