package evvelin.hris.listeners

import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment

/**
 * Result of saving an employee edit section (the save started by EmployeeEditClickListener). As for
 * the basic and custom-field edits: a null response only hides the progress; success clears the
 * unsaved-changes flag, marks the result for the caller and shows a message; failure re-enables save
 * and shows the error from the response.
 */
class EmployeeSaveFinishedHandler(private val fragment: EmployeeEditFragment) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, response: String?) {
        with(fragment) {
            hideProgress()
            response?.let {
                if (success) {
                    onChangesUpdated(false)
                    shouldSetResult = true
                    showMessage(binding!!.root, getString(R.string.saved_successfully))
                } else {
                    setSaveEnabled(true)
                    showErrorFromJson(binding!!.root, it)
                }
            }
        }
    }
}
