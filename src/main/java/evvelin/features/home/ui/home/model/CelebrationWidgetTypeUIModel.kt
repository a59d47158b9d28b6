/*
 * Holds one celebration widget's users and position on the home screen, with isDisplayShowMore
 * telling whether a show-more control appears.
 */
package evvelin.features.home.ui.home.model

import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel

data class CelebrationWidgetTypeUIModel(
    val widgetName: Widget.Name,
    val widgetId: String,
    val widgetPosition: Int,
    val items: List<WidgetUserUIModel>,
    val isDisplayShowMore: Boolean
) : HomeWidgetUIModel, Comparable<CelebrationWidgetTypeUIModel> {
    /**
     * Orders by widgetPosition alone, so sorting puts lower positions first; ties compare as 0
     * even when other fields differ.
     */
    override fun compareTo(other: CelebrationWidgetTypeUIModel): Int {
        return widgetPosition.compareTo(other.widgetPosition)
    }
}
