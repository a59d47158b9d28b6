/*
 * Handles a row click in a MultiSelectionDropDown list by writing the inverse of the row view's
 * checked state into mSelection at the row position; nothing is stored when mSelection is null.
 */
package employee.filter

import android.view.View
import android.widget.AdapterView
import android.widget.CheckedTextView
import com.ralrolor.evvelin.hris.view.MultiSelectionDropDown

class DropDownItemClickListener(
    val dropDown: MultiSelectionDropDown
): AdapterView.OnItemClickListener {
    // Toggles the stored selection of the clicked row.
    override fun onItemClick(adapterView: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // The cast throws when the clicked view is null or not a CheckedTextView.
        val currentValue = (v as CheckedTextView).isChecked
        val selection = dropDown.mSelection
        if (selection != null) {
            selection[position] = !currentValue
        }
    }
}
