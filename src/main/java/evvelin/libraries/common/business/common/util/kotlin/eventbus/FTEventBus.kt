/*
 * Broadcasts events to all current collectors through one shared flow.
 */
package evvelin.libraries.common.business.common.util.kotlin.eventbus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FTEventBus {

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<FTBroadcastEvent>()
    val events = _events.asSharedFlow()

    suspend fun emitEvent(event: FTBroadcastEvent) = _events.emit(event)

}
