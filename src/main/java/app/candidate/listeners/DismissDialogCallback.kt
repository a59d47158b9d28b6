/*
 * Singleton function object that dismisses whatever Dialog it is invoked with.
 */
package app.candidate.listeners

import android.app.Dialog

object DismissDialogCallback : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
