/*
 * Dialog action that hands its fixed index to the callback and then dismisses the dialog it is
 * invoked with.
 */
package evvelin.hris.listeners

import android.app.Dialog

class DialogSelectionAction(
    private val callback: (Int) -> Unit,
    private val index: Int
) : (Dialog) -> Unit {

    override operator fun invoke(dialog: Dialog) {

        fun changeSelection(selectedIndex: Int, dialog: Dialog) {
            callback(selectedIndex)
            dialog.dismiss()
        }
        changeSelection(index, dialog)
    }
}
