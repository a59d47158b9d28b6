/*
 * Wraps one LeaveTypeBalanceUIModel as the Parcelable argument of the overflow balance
 * confirmation dialog. toBundle stores it in a Bundle under one key, and fromBundle reads it back.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.overflowbalanceconfirmation.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import evvelin.features.timeoff.ui.apply.model.LeaveTypeBalanceUIModel
import kotlinx.parcelize.parcelableCreator

data class FragmentOverflowBalanceConfirmationArgs(
    val leaveTypeBalanceUIModel: LeaveTypeBalanceUIModel
) : Parcelable {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(KEY_ARGS, this@FragmentOverflowBalanceConfirmationArgs)
    }

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        fun fromBundle(bundle: Bundle): FragmentOverflowBalanceConfirmationArgs {
            // Throws IllegalArgumentException if nothing is stored under KEY_ARGS, so the dialog
            // cannot start without its model.
            return requireNotNull(bundle.getParcelable<FragmentOverflowBalanceConfirmationArgs>(KEY_ARGS)) {
                "Required argument is missing."
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FragmentOverflowBalanceConfirmationArgs> {
            override fun newArray(size: Int): Array<FragmentOverflowBalanceConfirmationArgs?> = arrayOfNulls(size)
            // Reads the model with its parcelize creator, mirroring writeToParcel, which hands the
            // whole write to the model. Both sides must therefore keep using the model's own
            // format.
            override fun createFromParcel(parcel: Parcel): FragmentOverflowBalanceConfirmationArgs =
                FragmentOverflowBalanceConfirmationArgs(
                    parcelableCreator<LeaveTypeBalanceUIModel>().createFromParcel(parcel)
                )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        leaveTypeBalanceUIModel.writeToParcel(out, flags)
    }
}
