/*
 * Wraps a list of Event values in one immutable holder.
 */
package evvelin.features.ats.data.model

data class CalenderEvents(val events: List<Event>)
