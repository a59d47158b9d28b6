/*
 * Moves a user's bank accounts between model objects, JSON and display entries. toJson writes id,
 * bank name, account holder name, branch code, account number and the deleted flag.
 * buildCustomFields reads four of those fields from "bank_accounts_attributes", in label order
 * bank, name, branch, account number. addSectionRows joins the two, so its parent key must match
 * that array key.
 */
package app.hris.customfields

import android.content.Context
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONObject

internal object BankAccountFieldSection : CustomFieldSection() {

    override fun buildCustomFields(
        jsonObject: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldUtil.CustomFieldInfoObject> {
        val infoObjects = ArrayList<CustomFieldUtil.CustomFieldInfoObject>()
        val labels = context.resources.getStringArray(R.array.bank_details_label)
        val list: JSONArray? = jsonObject?.optJSONArray("bank_accounts_attributes")
        // This is -1 when the array is missing or empty, so the loop is skipped and the result is
        // empty.
        val endIndex = (list?.length() ?: 0) - 1

        if (endIndex >= 0) {
            for (index in 0..endIndex) {
                // A non-object entry is replaced by an empty object, and its four values become
                // empty strings.
                val jsonItem = list?.optJSONObject(index) ?: JSONObject()
                val infoList = ArrayList<CustomFieldUtil.CustomFieldInfo>()

                // Deleted accounts keep their place in the result but have no rows.
                if (!(jsonItem.optBoolean("deleted"))) {
                    infoList.add(CustomFieldUtil.CustomFieldInfo(jsonItem.optString("bank_name"), labels[0]))
                    infoList.add(CustomFieldUtil.CustomFieldInfo(jsonItem.optString("name_as_per_account"), labels[1]))
                    infoList.add(CustomFieldUtil.CustomFieldInfo(jsonItem.optString("branch_code"), labels[2]))
                    infoList.add(CustomFieldUtil.CustomFieldInfo(jsonItem.optString("account_number"), labels[3]))
                }

                // Each account, including a deleted one, produces one entry tagged "bank_accounts"
                // with the raw item attached.
                infoObjects.add(
                    CustomFieldUtil.CustomFieldInfoObject(
                        jsonItem,
                        infoList,
                        "bank_accounts",
                        "Add Bank Details"
                    )
                )
            }
        }
        return infoObjects
    }

    override fun toJson(user: User?): JSONArray {
        val array = JSONArray()
        // With no user or no account list, the array stays empty.
        val accounts = user?.bankAccounts ?: return array

        for (account in accounts) {
            val json = JSONObject()
            json.put("id", account.id)
            json.put("bank_name", account.bankName)
            json.put("name_as_per_account", account.nameAsPerAccount)
            json.put("branch_code", account.branchCode)
            json.put("account_number", account.accountNumber)
            json.put("deleted", account.deleted)
            array.put(json)
        }
        return array
    }
}
