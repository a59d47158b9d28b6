/*
 * Describes one bonus for a user and account, which Gson parses with the bonus_type value mapped
 * into BonusType.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * value, currency and effectiveDate all stay plain Strings, so amounts and dates are carried as
 * text with no numeric or date parsing.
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
