/*
 * An honor record mapped from snake_case JSON keys. additionalDetails is typed Any, so Gson stores
 * whatever JSON shape arrives, such as a map or list.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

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
