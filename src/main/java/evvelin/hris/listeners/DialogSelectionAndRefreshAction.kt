/*
 * Dialog action that passes its fixed index to the callback, dismisses the dialog, and then marks
 * the employee edit fragment as changed, in that order.
 */
package evvelin.hris.listeners

import android.app.Dialog
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment

class DialogSelectionAndRefreshAction(
    private val callback: (Int) -> Unit,
    private val index: Int,
    private val editFragment: EmployeeEditFragment
) : (Dialog) -> Unit {

    override operator fun invoke(dialog: Dialog) {

        fun changeSelection(selectedIndex: Int, dialog: Dialog) {
            callback(selectedIndex)
            dialog.dismiss()
            editFragment.onChangesUpdated(true)
        }
        changeSelection(index, dialog)
    }
}
