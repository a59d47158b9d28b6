/*
 * The result of validating the apply form: Success, or Error carrying the view data with field
 * errors set and an optional message.
 */
package evvelin.features.timeoff.ui.apply.helper.validator

import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewData

sealed class TimeOffApplyValidationResult {
    object Success : TimeOffApplyValidationResult()
    data class Error(val updatedData: TimeOffApplyViewData, val errorMsg: String?) :
        TimeOffApplyValidationResult()
}
