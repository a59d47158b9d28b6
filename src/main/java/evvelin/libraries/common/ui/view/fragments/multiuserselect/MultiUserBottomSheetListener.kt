/*
 * Lets a host receive the selected NotifyUser list on selection changes, and receive
 * MultiUserSelectBottomSheet events.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect

import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser

interface MultiUserBottomSheetListener {
    fun onSelectionChanged(selectedUsers: List<NotifyUser>)
    fun onEvent(event: MultiUserSelectBottomSheet.Event)
}
