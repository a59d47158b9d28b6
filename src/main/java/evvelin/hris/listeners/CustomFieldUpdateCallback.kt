/*
 * Handles the reply to the update that CustomFieldDeleteCallback launches. Progress hides first;
 * with a response, success clears the changed state and finishes with result 28, while failure
 * re-enables save and shows the error parsed from the response.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.fragment.CustomFieldEditFragment

internal class CustomFieldUpdateCallback(private val fragment: CustomFieldEditFragment) :
    (Boolean, String?) -> Unit {

    override fun invoke(isSuccess: Boolean, responseString: String?) {
        fragment.hideProgress()
        responseString?.let {
            fragment.apply {
                if (isSuccess) {
                    onChangesUpdated(false)
                    CustomFieldEditFragment.finishWithResult(this, 28)
                } else {
                    setSaveEnabled(true)
                    showErrorFromJson(binding!!.root, it)
                }
            }
        }

    }

}
