/*
 * Checks the time-off apply form before submission, running three checks on the same input. An
 * hourly partial-day plan needs a time for each partial date, the note must pass
 * TimeOffApplyUtil.validateNote, and an attachment must be present when it is mandatory. The first
 * failing check, in that order, decides the Error. Field errors come back inside copied view data,
 * while an attachment failure carries a message with the unchanged data. Because each check starts
 * from the original data, errors from different checks are never merged.
 */
package evvelin.features.timeoff.ui.apply.helper.validator

import android.content.Context
import evvelin.features.timeoff.R
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyUtil
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewData
import evvelin.features.timeoff.ui.apply.model.isEndDatePartialDurationSelected
import evvelin.features.timeoff.ui.apply.model.isStartDatePartialDurationSelected

class TimeOffApplyValidator(private val context: Context) {

    fun validate(data: TimeOffApplyViewData): TimeOffApplyValidationResult =
        validateFields(data)

    private fun validateFields(data: TimeOffApplyViewData): TimeOffApplyValidationResult {
        var partialDayPlanData: TimeOffApplyViewData
        var noteData: TimeOffApplyViewData
        var error: String? = null
        var partialDayPlanSuccess: Boolean
        var noteSuccess: Boolean
        var attachmentSuccess: Boolean
        // Each check runs on the original data; the first failing one decides the result.
        validatePartialDayPlan(data).also {
            partialDayPlanSuccess = it.first
            partialDayPlanData = it.second
        }
        validateNote(data).also {
            noteSuccess = it.first
            noteData = it.second
        }
        validateAttachment(data).also {
            attachmentSuccess = it.first
            error = it.second
        }
        return when {
            // If both a start time and a mandatory note are missing, only the partial-day errors
            // are returned, and the returned data carries no note error.
            !partialDayPlanSuccess -> TimeOffApplyValidationResult.Error(
                updatedData = partialDayPlanData, errorMsg = null
            )
            !noteSuccess -> TimeOffApplyValidationResult.Error(
                updatedData = noteData, errorMsg = null
            )
            // The attachment failure leaves the view data as it was and reports through errorMsg
            // instead.
            !attachmentSuccess -> TimeOffApplyValidationResult.Error(
                updatedData = data, errorMsg = error
            )
            else -> TimeOffApplyValidationResult.Success
        }
    }

    private fun validatePartialDayPlan(data: TimeOffApplyViewData): Pair<Boolean, TimeOffApplyViewData> {
        var startDatePlanError: String? = null
        var endDatePlanError: String? = null
        var hasStartDatePlanError = false
        var hasEndDatePlanError = false
        // Only hourly plans are checked; any other plan kind passes this step.
        if (data.partialDayPlan is PartialDayPlan.PartialHourlyPlan) {
            // An error is raised when the start date has a partial duration selected but no time
            // has been chosen.
            hasStartDatePlanError = data.partialDayPlan.isStartDatePartialDurationSelected(data.startDate) &&
                (data.partialDayPlan.startDatePlan.time == null)
            hasEndDatePlanError = data.partialDayPlan.isEndDatePartialDurationSelected(data.endDate) &&
                data.partialDayPlan.endDatePlan.time == null
        }
        if (hasStartDatePlanError || hasEndDatePlanError) {
            startDatePlanError = if (hasStartDatePlanError) {
                context.getString(R.string.hourly_plan_error_msg)
            } else {
                null
            }
            endDatePlanError = if (hasEndDatePlanError) {
                context.getString(R.string.hourly_plan_error_msg)
            } else {
                null
            }
            // The cast holds because either flag can only become true inside the type check above.
            // Both error fields are written, and the side without an error is set to null.
            val partialDayPlan = (data.partialDayPlan as PartialDayPlan.PartialHourlyPlan).copy(
                startDateError = startDatePlanError,
                endDateError = endDatePlanError
            )

            return Pair(false, data.copy(partialDayPlan = partialDayPlan))
        }
        return Pair(true, data)
    }

    private fun validateNote(data: TimeOffApplyViewData): Pair<Boolean, TimeOffApplyViewData> {
        // The util returns validity and a message; the message is stored on the data only when the
        // note is invalid.
        val (isNoteValid, noteError) = TimeOffApplyUtil.validateNote(
            context,
            data.note,
            data.leaveType
        )
        return if (!isNoteValid) {
            Pair(false, data.copy(noteError = noteError))
        } else {
            Pair(true, data)
        }
    }

    private fun validateAttachment(
        data: TimeOffApplyViewData
    ): Pair<Boolean, String?> {
        // This passes when an attachment is not mandatory, or when one is attached.
        val success = !data.isAttachmentMandatory || data.attachment != null
        val errorMsg =
            if (!success) {
                context.getString(R.string.attachment_required_error)
            } else {
                null
            }
        return Pair(success, errorMsg)
    }
}
