/*
 * Wraps a picker configuration as fragment arguments: toBundle stores the whole object under one
 * key and fromBundle reads it back from that key.
 */
package evvelin.libraries.daterangepicker.model

import android.os.Bundle
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FragmentDatePickerArgs(
    val configuration: DatePickerConfiguration
) : Parcelable {

    @Suppress("unused")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable(KEY_ARGS, this)
        return result
    }

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        @Suppress("unused")
        fun fromBundle(bundle: Bundle): FragmentDatePickerArgs {
            bundle.apply {
                // getParcelable yields null when the key is absent, so the elvis turns a missing
                // argument into an IllegalArgumentException rather than a null result.
                return getParcelable(KEY_ARGS)
                    ?: throw IllegalArgumentException("Required argument is missing.")
            }
        }
    }
}
