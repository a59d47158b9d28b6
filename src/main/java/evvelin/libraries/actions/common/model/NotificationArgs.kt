/*
 * Carries the three permission flags for the notification screen as a single parcelable value
 * stored under Args.KEY_ARGS.
 */
package evvelin.libraries.actions.common.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.base.createArgsFromBundle
import evvelin.libraries.actions.base.createArgsFromIntent
import evvelin.libraries.actions.base.createArgsFromSavedStateHandle

import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationArgs(
    val canUpdateJobs: Boolean,
    val canViewAllJobs: Boolean,
    val canManageATS: Boolean
) : Args<NotificationArgs>, Parcelable {
    /**
     * Each reader passes the shared helper this type, so callers need no type argument. All three
     * throw IllegalArgumentException when KEY_ARGS holds nothing.
     */
    companion object {
        fun fromIntent(intent: Intent) = createArgsFromIntent<NotificationArgs>(intent)
        fun fromBundle(bundle: Bundle) = createArgsFromBundle<NotificationArgs>(bundle)

        fun fromSavedStateHandle(stateHandle: SavedStateHandle) =
            createArgsFromSavedStateHandle<NotificationArgs>(stateHandle)
    }
}
