package evvelin.libraries.common.ui.view.fragments.multiuserselect.mapper

import android.app.Application
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserSelectBottomSheet
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser

/**
 * Turns search results and typed keys into the rows of the multi-user picker.
 */
class NotifyUserUiMapper(private val application: Application) {

    /**
     * isManager marks the current user's reporting manager, who is notified anyway.
     */
    fun mapToUiSearchUsers(
        user: User,
        currentUser: User,
        type: MultiUserSelectBottomSheet.MultiUserType?
    ): NotifyUser = NotifyUser(
        id = user.id,
        name = user.name ?: "${user.firstName} ${user.lastName}",
        designation = user.designation ?: "",
        avatarUrl = user.avatar?.expiringUrls?.medium,
        avatarId = user.avatar?.id,
        primaryEmail = user.userEmail,
        emails = user.userEmails?.mapNotNull { it.email } ?: emptyList(),
        isManager = currentUser.reportingTo?.id != null && currentUser.reportingTo?.id == user.id
    )

    /**
     * A typed address that matches nobody, offered as a custom entry.
     */
    fun mapToUiEmailUser(email: String): NotifyUser = NotifyUser(
        id = email,
        name = email,
        designation = "",
        avatarUrl = null,
        avatarId = null,
        primaryEmail = email,
        emails = listOf(email),
        isManager = false,
        isEmailEntry = true
    )

    /**
     * The single placeholder row shown when a search finds nobody.
     */
    fun mapToUiEmptyUser(searchKey: String): NotifyUser = NotifyUser(
        id = searchKey,
        name = searchKey,
        designation = application.getString(R.string.not_found_entry),
        avatarUrl = null,
        avatarId = null,
        primaryEmail = null,
        emails = emptyList(),
        isManager = false,
        isNotFoundEntry = true
    )

    /**
     * A picked user stays in the list with a remove button.
     */
    fun mapToUiSelectedUser(notifyUser: NotifyUser): NotifyUser = notifyUser.copy(isRemovable = true)
}
