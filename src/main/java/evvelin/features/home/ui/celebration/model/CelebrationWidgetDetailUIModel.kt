/*
 * Holds every celebration widget's detail data plus which widget name is selected.
 */
package evvelin.features.home.ui.celebration.model

import evvelin.features.home.data.model.Widget

data class CelebrationWidgetDetailUIModel(
  val widgetData: List<CelebrationWidgetDetailTypeUIModel>,
  val selectedWidgetName: Widget.Name
)
