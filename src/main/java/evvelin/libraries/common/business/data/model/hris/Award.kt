/*
 * Holds one award record that Gson reads from and writes to JSON, with each property tied to its
 * snake_case key by @SerializedName.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because additionalDetails is typed Any?, Gson fills it with whatever JSON shape arrives, such as
 * an object, array, string or number.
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
