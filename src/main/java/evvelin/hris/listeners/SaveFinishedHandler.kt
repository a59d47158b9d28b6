/*
 * Ends a save on the basic edit fragment by hiding progress. With a non-null mailId, success
 * clears the changed state and shows a saved message, while failure re-enables saving and shows
 * mailId as a JSON error.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment

// Bound reference to EmployeeEditBasicFragment.onSaveFinished
class SaveFinishedHandler(private val receiver: EmployeeEditBasicFragment) : (Boolean, String?) -> Unit {
   override fun invoke(success: Boolean, mailId: String?) {
      with(receiver) {
         hideProgress()
         // A null mailId stops here whatever success is.
         mailId?.let {
            if (success) {
               onChangesUpdated(false)
               showMessage(binding!!.root, getString(R.string.saved_successfully))
            } else {
               setSaveEnabled(true)
               showErrorFromJson(binding!!.root, mailId)
            }
         }
      }
   }
}
