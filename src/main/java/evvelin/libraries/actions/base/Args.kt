/*
 * Lets a parcelable argument object put itself into a bundle under one shared key.
 */
package evvelin.libraries.actions.base

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf

interface Args<T : Parcelable> {
    fun toBundle(): Bundle =
        bundleOf(KEY_ARGS to this)

    companion object {
        const val KEY_ARGS = "KEY_ARGS"
    }
}
