package evvelin.hris.listeners

import android.app.Dialog

/**
 * Dismisses the given dialog.
 */
object DismissDialogLambda: (Dialog) -> Unit {
    /**
     * A stateless object, so one instance serves every dialog.
     */
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
