/*
 * Mutable Gson model with the same fields as Reason, each nullable and unset until parsed.
 */
package evvelin.libraries.common.business.data.model.hris

import com.google.gson.annotations.SerializedName

class Shift {
    @JvmField
    @SerializedName("deleted")
    var deleted: Boolean? = null
    @JvmField
    @SerializedName("id")
    var id: Double? = null
    @JvmField
    @SerializedName("position")
    var position: Double? = null
    @JvmField
    @SerializedName("value")
    var value: String? = null
}
