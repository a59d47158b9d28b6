/*
 * Applies a pick-list choice to the text field and marks the form changed only when the position
 * differs from the index of the field's current value in options.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText

class PickListSelectionListener(
   private val options: List<String?>,
   private val info: UIFieldInfo,
   private val fragment: EmployeeEditFragment
) : CustomTextInputEditText.ItemSelectionListener {
   override fun onSelected(
      position: Int?,
      customTextInputEditText: CustomTextInputEditText
   ) {
      if (position == null) return
      val lastPosition = options.indexOf(info.value)
      // A null pickList gives a bound of -1, so no position passes; with three entries, positions
      // 0 to 2 are applied.
      if (position < (info.pickList?.size ?: -1)) {
         customTextInputEditText?.setItemSelection(position)
         // If info.value is not in options, lastPosition is -1 and any applied position counts as
         // a change.
         if (lastPosition != position) {
            fragment.onChangesUpdated(true)
         }
      }
   }
}
