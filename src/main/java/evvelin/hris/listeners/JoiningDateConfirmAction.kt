/*
 * Confirms a chosen joining date from a dialog. It closes the dialog and writes the date as text
 * into the fragment field matched by the view's tag. It then shows or clears a field error,
 * depending on whether the date lies after now.
 */
package evvelin.hris.listeners

import android.app.Dialog
import android.widget.TextView
import app.interview.DateFormatUtils
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment.Companion.showFieldError
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import java.util.Date

class JoiningDateConfirmAction(
    private val joiningDate: Date,
    private val employeeFragment: EmployeeEditFragment,
    private val valueField: TextView,
    private val fieldInfo: UIFieldInfo
) : (Dialog) -> Unit {

    override operator fun invoke(dialog: Dialog) {

        fun confirmJoiningDate(dialog: Dialog) {
            dialog.dismiss()
            val joiningDateString = DateFormatUtils.format(joiningDate, "MMMM-dd-yyyy")
            employeeFragment.updateTaggedFieldValue(valueField.tag, joiningDateString)
            val currentDate = Date()
            val currentDateString = DateFormatUtils.format(currentDate, "MMMM-dd-yyyy")
            // Date.after compares full timestamps, so a joining date even minutes past the current
            // moment is flagged; the error text carries today's date in the same format.
            if (joiningDate.after(currentDate)) {
                employeeFragment.showFieldError(
                    fieldInfo,
                    true,
                    this@JoiningDateConfirmAction.employeeFragment.getString(
                        R.string.doj_future_date_error,
                        currentDateString
                    )
                )
            } else {
                employeeFragment.showFieldError(fieldInfo, false, "")
            }
        }
        confirmJoiningDate(dialog)
    }
}
