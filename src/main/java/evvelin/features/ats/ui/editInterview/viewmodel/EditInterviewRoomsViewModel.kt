/*
 * Loads meeting-room availability for the interview slot held in saved state, caches the returned
 * rooms and exposes Loading, Data or Error states through LiveData. loadData runs once at
 * construction and can be called again, for example to retry. searchRooms re-maps the cached list
 * with the typed query and does nothing until a successful load has filled that cache.
 */
package evvelin.features.ats.ui.editInterview.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evvelin.features.ats.domain.usecase.GetRoomsMeetingAvailabilityUseCase
import evvelin.features.ats.ui.editInterview.mapper.EditInterviewRoomsMapper
import evvelin.features.ats.ui.editInterview.model.EditInterviewRoomsArgs
import evvelin.features.ats.ui.editInterview.model.EditInterviewRoomsViewData
import evvelin.features.ats.ui.editInterview.model.EditInterviewRoomsViewState
import evvelin.libraries.common.business.data.model.common.MeetingRoom
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import kotlinx.coroutines.launch

class EditInterviewRoomsViewModel @ViewModelInject constructor(
    @Assisted private val stateHandle: SavedStateHandle,
    private val editInterviewRoomsMapper: EditInterviewRoomsMapper,
    private val getRoomsMeetingAvailabilityUseCase: GetRoomsMeetingAvailabilityUseCase
) : ViewModel() {

    /**
     * Filled only by a successful load, so searchRooms filters this local list instead of calling
     * the use case again.
     */
    private var meetingRooms: List<MeetingRoom>? = null
    private var viewData: EditInterviewRoomsViewData? = null
    private val _viewState = MutableLiveData<EditInterviewRoomsViewState>()
    val viewState: LiveData<EditInterviewRoomsViewState> = _viewState

    init {
        loadData()
    }

    private fun setViewData(viewData: EditInterviewRoomsViewData?) {
        // A null mapping result leaves the state already on screen in place rather than replacing
        // it.
        viewData ?: return
        _viewState.value = EditInterviewRoomsViewState.Data(viewData)
    }

    fun loadData() {
        viewModelScope.launch {
            val argument = EditInterviewRoomsArgs.fromSavedStateHandle(stateHandle)
            // The saved-state arguments are read before Loading is posted, and all of this runs on
            // the coroutine started by launch.
            _viewState.value = EditInterviewRoomsViewState.Loading
            val useCaseParams = GetRoomsMeetingAvailabilityUseCase.GetRoomsMeetingAvailabilityUseCaseParams(
                argument.integrationId,
                argument.startTime,
                argument.endTime
            )
            val result = getRoomsMeetingAvailabilityUseCase(useCaseParams)
            when (result) {
                is Result.Success -> {
                    meetingRooms = result.data
                    // The first display maps the rooms with an empty query, through the same
                    // mapper call that searchRooms uses with the typed text.
                    setViewData(editInterviewRoomsMapper.map("", result.data))
                }
                is Result.Error -> {
                    // The Error state keeps only whether the exception is a network error, not the
                    // exception itself.
                    _viewState.value = EditInterviewRoomsViewState.Error(result.exception.isNetworkError())
                }
            }
        }
    }

    fun searchRooms(query: String) {
        viewModelScope.launch {
            // Before any successful load meetingRooms is null, so the query is ignored and the
            // state stays as it is.
            meetingRooms?.let { rooms -> setViewData(editInterviewRoomsMapper.map(query, rooms)) }
        }
    }
}
