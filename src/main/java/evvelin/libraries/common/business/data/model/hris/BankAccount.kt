/*
 * Holds one bank account record tied to an account, with each field bound to its JSON key.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The account number and branch code are held as text, so any leading zeros come through exactly
 * as sent. The deleted flag is false unless the payload says otherwise.
 */
@Keep
data class BankAccount(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("account_id")
    var accountId: Long? = null,

    @SerializedName("account_number")
    var accountNumber: String? = null,

    @SerializedName("bank_name")
    var bankName: String? = null,

    @SerializedName("branch_code")
    var branchCode: String? = null,

    @SerializedName("name_as_per_account")
    var nameAsPerAccount: String? = null,

     @SerializedName("deleted")
    var deleted: Boolean? = false
)
