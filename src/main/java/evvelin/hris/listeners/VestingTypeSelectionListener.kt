/*
 * Handles a pick in a vesting spinner. A pick that differs from the last one stored in the shared
 * spinnerState is applied and reported as a change. For the vesting_type field, the item with id 1
 * shows the toolbar title and vesting notes, and other items hide them.
 */
package evvelin.hris.listeners

import android.view.View
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.model.BaseSpinner
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText
import kotlin.jvm.internal.Ref

class VestingTypeSelectionListener(
    private val spinnerState: Ref.IntRef,
    private val editFragment: BaseEditFragment,
    private val fieldId: String,
    private val spinnerItems: ArrayList<BaseSpinner>
) : CustomTextInputEditText.ItemSelectionListener {

    override fun onSelected(selectedIndex: Int?, inputEditText: CustomTextInputEditText) {
        if (selectedIndex == null) return
        if (selectedIndex != spinnerState.element) {
            inputEditText?.setItemSelection(selectedIndex)
            editFragment.onChangesUpdated(true)
        }
        // The state is stored even when unchanged, so picking 2 after 2 reports nothing.
        spinnerState.element = selectedIndex
        if (fieldId == "vesting_type") {
            val visibility = if (spinnerItems[selectedIndex].id == "1") View.VISIBLE else View.GONE
            editFragment.toolbarTitle?.visibility = visibility
            editFragment.vestingNotesLayout?.visibility = visibility
        }
    }
}
