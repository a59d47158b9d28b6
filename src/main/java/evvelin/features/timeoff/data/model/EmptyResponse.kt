/*
 * Holds a response body whose only content is an untyped list.
 */
package evvelin.features.timeoff.data.model

data class EmptyResponse(val response: List<Any>)
