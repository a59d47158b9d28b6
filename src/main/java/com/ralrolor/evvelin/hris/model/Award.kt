/*
 * Holds one award record that Gson fills from the snake_case JSON keys named in each annotation.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * additionalDetails is typed Any, so its runtime type follows whatever JSON value arrives.
 */
@Keep
data class Award(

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
