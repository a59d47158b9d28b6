/*
 * Applies a picklist choice only when it differs from the value the listener was built with and
 * lies within the field's picklist values, then clears the mandatory error and reports a change.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText
import evvelin.libraries.common.business.data.model.common.ChildField

class PickListSelectionListener2(
    private val options: List<String>,
    private val selectedValue: String,
    private val field: ChildField,
    private val fragment: EmployeeEditBasicFragment
) : CustomTextInputEditText.ItemSelectionListener {
  override fun onSelected(value: Int?, editText: CustomTextInputEditText) {
    if (value == null) return
    val existingIndex = options.indexOf(selectedValue)
    if (existingIndex != value) {
      // A null picklist compares against -1, so no index passes; with 3 values and the original at
      // index 1, choosing 2 applies, choosing 1 does nothing, and choosing 5 sets the error.
      if (value < field.picklistValues?.size ?: -1) {
        editText?.setItemSelection(value)
        fragment.setMandatoryError(false)
        fragment.onChangesUpdated(true)
        return
      }
    }
    // A changed index outside the picklist values flags the mandatory error
    if (existingIndex != value) {
      fragment.setMandatoryError(true)
    }
  }
}
