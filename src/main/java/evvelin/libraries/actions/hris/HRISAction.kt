/*
 * Builds the Intent that opens the employee detail screen through the shared internalIntent
 * helper, then attaches the args parcelable plus the user ID and domain as extras under fixed
 * keys.
 */
package evvelin.libraries.actions.hris

import android.content.Context
import android.content.Intent
import evvelin.libraries.actions.base.Actions
import evvelin.libraries.actions.hris.constant.HRISActionConstant
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs

object HRISAction: Actions() {

    fun openEmployeeDetailIntent(
        context: Context,
        args: EmployeeDetailArgs,
        userID: String,
        domainName: String,
    ): Intent = internalIntent(
        context = context,
        action = HRISActionConstant.ACTION_EMPLOYEE_DETAIL_SCREEN
    ).apply {
        // The receiving screen must read these exact key strings; they match the keys TaskActions
        // uses.
        putExtra("KEY_ARGS", args)
        putExtra("user_Id", userID)
        putExtra("domain_name", domainName)
    }
}
