/*
 * Shows widgetData as a horizontally scrolling row of header chips. Each chip is highlighted when
 * its widget name equals selectedWidgetName. A tap is passed up as the widget name, so moving the
 * highlight needs an updated model from the caller.
 */
package evvelin.features.home.ui.home.view.components.content.data.celebration

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.model.getDisplayName
import evvelin.features.home.ui.celebration.model.getIcon
import evvelin.features.home.ui.home.model.CelebrationWidgetUIModel
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_4
import evvelin.libraries.common.core.ui.theme.dimen.space_12

@Composable
fun CelebrationWidgetHeaderRow(
    celebrationWidgetUIModel: CelebrationWidgetUIModel,
    onCelebrationWidgetClick: (Widget.Name) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .padding(
                start = HomeUIConstants.ITEM_HORIZONTAL_PADDING,
                top = space_4,
                bottom = space_12
            )
    ) {
        val celebrationWidgetTypeUIModelList = celebrationWidgetUIModel.widgetData.toList()
        // Each key combines a prefix with widgetId, so widgetIds must be unique, because LazyRow
        // rejects duplicate keys. Selection compares names rather than ids, so entries that share
        // a name are highlighted together.
        items(
            items = celebrationWidgetTypeUIModelList,
            key = { model ->
                "${KEY_CELEBRATION_HEADER_ITEM}_${model.widgetId}"
            }
        ) { widgetType ->
            CelebrationWidgetHeaderItem(
                name = widgetType.widgetName.getDisplayName(),
                icon = widgetType.widgetName.getIcon(),
                isSelected = (widgetType.widgetName == celebrationWidgetUIModel.selectedWidgetName),
                onClick = { onCelebrationWidgetClick(widgetType.widgetName) }
            )
        }
    }
}

@Preview
@Composable
fun PreviewCelebrationWidgetHeaderRow() {
    EvvelinTheme {
        // An empty widgetData list renders an empty row.
        CelebrationWidgetHeaderRow(
            celebrationWidgetUIModel = CelebrationWidgetUIModel(
                widgetData = emptyList(),
                selectedWidgetName = Widget.Name.BIRTHDAY
            ),
            onCelebrationWidgetClick = {}
        )
    }
}

/**
 * This is the key prefix; for example, widgetId 7 gives "KEY_CELEBRATION_HEADER_ITEM_7".
 */
private const val KEY_CELEBRATION_HEADER_ITEM = "KEY_CELEBRATION_HEADER_ITEM"
