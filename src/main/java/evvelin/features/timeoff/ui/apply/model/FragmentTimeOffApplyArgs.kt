/*
 * Wraps the fragment's arguments in one parcelable stored under a private KEY_ARGS key. toBundle
 * writes it, and fromBundle or fromSavedStateHandle read it back. Both readers throw
 * IllegalArgumentException when the key is missing.
 */
package evvelin.features.timeoff.ui.apply.model

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

import evvelin.libraries.common.business.data.model.common.SourceEnum

import kotlinx.parcelize.Parcelize

@Parcelize
data class FragmentTimeOffApplyArgs(
    val source: SourceEnum,
    val isAddedInLandingScreen: Boolean,
    val isFetchDataFromRemote: Boolean
) : Parcelable {

    fun toBundle(): Bundle = bundleOf(KEY_ARGS to this)

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        fun fromBundle(bundle: Bundle): FragmentTimeOffApplyArgs {
            return bundle.getParcelable(KEY_ARGS) ?: throw IllegalArgumentException(
                "Required argument is missing."
            )
        }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): FragmentTimeOffApplyArgs {
            // Uses the same key as toBundle, so it works on a handle that holds that bundle's
            // entries.
            return stateHandle.get<FragmentTimeOffApplyArgs>(KEY_ARGS) ?: throw IllegalArgumentException(
                "Required argument is missing."
            )
        }
    }
}
