/*
 * View model base: events enter through handleEvent, state is a StateFlow seeded from
 * initialState, and side effects pass through a buffered channel.
 */
package evvelin.libraries.common.core.ui.base.viewmodel

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class EvveLinBaseViewModelV2<STATE, EVENT, SIDEEFECT>: ViewModel() {

    abstract fun handleEvent(event: EVENT)

    abstract val initialState: STATE

    /**
     * Created lazily, because a subclass's initialState is not yet set while this base class is
     * being constructed.
     */
    private val _uiStateDelegate: Lazy<MutableStateFlow<STATE>> = lazy {
        MutableStateFlow(initialState)
    }

    val _uiState: MutableStateFlow<STATE> get() = _uiStateDelegate.value

    private val uiStateDelegate: Lazy<MutableStateFlow<STATE>> = lazy {
        _uiState
    }

    val _sideEffect: Channel<SIDEEFECT> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to only one collector.
     */
    val sideEffect: Flow<SIDEEFECT> = _sideEffect.receiveAsFlow()

    val uiState: StateFlow<STATE> get() = uiStateDelegate.value
}
