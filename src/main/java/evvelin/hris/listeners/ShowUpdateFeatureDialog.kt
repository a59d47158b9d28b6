/*
 * Shows an alert with a single okay label and two dismiss handlers. The second handler also
 * records the shown user's id as the banner-shown user in AppPreferences and rebinds the first row
 * of meAdapter.
 */
package evvelin.hris.listeners

import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeFragment
import evvelin.features.hris.util.EmployeeDialogs
import prefs.AppPreferences

/**
 * Shows the update feature dialog.
 */
class ShowUpdateFeatureDialog(private val fragment: EmployeeFragment): () -> Unit {
    override fun invoke() {
        EmployeeDialogs(fragment.requireContext()).showAlertDialog(
            fragment.getString(R.string.update_feature_dialog_text), "", "",
            fragment.getString(R.string.okay),
            { dialog -> dialog.dismiss() }, {
                it.dismiss()
                val shownUserId = AppPreferences.getString(
                        "name_pronunciation_banner_shown_user_id",
                        null)
                val userId = fragment.employeeViewModel.resultLiveData.value?.me?.firstOrNull()?.id
                // The id is saved only when it differs from the stored one, including when the
                // current user id is null.
                if (shownUserId != userId) {
                    AppPreferences.saveBannerShownUserId(userId)
                }
                fragment.meAdapter.notifyItemChanged(0)
            }, EmployeeDialogs.RightButtonColor.GREY,
            R.dimen.thirty_nine_dp)
    }
}
