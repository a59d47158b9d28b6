package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import ij.b_2

@Keep
data class BankAccount(
    @b_2("id")
    var id: Long? = null,

    @b_2("account_id")
    var accountId: Long? = null,

    @b_2("account_number")
    var accountNumber: String? = null,

    @b_2("bank_name")
    var bankName: String? = null,

    @b_2("branch_code")
    var branchCode: String? = null,

    @b_2("name_as_per_account")
    var nameAsPerAccount: String? = null,

     @b_2("deleted")
    var deleted: Boolean? = false
)
