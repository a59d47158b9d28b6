package evvelin.hris.listeners

import android.app.Dialog
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment

class EmployeeBasicDismissCallback(
    val fragment: EmployeeEditBasicFragment
) : (Dialog) -> Unit {
  /**
   * The dialog closes first; a removal request is sent only when the profile has a user whose
   * avatar has an ID.
   */
  override fun invoke(dialog: Dialog) {
    dialog.dismiss()
    with(BaseEditFragment.profileViewModel?.basicInfo?.user) {
      this?.let { user ->
        user.avatar?.id?.let { id ->
          with(EmployeeEditBasicFragment) {
            val domain: String = fragment.getUserInfo("domain_name")
            val userId: String = user.id
            // Progress stays visible until AvatarRemovedCallback handles the result.
            fragment.showProgress()
            BaseEditFragment.profileViewModel?.run {
              removeImage(domain, userId, id, AvatarRemovedCallback(fragment))
            }
          }
        }
      }
    }
  }

}
