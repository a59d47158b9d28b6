/*
 * Draws the celebration detail when the model has widget data. It shows a header that gets the
 * widget-click callback, then the items of the widget named by selectedWidgetName. Clicks are
 * passed up through callbacks, so the selection lives in the caller's model.
 */
package evvelin.features.home.ui.celebration.view.components.content.data

import androidx.compose.runtime.Composable
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.model.CelebrationWidgetDetailUIModel
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel

@Composable
fun CelebrationDetailContent(
    celebrationWidget: CelebrationWidgetDetailUIModel,
    onMailIconClick: (WidgetUserUIModel) -> Unit,
    onItemClick: (WidgetUserUIModel) -> Unit,
    onCelebrationWidgetClick: (name: Widget.Name) -> Unit
) {
    // Empty widget data draws nothing, which also keeps first below from running on an empty list.
    if (celebrationWidget.widgetData.isNotEmpty()) {
        CelebrationDetailHeader(
            celebrationWidget,
            onCelebrationWidgetClick
        )
        // first throws NoSuchElementException when no widget's name equals selectedWidgetName, so
        // that name must be present in widgetData.
        CelebrationDetailWidgetContent(
            celebrationWidget.widgetData
                .first { it.widgetName == celebrationWidget.selectedWidgetName }
                .items, onMailIconClick, onItemClick
        )
    }
}

@Composable
fun CelebrationDetailHeader(
    celebrationWidgetUIModel: CelebrationWidgetDetailUIModel,
    onCelebrationWidgetClick: (name: Widget.Name) -> Unit
) {
    CelebrationDetailHeaderRow(celebrationWidgetUIModel, onCelebrationWidgetClick)
}
