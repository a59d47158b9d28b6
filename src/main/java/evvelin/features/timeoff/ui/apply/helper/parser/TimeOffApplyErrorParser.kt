/*
 * Turns the JSON error body from a time-off apply request into a message for the user. parseError
 * takes the first error key found under "errors". The two restricted-leave keys are filled in with
 * limits from the policy mapping of the selected leave type, and any other key is looked up as a
 * string resource by name. A body that cannot be read gives the generic retry message.
 * isTimeOffTypeError uses the same key extraction to detect a missing leave type.
 */
package evvelin.features.timeoff.ui.apply.helper.parser

import android.content.Context
import evvelin.features.timeoff.R
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicyTypeMapping
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.ui.helper.extension.android.getStringResourceByName
import org.json.JSONObject

class TimeOffApplyErrorParser(private val context: Context) {

    /**
     * For example, with the body {"errors":{"from":["cannot_apply_backdated_leaves"]}} and a
     * mapping whose maxPastDaysAllowedFromToday is 7, the result is the backdated-leaves string
     * formatted with 7.
     */
    fun parseError(
        errorBody: String,
        selectedLeaveType: LeaveType?,
        leavePolicyTypeMappings: List<LeavePolicyTypeMapping>
    ): String {
        // This is null when the body is not JSON, lacks "errors", or holds only empty arrays.
        val errorKey = getFirstErrorKey(errorBody)

        return when {
            errorKey != null -> if (errorKey.isRestrictedTimeOffError()) {
                getRestrictedTimeOffErrorMessage(errorKey, selectedLeaveType, leavePolicyTypeMappings)
            } else {
                getOtherTimeOffErrorMessage(errorKey)
            }
            else -> context.getString(R.string.something_went_wrong_please_try_again)
        }
    }

    /**
     * Only the first key is compared, so if leave_type_missing appears after another error, this
     * returns false.
     */
    fun isTimeOffTypeError(errorBody: String): Boolean {
        val errorKey  = getFirstErrorKey(errorBody)
        return errorKey == ERROR_KEY_LEAVE_TYPE_MISSING
    }

    private fun getRestrictedTimeOffErrorMessage(
        errorKey: String,
        selectedLeaveType: LeaveType?,
        leavePolicyTypeMappings: List<LeavePolicyTypeMapping>
    ): String {
        // The mapping is matched by leave type id; if nothing matches, the generic restriction
        // message is used.
        val leavePolicyTypeMapping = leavePolicyTypeMappings.find { it.leaveTypeId == selectedLeaveType?.id }
        return if (leavePolicyTypeMapping != null) {
            when (errorKey) {
                ERROR_KEY_BACKDATED_LEAVES -> context.getString(
                    R.string.errors_cannot_apply_backdated_leaves,
                    leavePolicyTypeMapping.maxPastDaysAllowedFromToday ?: 0
                )
                ERROR_KEY_TIME_OFF_RESTRICTION -> context.getString(
                    R.string.errors_cannot_apply_timeoff_restriction,
                    leavePolicyTypeMapping.minDaysBeforeApplyingLeave ?: 0
                )
                else -> context.getString(R.string.errors_cannot_apply_backdated_leaves_sub)
            }
        } else {
            context.getString(R.string.errors_cannot_apply_backdated_leaves_sub)
        }
    }

    /**
     * The error key doubles as a string resource name, and the generic retry message is passed as
     * the second argument.
     */
    private fun getOtherTimeOffErrorMessage(errorKey: String): String {
        return context.getStringResourceByName(
            errorKey,
            context.getString(R.string.something_went_wrong_please_try_again)
        )
    }

    private fun getFirstErrorKey(error: String): String? {
        return try {
            val jsonObject = JSONObject(error)
            val errorsObject = jsonObject.getJSONObject("errors")
            var errorKey: String? = null
            val iterator = errorsObject.keys()
            // Fields are scanned until the first non-empty array is found, so the key comes from
            // the first such array in keys() order.
            while (errorKey == null && iterator.hasNext()) {
                val key = iterator.next()
                // getJSONArray throws if a field's value is not an array, which ends the whole
                // scan through the catch below.
                val jsonArray = errorsObject.getJSONArray(key)
                if (jsonArray.length() > 0) {
                    errorKey = jsonArray.getString(0)
                }
            }
            errorKey
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True for exactly the two keys whose messages need policy limits.
     */
    private fun String.isRestrictedTimeOffError(): Boolean {
        return this == ERROR_KEY_BACKDATED_LEAVES || this == ERROR_KEY_TIME_OFF_RESTRICTION
    }

    companion object {
        private const val ERROR_KEY_LEAVE_TYPE_MISSING = "leave_type_missing"
        private const val ERROR_KEY_BACKDATED_LEAVES = "cannot_apply_backdated_leaves"
        private const val ERROR_KEY_TIME_OFF_RESTRICTION = "cannot_apply_timeoff_restriction"
    }
}
