/*
 * Renders a horizontally scrolling strip of celebration widget tabs, one for each entry in the
 * detail model's widgetData, each drawn by CelebrationWidgetHeaderItem with a name and icon
 * derived from its Widget.Name. Selection is not held here: an entry is highlighted when its name
 * equals selectedWidgetName, and a tap only reports that name through onCelebrationWidgetClick, so
 * the caller must supply a new model for the highlight to move. The preview builds a three-entry
 * model inside EvvelinTheme.
 */
package evvelin.features.home.ui.celebration.view.components.content.data

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.emptyFlow
import androidx.compose.ui.Modifier
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.model.CelebrationWidgetDetailTypeUIModel
import evvelin.features.home.ui.celebration.model.CelebrationWidgetDetailUIModel
import evvelin.features.home.ui.celebration.model.getDisplayName
import evvelin.features.home.ui.celebration.model.getIcon
import evvelin.features.home.ui.home.view.components.content.data.celebration.CelebrationWidgetHeaderItem
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_12

/**
 * Prefix for the lazy item keys; joined with widgetId, the entry with widgetId "4" gets the key
 * KEY_CELEBRATION_DETAIL_HEADER_ITEM_4.
 */
private const val KEY_CELEBRATION_DETAIL_HEADER_ITEM = "KEY_CELEBRATION_DETAIL_HEADER_ITEM"

@Composable
fun CelebrationDetailHeaderRow(
    celebrationWidgetUIModel: CelebrationWidgetDetailUIModel,
    onCelebrationWidgetClick: (Widget.Name) -> Unit
) {
    LazyRow(
        modifier = Modifier.padding(
            start = HomeUIConstants.ITEM_HORIZONTAL_PADDING,
            top = space_12,
            bottom = space_12
        )
    ) {
        // Keys come from widgetId, so widgetIds must be unique within widgetData, because Compose
        // lazy lists reject duplicate keys; stable keys let a tab keep its item state when the
        // list changes order.
        celebrationWidgetUIModel.widgetData.let { data ->
            items(
                count = data.size,
                key = { index ->
                    "$KEY_CELEBRATION_DETAIL_HEADER_ITEM" + "_${data[index].widgetId}"
                }
            ) { index ->
                val item = data[index]
                // Selection compares by name, not by id, so every entry sharing the selected name
                // is highlighted; in the preview both BIRTHDAY entries, ids "1" and "2", render as
                // selected.
                CelebrationWidgetHeaderItem(
                    name = item.widgetName.getDisplayName(),
                    icon = item.widgetName.getIcon(),
                    isSelected = item.widgetName == celebrationWidgetUIModel.selectedWidgetName,
                    onClick = {
                        onCelebrationWidgetClick(item.widgetName)
                    }
                )
            }
        }
    }
}

@Composable
fun PreviewCelebrationWidgetHeaderRow() {
    EvvelinTheme {
        CelebrationDetailHeaderRow(
            celebrationWidgetUIModel = CelebrationWidgetDetailUIModel(
                selectedWidgetName = Widget.Name.BIRTHDAY,
                widgetData = listOf(
                    CelebrationWidgetDetailTypeUIModel(
                        widgetId = "1",
                        widgetName = Widget.Name.BIRTHDAY,
                        items = emptyFlow()
                    ),
                    CelebrationWidgetDetailTypeUIModel(
                        widgetId = "4",
                        widgetName = Widget.Name.WORK_ANNIVERSARIES,
                        items = emptyFlow()
                    ),
                    CelebrationWidgetDetailTypeUIModel(
                        widgetId = "2",
                        widgetName = Widget.Name.BIRTHDAY,
                        items = emptyFlow()
                    )
                )
            ),
            onCelebrationWidgetClick = {}
        )
    }
}
