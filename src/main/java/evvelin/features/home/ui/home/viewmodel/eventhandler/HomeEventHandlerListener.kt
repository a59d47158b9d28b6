/*
 * Callback contract through which event handlers read and replace the current home state, emit
 * one-off side effects, and get a coroutine scope.
 */
package evvelin.features.home.ui.home.viewmodel.eventhandler

import evvelin.features.home.ui.home.model.HomeSideEffect
import evvelin.features.home.ui.home.model.HomeUIState
import kotlinx.coroutines.CoroutineScope

interface HomeEventHandlerListener {

    val coroutineScope: CoroutineScope

    val state: HomeUIState

    fun sendSideEffect(sideEffect: HomeSideEffect)

    fun updateState(uiData: HomeUIState)
}
