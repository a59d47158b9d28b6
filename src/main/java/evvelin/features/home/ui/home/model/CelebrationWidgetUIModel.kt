/*
 * Groups the celebration widgets with the name of the selected one.
 */
package evvelin.features.home.ui.home.model

import evvelin.features.home.data.model.Widget

data class CelebrationWidgetUIModel(
    val widgetData: List<CelebrationWidgetTypeUIModel>,
    val selectedWidgetName: Widget.Name
)
