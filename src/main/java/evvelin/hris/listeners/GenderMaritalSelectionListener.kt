/*
 * Handles a dropdown pick on the edit screen for the gender and marital status fields by comparing
 * the picked index with the field's current one. A change opens a confirmation dialog through
 * DialogFactory, built with two actions that share one setter writing into this view: one carries
 * the current index, the other carries the picked index and the fragment. Other keys are ignored.
 */
package evvelin.hris.listeners

import android.view.View
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText
import dialogs.DialogFactory

class GenderMaritalSelectionListener(
    private val view: View,
    private val uiFieldInfo: UIFieldInfo,
    private val fragment: EmployeeEditFragment
) :
    CustomTextInputEditText.ItemSelectionListener {

    /**
     * For gender and marital status fields, a changed
     * selection is confirmed through a dialog first;
     * an unchanged one is applied directly.
     */
    override fun onSelected(selectedItemPosition: Int?, v: CustomTextInputEditText) {
        // A null position means no pick, so nothing changes.
        if (selectedItemPosition == null) return

        // No current selection counts as -1, so a first pick such as 0 still differs and opens the
        // dialog.
        val presentItem =
            (view as CustomTextInputEditText).mSelectedIndex ?: -1

        when (uiFieldInfo.myKey) {
            "gender", "marital_status" -> {
                if (presentItem != selectedItemPosition) {
                    // The dialog title depends on the key, while the message and button texts are
                    // shared.
                    val title = if (uiFieldInfo.myKey == "gender") fragment.getString(R.string.gender_title)
                        else fragment.getString(R.string.marital_title)
                    val selectionSetter: (Int) -> Unit = { (view as CustomTextInputEditText).setItemSelection(it) }
                    DialogFactory(fragment.requireContext()).createDialog(
                        title,
                        fragment.getString(R.string.marital_gender_dis),
                        fragment.getString(R.string.timeoff_impact_cancel),
                        fragment.getString(R.string.timeoff_impact_continue),
                        DialogSelectionAction(
                            selectionSetter,
                            presentItem
                        ),
                        DialogSelectionAndRefreshAction(
                            selectionSetter,
                            selectedItemPosition,
                            fragment
                        ),
                        offsetY = R.dimen.edit_profile_dialog_top_margin
                    )
                } else {
                    v?.setItemSelection(selectedItemPosition)
                }
            }
        }
    }
}
