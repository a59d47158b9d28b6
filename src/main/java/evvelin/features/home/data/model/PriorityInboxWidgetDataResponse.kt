/*
 * Response wrapper that carries one PriorityInboxWidgetData.
 */
package evvelin.features.home.data.model

data class PriorityInboxWidgetDataResponse(
    val priorityInboxWidgetData: PriorityInboxWidgetData
) : WidgetDataResponse
