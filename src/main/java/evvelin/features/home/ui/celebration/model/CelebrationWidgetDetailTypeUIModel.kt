package evvelin.features.home.ui.celebration.model

import evvelin.features.home.data.model.Widget

import ln.f

import o4.l2_2

/**
 * Holds the users of one celebration widget, identified by widgetName and widgetId.
 */
data class CelebrationWidgetDetailTypeUIModel(
  val widgetName: Widget.Name,
  val widgetId: String,
  val items: f<l2_2<WidgetUserUIModel>>
)
