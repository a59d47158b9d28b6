/*
 * Carries the success message as a Parcelable stored under a single bundle key, so it can travel
 * in fragment arguments and be read back by fromBundle.
 */
package evvelin.libraries.common.ui.view.fragments.successdialog.model

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf

import kotlinx.parcelize.Parcelize

@Parcelize
data class FragmentSuccessArgs(val message: String) : Parcelable {

    fun toBundle(): Bundle = bundleOf(KEY_ARGS to this)

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        // Fails with IllegalArgumentException when nothing is stored under the key.
        fun fromBundle(bundle: Bundle): FragmentSuccessArgs =
            requireNotNull(bundle.getParcelable(KEY_ARGS) as FragmentSuccessArgs?) {
                "Required argument is missing."
            }
    }
}
