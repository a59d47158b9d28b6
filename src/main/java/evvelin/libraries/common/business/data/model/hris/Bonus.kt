package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import ij.b_2

/**
 * value and effectiveDate are kept as strings, so amounts and dates are never parsed here; deleted
 * starts false.
 */
@Keep
data class Bonus(

    @b_2("id")
    var id: Long? = null,

    @b_2("account_id")
    var accountId: Long? = null,

    @b_2("user_id")
    var userId: Long? = null,

    @b_2("effective_date")
    var effectiveDate: String? = null,

    @b_2("currency")
    var currency: String? = null,

    @b_2("value")
    var value: String? = null,

    @b_2("additional_details")
    var additionalDetails: String? = null,

    @b_2("bonus_type")
    var bonusType: BonusType? = null,

    @b_2("deleted")
    var deleted: Boolean? = false
)
