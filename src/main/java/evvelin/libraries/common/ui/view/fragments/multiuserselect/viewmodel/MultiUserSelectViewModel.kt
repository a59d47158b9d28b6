/*
 * Backs a bottom sheet where people are searched for and gathered into a selection. searchUser
 * cancels any earlier search. For a blank key it shows the current selections. Otherwise it
 * fetches matching users and the current user in parallel, maps them to NotifyUser rows and
 * publishes them through notifyUsersLiveData, leaving out anyone already selected. selectUser,
 * deSelectUser and setSelectedUsers maintain the private selectedUsers list and republish it,
 * while one-shot UI actions go out through event.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam
import evvelin.libraries.common.business.domain.usecase.user.GetNotifyUsersUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserSelectBottomSheet
import evvelin.libraries.common.ui.view.fragments.multiuserselect.mapper.NotifyUserUiMapper
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MultiUserSelectViewModel(
    stateHandle: SavedStateHandle,
    private val getNotifyUsersUseCase: GetNotifyUsersUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val notifyUserUiMapper: NotifyUserUiMapper
) : EvveLinBaseViewModel() {

    private val _event = SingleLiveEvent<Event>()
    val event: LiveData<Event>
        get() = _event

    private val type: MultiUserSelectBottomSheet.MultiUserType? = stateHandle.get(TYPE)

    private val _notifyUsersLiveData = MutableLiveData<UiState>()
    val notifyUsersLiveData: LiveData<UiState>
        get() = _notifyUsersLiveData

    /**
     * Each change assigns a new list instead of mutating this one, so lists already handed to
     * observers keep their contents.
     */
    private var selectedUsers: List<NotifyUser> = listOf()

    private var searchJob: Job? = null

    companion object {
        private const val TYPE = "type"
    }

    fun searchUser(
        searchKey: String,
        type: MultiUserSelectBottomSheet.MultiUserType
    ) {
        // Cancelling the previous job keeps an older, slower search from posting its rows after a
        // newer key has been typed.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (searchKey.isBlank()) {
                // A blank key skips both use cases and shows the selections themselves, with
                // selectionChanged left false.
                _notifyUsersLiveData.postValue(UiState.Data(selectedUsers))
            } else {
                _notifyUsersLiveData.value = UiState.Loading

                // Both calls run concurrently, and both are awaited before branching, so a failure
                // in one still waits for the other to finish.
                val notifyUsersAsync = async {
                    getNotifyUsersUseCase(searchKey)
                }
                val currentUserAsync = async {
                    getCurrentUserUseCase.invoke(GetCurrentUserUseCaseParam(false))
                }

                val getNotifyUsersResult = notifyUsersAsync.await()
                val getCurrentUserResult = currentUserAsync.await()

                // If either result is not Success, the whole search falls through to the Failure
                // branch.
                if (getNotifyUsersResult is Result.Success && getCurrentUserResult is Result.Success) {
                    val currentUser = getCurrentUserResult.data
                    val searchResults = getNotifyUsersResult.data
                    val uiUsers = searchResults.run {
                        // Interviewer searches keep the current user, while every other type drops
                        // rows whose id equals the current user's id.
                        if (type == MultiUserSelectBottomSheet.MultiUserType.TYPE_INTERVIEWER) {
                            this
                        } else {
                            // Filtering current user from search results
                            filterNot { it.id == currentUser.id }
                        }
                    }.map { user ->
                        notifyUserUiMapper.mapToUiSearchUsers(
                            user,
                            currentUser,
                            type
                        )
                    }
                    // Rows already selected are removed later in checkAndPostUsers, not here, so
                    // this emptiness check counts them as results.
                    if (uiUsers.isEmpty().not()) {
                        checkAndPostUsers(uiUsers)
                    } else {
                        // With no matches, a notify-user search whose key is a well-formed address
                        // offers that address as a custom row, and anything else gets a single
                        // placeholder row built from the key.
                        if (type == MultiUserSelectBottomSheet.MultiUserType.TYPE_NOTIFY_USER &&
                            isValidEmail(searchKey)
                        ) {
                            // The event is set directly while checkAndPostUsers uses postValue, so
                            // observers receive CUSTOM_EMAIL before the row list arrives.
                            _event.value =
                                Event.ActionPerformed(MultiUserSelectBottomSheet.Event.CUSTOM_EMAIL)
                            checkAndPostUsers(
                                listOf(
                                    notifyUserUiMapper.mapToUiEmailUser(
                                        searchKey
                                    )
                                )
                            )
                        } else {
                            checkAndPostUsers(
                                listOf(
                                    notifyUserUiMapper.mapToUiEmptyUser(
                                        searchKey
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // isNetworkError is true only when at least one of the two results is an Error
                    // whose exception counts as a network error.
                    _notifyUsersLiveData.value = UiState.Failure(
                        listOf(
                            getNotifyUsersResult,
                            getCurrentUserResult
                        ).any { it is Result.Error && it.exception.isNetworkError() }
                    )
                }
            }
        }
    }

    fun deSelectUser(notifyUser: NotifyUser) {
        val mutableNotifyUsers = selectedUsers.toMutableList()
        // remove drops the first equal element and does nothing if none matches, yet
        // selectionChanged and DELETE_NOTIFIER are still emitted.
        mutableNotifyUsers.remove(notifyUser)
        selectedUsers = mutableNotifyUsers
        _notifyUsersLiveData.value = UiState.Data(selectedUsers, true)
        _event.value = Event.ActionPerformed(MultiUserSelectBottomSheet.Event.DELETE_NOTIFIER)
    }

    fun selectUser(notifyUser: NotifyUser) {
        val tempList = selectedUsers.toMutableList()
        // The duplicate check compares the incoming object, but what gets stored is the mapper's
        // selected form of it.
        if (!tempList.contains(notifyUser)) {
            tempList.add(notifyUserUiMapper.mapToUiSelectedUser(notifyUser))
        }
        selectedUsers = tempList
        _notifyUsersLiveData.value = UiState.Data(selectedUsers, true)
    }

    /**
     * A candidate is hidden if its id matches a selected id, or if its email is non-blank and
     * matches a selected email. Example: with id 7 and x@y selected, a row with id 9 and email x@y
     * is dropped, while id 9 with a blank email is kept.
     */
    private fun checkAndPostUsers(users: List<NotifyUser>) {
        val distinctIds = selectedUsers.map { it.id }
        val distinctEmails = selectedUsers.map { it.primaryEmail }

        val filteredUsers = users.filter { user ->
            !distinctIds.contains(user.id) &&
                (user.primaryEmail.isNullOrBlank() || !distinctEmails.contains(user.primaryEmail))
        }

        _notifyUsersLiveData.postValue(
            UiState.Data(filteredUsers)
        )
    }

    /**
     * Replaces the selection with the caller's list reference and shows it without marking
     * selectionChanged.
     */
    fun setSelectedUsers(selectedUsers: List<NotifyUser>) {
        this.selectedUsers = selectedUsers
        _notifyUsersLiveData.value = UiState.Data(selectedUsers)
    }

    private fun isValidEmail(sequence: CharSequence): Boolean {
        // The whole key must match Android's built-in email pattern, not just a substring of it.
        return Patterns.EMAIL_ADDRESS.matcher(sequence).matches()
    }

    sealed class Event {
        data class ActionPerformed(val event: MultiUserSelectBottomSheet.Event) : Event()
    }

    sealed class UiState {
        /**
         * selectionChanged is set true only by selectUser and deSelectUser.
         */
        data class Data(val notifyUsers: List<NotifyUser>, val selectionChanged: Boolean = false) :
            UiState()

        object Loading : UiState()

        data class Failure(val isNetworkError: Boolean = false) : UiState()
    }
}
