/*
 * Carries the policy's leave unit type, the leave type balances and the id of the currently
 * selected type into the type selection screen. toBundle stores the whole Parcelable object under
 * a single key. fromBundle reads it back from that key and throws IllegalArgumentException when it
 * is absent.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.typeselection.model

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf

import evvelin.features.timeoff.ui.apply.model.LeaveTypeBalanceUIModel
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType

import kotlinx.parcelize.Parcelize

@Parcelize
data class FragmentTimeOffTypeSelectionArgs(
        val policyLeaveUnitsType: LeaveUnitsType,
        val leaveTypeBalanceUIModels: List<LeaveTypeBalanceUIModel>,
        val currentSelectedLeaveTypeId: String?
) : Parcelable {

    fun toBundle(): Bundle {
        return bundleOf(KEY_ARGS to this)
    }

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        fun fromBundle(bundle: Bundle): FragmentTimeOffTypeSelectionArgs {
            return bundle.getParcelable(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }
    }
}
