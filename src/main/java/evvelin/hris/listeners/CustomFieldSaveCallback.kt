/*
 * Handles the reply to a custom field save: progress always hides, and a success clears the
 * changed state. With a user value it flags the profile for refresh and shows a message; without
 * one it finishes with result 27. A failure re-enables save.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.fragment.CustomFieldEditFragment

internal class CustomFieldSaveCallback(private val fragment: CustomFieldEditFragment) :
    (Boolean, String?) -> Unit {


    override fun invoke(isSuccess : Boolean, responseString : String?) {
        fragment.hideProgress()
        // A null response skips everything past hiding progress, success included.
        responseString?.let {
            fragment.apply {
                if (isSuccess) {
                    onChangesUpdated(false)
                    if (hasUserValue) {
                        BaseEditFragment.profileViewModel?.isRefreshing?.value = true
                        showMessage(
                            binding!!.root,
                            getString(R.string.saved_successfully)
                        )
                    } else
                        CustomFieldEditFragment.finishWithResult(this, 27)
                } else {
                    setSaveEnabled(true)
                    showErrorFromJson(binding!!.root, it)
                }
            }
        }
    }

}
