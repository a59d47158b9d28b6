/*
 * Carries the launch source and remote-fetch flag as one parcelable intent extra under KEY_ARGS.
 */
package evvelin.features.timeoff.ui.apply.model

import android.content.Intent
import android.os.Parcelable

import evvelin.libraries.common.business.data.model.common.SourceEnum

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityTimeOffApplyArgs(val source: SourceEnum, val isFetchDataFromRemote: Boolean) :
    Parcelable {
    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        fun fromIntent(intent: Intent): ActivityTimeOffApplyArgs {
            // Throws IllegalArgumentException when the intent has no extra under KEY_ARGS, so
            // launchers must put one.
            return intent.getParcelableExtra(KEY_ARGS) ?: throw IllegalArgumentException(
                "Required argument is missing."
            )
        }
    }
}
