/*
 * Carries the selected widget and the names of the widgets on offer into the celebration detail
 * screen as a parcelable value. It is read back under one shared key, either from the launching
 * intent or from a saved state handle.
 */
package evvelin.features.home.ui.celebration.model

import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import evvelin.features.home.data.model.Widget

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityCelebrationDetailArgs(
    val selectedWidget: Widget.Name,
    val availableWidgets: Map<Widget.Name, String>
) : Parcelable {

    companion object {
        /**
         * The single-key getParcelableExtra is deprecated on newer platform versions, hence the
         * suppression.
         */
        @Suppress("DEPRECATION")
        fun fromIntent(intent: Intent): ActivityCelebrationDetailArgs {
            // A missing or null extra throws at once, so the screen never starts without its
            // arguments.
            return intent.getParcelableExtra(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): ActivityCelebrationDetailArgs {
            return stateHandle.get<ActivityCelebrationDetailArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }

        /**
         * The caller must store the arguments under this key, because both readers look it up by
         * this key.
         */
        const val KEY_ARGS = "KEY_ARGS"
    }
}
