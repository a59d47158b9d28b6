package evvelin.libraries.common.business.common.util.kotlin.eventbus

/***
 * An empty interface to be implemented by all the events for which, you need to broadcast to all the screens
 */

interface FTBroadcastEvent
