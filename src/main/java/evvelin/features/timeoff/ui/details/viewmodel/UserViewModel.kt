/*
 * Fetches the users who applied for and approved a time-off request and publishes their names as a
 * view state. getUsers first emits Loading and starts both lookups at once in viewModelScope. It
 * waits for both, then emits Data only if both succeed, and Error otherwise. Setting
 * LiveData.value needs the main thread, so getUsers must run in a main-thread coroutine.
 */
package evvelin.features.timeoff.ui.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.ui.details.model.TimeOffUsers
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import kotlinx.coroutines.async

class UserViewModel(
    private val getUserUseCase: GetUserUseCase
) : EvveLinBaseViewModel() {

    // Region: Observables
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState
    // End Region: Observables

    // Region: Functions
    suspend fun getUsers(appliedById: String, approvedById: String) {
        _viewState.value = ViewState.Loading
        val coroutineScope = viewModelScope
        // Both lookups start before either is awaited, so they run concurrently. Because they run
        // in viewModelScope and not the caller's scope, cancelling the caller does not cancel
        // them.
        val appliedUserDeferred = coroutineScope.async {
            getUserUseCase.invoke(appliedById)
        }
        val approvedUserDeferred = coroutineScope.async {
            getUserUseCase.invoke(approvedById)
        }
        val appliedUserResult = appliedUserDeferred.await()
        val approvedUserResult = approvedUserDeferred.await()
        // If only one lookup succeeds, for example applied succeeds and approved fails, the state
        // becomes Error and the name that was found is dropped.
        if (appliedUserResult is Result.Success && approvedUserResult is Result.Success) {
            _viewState.value = ViewState.Data(
                TimeOffUsers(
                    appliedUserResult.data.name,
                    approvedUserResult.data.name
                )
            )
        } else {
            _viewState.value = ViewState.Error
        }
    }
    // End Region: Functions

    // Region: Models
    sealed class ViewState {
        object Loading : ViewState()
        data class Data(val data: TimeOffUsers) : ViewState()
        object Error : ViewState()
    }
}
// End Region: Models
