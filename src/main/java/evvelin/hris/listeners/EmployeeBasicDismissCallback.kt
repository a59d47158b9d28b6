/*
 * Dismisses the dialog. Only when the shared profile view model holds a user with an avatar id
 * does it ask that view model to remove the avatar for the domain and user; the callback then
 * hides the progress and passes the result to ImageUploadResponseHandler.
 */
package evvelin.hris.listeners

import android.app.Dialog
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment

class EmployeeBasicDismissCallback(
    val fragment: EmployeeEditBasicFragment
) : (Dialog) -> Unit {
  override fun invoke(dialog: Dialog) {
    dialog.dismiss()
    with(BaseEditFragment.profileViewModel?.basicInfo?.user) {
      this?.let { user ->
        user.avatar?.id?.let { id ->
          with(EmployeeEditBasicFragment) {
            val domain: String = fragment.getActivityExtra("domain_name")
            val userId: String = user.id
            // Progress stays visible until the removal result arrives.
            fragment.showProgress()
            BaseEditFragment.profileViewModel?.run {
              removeImage(domain, userId, id) { message, success, data ->
                fragment.hideProgress()
                ImageUploadResponseHandler(fragment)(message, success, data)
              }
            }
          }
        }
      }
    }
  }

}
