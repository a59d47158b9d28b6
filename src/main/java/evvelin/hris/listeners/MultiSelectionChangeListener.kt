/*
 * Applies a multi-select drop-down choice to an edit form field. The chosen indices become
 * pick-list ids stored on the field info, the fragment refreshes the shown options and marks the
 * form changed, and any error on the enclosing input layout is cleared. Confirming the selection
 * only marks the form changed again.
 */
package evvelin.hris.listeners

import android.view.View
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import com.ralrolor.evvelin.hris.view.MultiSelectionDropDown
import com.google.android.material.textfield.TextInputLayout
import evvelin.libraries.common.business.data.model.common.FieldGroup

class MultiSelectionChangeListener(
   private val info: UIFieldInfo,
   private val fragment: EmployeeEditFragment,
   private val pickList: List<FieldGroup.PickList>,
   private val dropDown: MultiSelectionDropDown,
   private val view: View?
) : MultiSelectionDropDown.SelectionListener {
   override fun onIndicesSelected(indices: List<Int>) {
      indices?.let { list ->
         list.map {
            // Each index must lie within pickList; for example, index 1 with ids 7 and 9 stores
            // "9".
            pickList[it].id.toString()
         }
      }.also {
         info.arraySelectionId = it
      }
      fragment.setSelectedOptions(info, pickList, dropDown)
      fragment.onChangesUpdated(true)
      // The error layout is looked up two parents above the view; if that is not a
      // TextInputLayout, nothing is cleared, and a view of another type makes the cast throw.
      val layout: TextInputLayout? = (view as MultiSelectionDropDown).parent.parent as? TextInputLayout
      layout?.isErrorEnabled = false
      layout?.error = null
   }

   override fun onSelectionConfirmed() {
      fragment.onChangesUpdated(true)
   }
}
