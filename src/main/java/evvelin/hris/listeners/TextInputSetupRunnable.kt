/*
 * Configures an edit field as a dropdown when run: country code keys get type 4, the parent
 * fragment manager and a mandatory flag, and every other key gets type 2. It then fills the items,
 * selects the index of selectedValue, applies the vesting_type visibility rules and installs
 * VestingTypeSelectionListener.
 */
package evvelin.hris.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.data.converter.ViewUtils
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.model.BaseSpinner
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText
import kotlin.jvm.internal.Ref

class TextInputSetupRunnable(
    private val keyInPost: String,
    private val customInputEditText: View,
    private val fragment: BaseEditFragment,
    private val isClearable: Boolean,
    private val listItems: ArrayList<BaseSpinner>,
    private val values: ArrayList<String>,
    private val selectedValue: String
) :
    Runnable {
    override fun run() {
        (customInputEditText as CustomTextInputEditText).apply custom@{
            if (keyInPost == "country_code" || keyInPost == "communication_country_code") {
                setType(4)
                setFragmentManager(fragment.parentFragmentManager)
                // isClearable serves both as the clear option and as the country field mandatory
                // flag.
                setIsCountryFieldMandatory(isClearable)
            } else {
                setType(2)
            }
            setClearItemEnabled(isClearable)
            setFieldType(keyInPost)
            spinnerItems = listItems.toTypedArray()
            // The selected index lives in an IntRef that the listener also receives, so both share
            // one mutable value rather than a copy.
            val selectionAction = Ref.IntRef()
            selectionAction.element = fragment.indexOfSpinnerItem(
                listItems,
                selectedValue
            )
            setItemSelection(selectionAction.element)

            // For vesting_type, the toolbar title and vesting notes show only while the selected
            // value is "1", as the selection listener below shows them.
            if (keyInPost == "vesting_type") {
                fragment.toolbarTitle?.let {
                    // Only the exact value "1" shows these views; any other value hides them, and
                    // a null toolbarTitle or notes layout is skipped.
                    ViewUtils.setVisible(it, selectedValue == "1")
                }
                fragment.vestingNotesLayout?.let {
                    ViewUtils.setVisible(it, selectedValue == "1")
                }
            }
            setListener(
                VestingTypeSelectionListener(
                    selectionAction,
                    fragment,
                    keyInPost,
                    listItems
                )
            )
        }
    }

}
