/*
 * Drives the name pronunciation flow from an Activity. openRecordBottomSheet checks connectivity
 * first. It then either shows a RecorderBottomSheet for the given user and relays its save and
 * playback events, or shows an error snackbar. On a save, a success snackbar appears in the
 * caller's view before the caller's callback runs. showPermissionDeniedDialog offers a dialog
 * whose right button opens this app's settings page.
 */
package evvelin.features.hris.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import evvelin.features.hris.R
import evvelin.features.hris.data.NamePronunciationBottomSheetParam
import evvelin.features.hris.ui.namepronunciation.bottomsheet.RecorderBottomSheet
import evvelin.libraries.common.business.data.helper.util.Utils
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.ui.helper.extension.android.isNetworkAvailable
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil

class NamePronunciationUtil(private val activity: Activity) {

    /**
     * Builds an app-details settings intent for this app's package, a URI of the form
     * package:<packageName>, so the user can change permissions there.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    /**
     * message is a string resource id, resolved with getString before display.
     */
    private fun showSuccessForNamePronunciation(view: ViewGroup, message: Int) {
        SnackBarUtil.showSnackBarWithIcon(
            activity,
            activity.getString(message),
            view,
            SnackBarStyle.SUCCESS,
        )
    }

    fun openRecordBottomSheet(
        fragmentManger: FragmentManager,
        view: ViewGroup,
        user: User,
        onSavedSuccess: (User, Boolean) -> Unit = { _, _ -> },
        onPlayingState: () -> Unit = {}
    ) {
        // Without a network, only the error snackbar appears and no bottom sheet is created.
        if (activity.isNetworkAvailable()) {
            // The sheet starts from the user's id and current namePronunciation.
            val bottomSheet = RecorderBottomSheet.getInstance(
                NamePronunciationBottomSheetParam(
                    userId = user.id,
                    namePronunciation = user.namePronunciation
                )
            )
            // showOnce is called inside with(Utils), which brings it into scope; the tag names the
            // sheet in the fragment manager.
            with(Utils) { bottomSheet.showOnce(fragmentManger, "RecorderBottomSheet") }

            // Callbacks are registered after showOnce on the same instance; the success snackbar
            // is shown before onSavedSuccess receives the updated user and the isNameUpdated flag.
            bottomSheet.setSavedSuccessCallback { successMessage, updatedUser, isNameUpdated ->
                showSuccessForNamePronunciation(view, successMessage)
                onSavedSuccess(updatedUser, isNameUpdated)
            }
            bottomSheet.setPlayingStateCallback {
                onPlayingState()
            }
        } else {
            SnackBarUtil.showSnackBarWithIcon(
                activity,
                activity.getString(R.string.no_network_connection_msg),
                view,
                SnackBarStyle.ERROR,
                iconRes = R.drawable.ic_no_network
            )
        }
    }

    fun showPermissionDeniedDialog() {
        val dialogs = EmployeeDialogs(activity)
        // The left button only dismisses; the right button opens settings and then dismisses; the
        // dialog uses the edit-profile top margin and the default GREY right button.
        dialogs.showAlertDialog(
            title = activity.getString(R.string.mic_permission_title),
            subTitle = activity.getString(R.string.mic_permission_description),
            leftButtonText = activity.getString(R.string.mic_permission_cancel),
            rightButtonText = activity.getString(R.string.mic_permission_settings),
            leftButtonCallback = { dialog -> dialog.dismiss() },
            rightButtonCallback = { dialog ->
                openAppSettings()
                dialog.dismiss()
            },
            topMargin = R.dimen.edit_profile_dialog_top_margin
        )
    }
}
