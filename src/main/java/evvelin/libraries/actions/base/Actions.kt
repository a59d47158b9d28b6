/*
 * Builds intents whose package is set to the calling app's own, so they resolve only inside it.
 */
package evvelin.libraries.actions.base

import android.content.Context
import android.content.Intent

open class Actions {
    fun internalIntent(context: Context, action: String): Intent =
        Intent(action).setPackage(context.packageName)
}
