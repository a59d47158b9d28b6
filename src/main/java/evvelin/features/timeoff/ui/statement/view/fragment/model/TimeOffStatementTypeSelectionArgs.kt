/*
 * Carries the leave-type list and the current selection id into the selection sheet by parcelling
 * the whole object under one bundle key. toBundle writes it and fromBundle reads it back, and both
 * must use the same KEY_ARGS.
 */
package evvelin.features.timeoff.ui.statement.view.fragment.model

import android.os.Bundle
import android.os.Parcelable

import evvelin.features.timeoff.ui.statement.model.LeaveTypeUIModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeOffStatementTypeSelectionArgs(
    val leaveTypeUIModels: List<LeaveTypeUIModel>,
    val currentSelectedLeaveTypeId: String
) : Parcelable {

    companion object {

        private const val KEY_ARGS = "KEY_ARGS"

        fun fromBundle(bundle: Bundle): TimeOffStatementTypeSelectionArgs {
            // getParcelable returns null when the key is absent, which is turned into an exception
            // instead of a half-initialised fragment.
            return bundle.getParcelable(KEY_ARGS) ?: throw IllegalArgumentException(
                "Required argument is missing."
            )
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelable(KEY_ARGS, this@TimeOffStatementTypeSelectionArgs)
        }
    }
}
