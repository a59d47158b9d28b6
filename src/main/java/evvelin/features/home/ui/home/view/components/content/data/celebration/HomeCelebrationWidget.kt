/*
 * Renders the home screen's celebration section: a title, a header row for choosing a celebration
 * type, the user rows of the selected type, and then either a show-more control or a bottom gap. A
 * divider always closes the section. The selected type is looked up by name in widgetData on every
 * recomposition. All click callbacks are passed unchanged down to child composables.
 */
package evvelin.features.home.ui.home.view.components.content.data.celebration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.R
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.features.home.ui.home.model.CelebrationWidgetTypeUIModel
import evvelin.features.home.ui.home.model.CelebrationWidgetUIModel
import evvelin.features.home.ui.home.view.components.content.data.common.ShowMoreItem
import evvelin.features.home.ui.home.view.components.content.data.common.TitleItem
import evvelin.features.home.ui.home.view.components.content.data.common.HomeWidgetDividerItem
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_16

@Composable
fun HomeCelebrationWidget(
    modifier: Modifier,
    celebrationWidget: CelebrationWidgetUIModel,
    onShowMoreClick: (Widget.Name) -> Unit,
    onMailIconClick: (WidgetUserUIModel) -> Unit,
    onItemClick: (WidgetUserUIModel) -> Unit,
    onCelebrationWidgetClick: (Widget.Name) -> Unit
) {

    Column(
        modifier = modifier
    ) {

        // With empty widgetData, the whole block is skipped and only the divider below is drawn.
        if (celebrationWidget.widgetData.isNotEmpty()) {
            TitleItem(title = stringResource(R.string.celebration_title))
            HeaderItem(
                celebrationWidgetUIModel = celebrationWidget,
                onCelebrationWidgetClick = onCelebrationWidgetClick
            )
            // first throws NoSuchElementException if no entry's widgetName equals
            // selectedWidgetName, so the model must keep the selected name among its entries; for
            // example, a BIRTHDAY selection needs a BIRTHDAY entry.
            val selectedWidget = celebrationWidget.widgetData.first { it.widgetName == celebrationWidget.selectedWidgetName }
            ContentItems(selectedWidget.items, onMailIconClick, onItemClick)
            // When show-more is hidden, a space_16-high spacer takes its place, so the section
            // still has bottom spacing before the divider.
            if (selectedWidget.isDisplayShowMore)
                ShowMoreItem({
                    // Passes the selected type's name rather than an item, so the handler gets the
                    // currently chosen celebration type.
                    onShowMoreClick(celebrationWidget.selectedWidgetName)
                })
            else
                Spacer(
                    modifier = Modifier
                        .height(space_16)
                        .fillMaxWidth()
                )
        }
        // Sits outside the emptiness check, so it separates sections even when there is no
        // celebration data.
        HomeWidgetDividerItem()
    }
}

@Composable
fun HeaderItem(
    celebrationWidgetUIModel: CelebrationWidgetUIModel,
    onCelebrationWidgetClick: (Widget.Name) -> Unit
) {
    CelebrationWidgetHeaderRow(
        celebrationWidgetUIModel = celebrationWidgetUIModel,
        onCelebrationWidgetClick = onCelebrationWidgetClick
    )
}

@Composable
fun ContentItems(
    users: List<WidgetUserUIModel>,
    onMailIconClick: (WidgetUserUIModel) -> Unit,
    onItemClick: (WidgetUserUIModel) -> Unit
) {
    // Emits one UserItem per user in list order, and nothing for an empty list. Each row forwards
    // the clicked user to the outer mail or item handler.
    users.forEach {
        UserItem(
            user = it,
            onUserEmailClick = { item -> onMailIconClick(item) },
            onItemClick = { item -> onItemClick(item) }
        )
    }
}

@Preview()
@Composable
fun PreviewHomeCelebrationWidget() {
    // The preview has one BIRTHDAY entry with no items and show-more off, so it shows the title,
    // the header and the spacer.
    EvvelinTheme {
        HomeCelebrationWidget(
            modifier = Modifier,
            celebrationWidget = CelebrationWidgetUIModel(
                widgetData = listOf(
                    CelebrationWidgetTypeUIModel(
                        widgetName = Widget.Name.BIRTHDAY,
                        widgetId = "1",
                        widgetPosition = 0,
                        items = listOf(),
                        isDisplayShowMore = false
                    )
                ), selectedWidgetName = Widget.Name.BIRTHDAY
            ),
            onShowMoreClick = {},
            onMailIconClick = {},
            onItemClick = {},
            onCelebrationWidgetClick = {}
        )
    }
}
