/*
 * Carries the place a search was opened from as a single parcelable value stored under
 * Args.KEY_ARGS.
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
data class SearchArgs(
    val source: Source
) : Args<SearchArgs>, Parcelable {

    @Suppress("unused")
    enum class Source(val index: Int) {
        DASHBOARD(index = 0),
        RECRUIT(index = 1),
        PEOPLE(index = 2),
        TASK(index = 3)
    }

    /**
     * These readers pass the shared helpers this type, and each throws IllegalArgumentException
     * when no args were stored.
     */
    companion object {
        fun fromIntent(intent: Intent) = createArgsFromIntent<SearchArgs>(intent)
        fun fromBundle(bundle: Bundle) = createArgsFromBundle<SearchArgs>(bundle)

        fun fromSavedStateHandle(stateHandle: SavedStateHandle) =
            createArgsFromSavedStateHandle<SearchArgs>(stateHandle)
    }
}
