/*
 * Holds one bonus given to a user within an account, which Gson maps from snake_case JSON.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * value is a String next to a separate currency code, so no arithmetic or rounding happens here.
 * effectiveDate stays unparsed text, and bonusType is filled from its nested JSON.
 */
@Keep
data class Bonus(

    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("account_id")
    var accountId: Long? = null,

    @SerializedName("user_id")
    var userId: Long? = null,

    @SerializedName("effective_date")
    var effectiveDate: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("value")
    var value: String? = null,

    @SerializedName("additional_details")
    var additionalDetails: String? = null,

    @SerializedName("bonus_type")
    var bonusType: BonusType? = null,

    @SerializedName("deleted")
    var deleted: Boolean? = false
)
