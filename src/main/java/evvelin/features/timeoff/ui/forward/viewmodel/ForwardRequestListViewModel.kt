/*
 * Builds the list of people a leave request can be forwarded to, and lets the screen filter that
 * list by text. loadForwardRequestList fetches the given user and the current session at the same
 * time. It collects the user's reporting manager, HR in charge, L2 managers and L2 HR managers,
 * maps them to ForwardUser and drops the signed-in user. The result is cached in forwardUsers and
 * published as UiState. searchUser filters only that cache, so it needs a successful load first to
 * have anything to match.
 */
package evvelin.features.timeoff.ui.forward.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.ui.forward.mapper.ForwardUserUiMapper
import evvelin.features.timeoff.ui.forward.model.ForwardUser
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ForwardRequestListViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val forwardUserUiMapper: ForwardUserUiMapper
) : EvveLinBaseViewModel() {
    /**
     * Cached list, written only on a successful load and read by searchUser. Before that load, or
     * after a failed one, a search emits Data with an empty list.
     */
    private var forwardUsers: List<ForwardUser> = emptyList()

    private val forwardUserUiMutableLiveData = MutableLiveData<UiState>()
    val forwardUserUiLiveData: LiveData<UiState> = forwardUserUiMutableLiveData

    fun searchUser(searchQuery: String) {
        // A blank query such as "  " returns the whole cache. Otherwise a user matches if the
        // query appears, ignoring case, in their name, designation or department, so "hr" matches
        // the designation "HR Partner".
        val filteredList = if (searchQuery.isNotBlank()) {
            forwardUsers.filter { user ->
                user.name.contains(searchQuery, true) ||
                    user.designation.contains(searchQuery, true) ||
                    user.department.contains(searchQuery, true)
            }
        } else {
            forwardUsers
        }
        forwardUserUiMutableLiveData.value = UiState.Data(filteredList)
    }

    /**
     * Lets the optional single-person fields (reportingTo, hrIncharge) be added without putting
     * null entries in the list.
     */
    private fun <E : Any> MutableList<E>.addIfNotNull(item: E?) {
        if (item != null) {
            add(item)
        }
    }

    fun loadForwardRequestList(userId: String) {
        viewModelScope.launch {
            forwardUserUiMutableLiveData.postValue(UiState.Loading)

            // Both calls start before either await, so they run at the same time and the wait is
            // about as long as the slower one.
            val getUserDeferred = async { getUserUseCase.invoke(userId) }
            val getSessionDeferred = async { getSessionUseCase.invoke(Unit) }
            val getUserResult = getUserDeferred.await()
            val getSessionResult = getSessionDeferred.await()

            if (getUserResult is Result.Success && getSessionResult is Result.Success) {
                // Candidates keep this order: manager, HR, L2 managers, then L2 HR managers. A
                // null list field adds nothing, and the same person found in two fields shows up
                // twice.
                val delegateCandidates = ArrayList<User>()
                getUserResult.data.apply {
                    delegateCandidates.addIfNotNull(reportingTo)
                    delegateCandidates.addIfNotNull(hrIncharge)
                    delegateCandidates.addAll(l2Managers ?: emptyList())
                    delegateCandidates.addAll(l2HRManagers ?: emptyList())
                }

                // The signed-in user cannot forward a request to themselves
                forwardUsers = delegateCandidates.map { user ->
                    forwardUserUiMapper.map(user)
                }.filter { forwardUser ->
                    forwardUser.id != getSessionResult.data.user.id
                }

                forwardUserUiMutableLiveData.postValue(UiState.Data(forwardUsers))
            } else {
                // Any outcome other than two successes ends here. isNetworkError is true if at
                // least one failed call was a network failure; for example, user Success plus
                // session network Error gives true.
                forwardUserUiMutableLiveData.postValue(
                    UiState.Error(
                        isNetworkError = listOf(
                            getUserResult,
                            getSessionResult
                        ).any { result -> result is Result.Error && result.exception.isNetworkError() }
                    )
                )
            }
        }
    }

    /**
     * The screen observes these states through forwardUserUiLiveData; Loading is always posted
     * before Data or Error.
     */
    sealed class UiState {
        object Loading : UiState()

        data class Data(val forwardUsers: List<ForwardUser>) : UiState()

        data class Error(val isNetworkError: Boolean) : UiState()
    }
}
