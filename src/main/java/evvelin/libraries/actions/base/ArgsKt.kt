/*
 * Reads a parcelable argument back from a bundle, an intent or saved state under the shared key,
 * and throws IllegalArgumentException when nothing is stored there.
 */
package evvelin.libraries.actions.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

fun <T : Parcelable> createArgsFromBundle(bundle: Bundle): T {
    return bundle.getParcelable(Args.KEY_ARGS)
        ?: throw IllegalArgumentException("Required argument is missing.")
}

fun <T : Parcelable> createArgsFromIntent(intent: Intent): T {
    return intent.getParcelableExtra(Args.KEY_ARGS)
        ?: throw IllegalArgumentException("Required argument is missing.")
}

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> createArgsFromSavedStateHandle(stateHandle: SavedStateHandle): T {
    // Type erasure keeps this cast from being checked, so a value of another type fails only
    // later, where the caller uses it as T.
    return stateHandle.get<Parcelable>(Args.KEY_ARGS) as T?
        ?: throw IllegalArgumentException("Required argument is missing.")
}
