/*
 * Declares a single payload-free update event that can be sent wherever FTBroadcastEvent is
 * accepted.
 */
package evvelin.features.home.ui.priorityinbox.model

import evvelin.libraries.common.business.common.util.kotlin.eventbus.FTBroadcastEvent

sealed interface PIDBroadcastEvent : FTBroadcastEvent {
    object PIDUpdatedBroadcastEvent : PIDBroadcastEvent
}
