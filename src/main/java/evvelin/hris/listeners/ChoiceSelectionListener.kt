/*
 * Applies an in-range pick to the field and reports a change to the edit fragment when the pick
 * differs from the initial value's position.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText

class ChoiceSelectionListener(
    private val choices: MutableList<String>,
    private val initialValue: String,
    private val items: MutableList<String>,
    private val editFragment: BaseEditFragment
) : CustomTextInputEditText.ItemSelectionListener {

    override fun onSelected(
        integer: Int?,
        text: CustomTextInputEditText
    ) {
        if (integer == null) return
        // indexOf gives -1 when initialValue is absent from choices, so every in-range pick then
        // counts as a change.
        val initialIndex = choices.indexOf(initialValue)
        if (integer < items.size) {
            text?.setItemSelection(integer)
            if (initialIndex != integer) {
                editFragment.onChangesUpdated(true)
            }
        }
    }
}
