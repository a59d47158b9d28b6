/*
 * Handles the result of an avatar upload on the basic edit fragment. On failure it hides the
 * progress and shows the error parsed from the message; on success it shows a saved message and
 * rebinds the avatar.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment
import evvelin.libraries.common.business.data.model.common.User

// Bound reference to EmployeeEditBasicFragment.onImageUploadResponse
class ImageUploadResponseHandler(private val receiver: EmployeeEditBasicFragment) : (String, Boolean, Any?) -> Unit {
    override fun invoke(
        message: String, success: Boolean, data: Any?
    ) {
        with(receiver) {
            if (!success) {
                hideProgress()
                showErrorFromJson(binding!!.root, message)
            } else {
                showMessage(binding!!.root, getString(R.string.saved_successfully))
                // When data is not a User or editBasicBinding is null, the avatar is left as it
                // is.
                if (data is User) {
                    editBasicBinding?.let {
                        bindAvatar(data, it)
                    }
                }
            }
        }
    }
}
